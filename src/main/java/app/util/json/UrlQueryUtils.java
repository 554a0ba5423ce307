/*
 * Parses a URL's query, or a bare query string, into a HashMap of URL-decoded keys and values.
 * parseRawQuery pulls the raw query out with java.net.URI and hands it to parseQueryString. That
 * method splits it on & and =, decoding each part with decode. getUrlParam and getQueryParam look
 * up one key in that map. The Uri getters read a numeric parameter and fall back to a
 * caller-supplied default.
 */
package app.util.json;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * 解析URL里面的键值对
 *
 * 补充说明：
 * 1、存储键值对常用的数据结构和集合类型有：
 *    Map：最常用的键值对集合类型。它提供了根据键快速查找值的能力
 *    Map接口的实现类包括 HashMap、TreeMap、LinkedHashMap 等。
 *     HashMap:无序，允许有null的键和值
 *
 * 2、关于使用 Map<String,String> 做基本数据类型的键值对
 *   使用类型String来表示每个键和值的类型。需要注意的是，
 *   在处理数字类型的值时，需要进行相应的类型转换，因为Map中存储的是字符串类型的值。
 */
public class UrlQueryUtils {

    /**
     * Charset used by the overloads without an encoding, and by decode when encoding is null.
     */
    private static final String DEFAULT_ENCODING = "ISO-8859-1";

    private static final String KEY_VALUE_SEPARATOR = "=";

    private static final String PARAM_SEPARATOR = "&";

    /**
     * 解码成原来的内容
     */
    private static String decode(final String content, final String encoding) throws IllegalArgumentException {
        try {
            // 解析字段(content)的真实内容
            return URLDecoder.decode(content, encoding != null ? encoding : DEFAULT_ENCODING);
        } catch (UnsupportedEncodingException problem) {
            // Wrapping keeps the checked exception out of callers; an unknown charset name
            // surfaces as IllegalArgumentException.
            throw new IllegalArgumentException(problem);
        }
    }

    public static Map<String,String> parseUrlParams(String url) throws IllegalArgumentException{
        return parseRawQuery(url, DEFAULT_ENCODING);
    }

    public static Map<String,String> parseUrlParams(String url, String encoding) throws IllegalArgumentException {
        return parseRawQuery(url, encoding);
    }

    public static double getDoubleParameter(final Uri uri, final String name, final double defaultValue) {
        double result = defaultValue;
        String param = uri.getQueryParameter(name);
        // A missing or empty parameter returns the default without parsing.
        if(TextUtils.isEmpty(param)) {
            return result;
        }
        try {
            // On a parse failure result keeps its default value.
            result = Double.parseDouble(param);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getIntParameter(final Uri uri, final String name, final int defaultValue) {
        int result = defaultValue;
        String param = uri.getQueryParameter(name);
        if(TextUtils.isEmpty(param)) {
            return result;
        }
        try {
            // Parsed as float, then cast, which truncates toward zero: "2.9" gives 2 and "-2.9"
            // gives -2.
            result = (int) Float.parseFloat(param);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

  public static String getUrlParam(String url, String param) throws IllegalArgumentException {
    return getUrlParam(url, param, DEFAULT_ENCODING);
  }

  public static String getUrlParam(String url, String param, String encoding) throws IllegalArgumentException {
    Map<String, String> params = parseRawQuery(url, encoding);

    if (params == null) {
      return null;
    } else {
      // A missing key gives null, as does a key that appeared without a value.
      return params.get(param);
    }
  }

  public static String getQueryParam(String query, String param) throws IllegalArgumentException {
    return getQueryParam(query, param, DEFAULT_ENCODING);
  }

  public static String getQueryParam(String query, String param, String encoding) throws IllegalArgumentException {
    Map<String, String> params = parseQueryString(query, encoding);

    if (params == null) {
      return null;
    } else {
      return params.get(param);
    }
  }

    private static Map<String,String> parseQueryString(String queryString, String encoding) throws IllegalArgumentException {
        Map<String, String> output = new HashMap<String, String>();
        Scanner scanner = new Scanner(queryString);
        scanner.useDelimiter(PARAM_SEPARATOR);
        while (scanner.hasNext()) {
            // Example: "a=1" gives key a and value 1, while "a" and "a=" both give one field,
            // since split drops trailing empties. Both map a to null. "=1" gives key "", and
            // "a=1=2" has three fields and is skipped.
            String[] fields = scanner.next().split(KEY_VALUE_SEPARATOR);

            if(fields.length > 0 && fields.length <= 2) {
                String key = decode(fields[0], encoding);
                String value = null;
                if(fields.length == 2) {
                    value = decode(fields[1], encoding);
                }
                // A repeated key overwrites the earlier one, so "a=1&a=2" maps a to 2.
                output.put(key, value);
            }
        }
        return output;
    }

    private static Map<String,String> parseRawQuery(String url, String encoding) throws IllegalArgumentException {
        Map<String, String> result = new HashMap<String, String>();
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            // A malformed URL is rethrown as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        // The raw query keeps percent-escapes, so each part is decoded exactly once in
        // parseQueryString.
        String queryString = uri.getRawQuery();

        if (queryString == null || queryString.isEmpty()) {
            // A URL without a query yields an empty map, not null.
            return result;
        }

        return parseQueryString(queryString, encoding);
    }
}
