/*
 * Divides by 1024 until the value is below 1024 or the unit reaches GB. Bytes are then printed as
 * a whole number, and larger units with at most two decimals.
 */
package lib.core.shared.app.common.file;

import java.util.Locale;

/**
 * Readable file sizes, e.g. 512B, 1.5KB, 2.25MB.
 */
public final class FileSizeUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    private FileSizeUtils() {
    }

    public static String formatSize(int bytes) {
        // Negative input is shown as 0B.
        double size = Math.max(bytes, 0);
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        if (unit == 0) {
            return (int) size + UNITS[0];
        }
        String text = String.format(Locale.US, "%.2f", size);
        // Trailing zeros and then a bare point are stripped: 1536 gives 1.50, shown as 1.5KB, and
        // 2048 gives 2.00, shown as 2KB.
        text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        return text + UNITS[unit];
    }
}
