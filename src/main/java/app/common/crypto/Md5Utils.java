/*
 * Hashes a string with MD5 and renders the digest as 32 hex digits.
 */
package app.common.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具。
 */
public class Md5Utils {

    /**
     * Hex MD5 of text followed by salt (a null salt adds nothing), in upper or lower case.
     */
    public static String encrypt(String text, String salt, boolean upperCase) {
        String input = salt == null ? text : text + salt;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each of the 16 digest bytes gives two digits. Formatter treats a negative byte
                // as unsigned, so (byte) 0xAB gives ab rather than a signed value.
                hex.append(String.format(upperCase ? "%02X" : "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Wraps the checked exception so callers need not declare or catch it.
            throw new IllegalStateException(e);
        }
    }
}
