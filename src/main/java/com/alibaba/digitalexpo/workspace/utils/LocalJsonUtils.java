/*
 * Reads a text asset as UTF-8 and returns it as one string, for use with bundled JSON files.
 */
package com.alibaba.digitalexpo.workspace.utils;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class LocalJsonUtils {
    public static String loadLocalJson(AssetManager manager,String fileName) {
        StringBuilder jsonStr = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                manager.open(fileName), StandardCharsets.UTF_8))) { //将json数据变成字符串
            String line;
            // readLine drops line breaks, so lines are joined directly: "{" and "}" on two lines
            // give "{}".
            while ((line = bf.readLine()) != null) {
                jsonStr.append(line);
            }
        } catch (IOException e) {
            // If the asset fails to open or read, the error is only printed and whatever was read
            // so far is returned.
            e.printStackTrace();
        }
        return jsonStr.toString();
    }
}
