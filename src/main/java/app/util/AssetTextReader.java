/*
 * Reads a text asset as UTF-8 and returns all its lines joined with no line breaks between them.
 * If an IOException occurs, it prints the stack trace and returns whatever was read before the
 * failure, which may be an empty string.
 */
package app.util;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class AssetTextReader {

    public static String readAssetText(AssetManager am, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
