package app.util;

import android.opengl.GLES10;

public class SampleSizeCalculator {
    private static int cachedMaxTextureSize = 0;

    public static int calculateSampleSizeFromFile(String originFile, int dstPixel) {
        int radio = 1;
        int[] whs = ImageDecoder.getSizeFromPath(originFile);
        radio = calculateSampleSizeByPixels(whs[0], whs[1], dstPixel);

        return radio;
    }

    /**
     * Chooses the sample size whose squared value brings the area near dstPixel. For example,
     * 4000x3000 = 12,000,000 px with dstPixel 1,000,000 gives sqrt(12), truncated to 3. The result
     * is never below 1.
     */
    public static int calculateSampleSizeByPixels(int srcW, int srcH, int dstPixel) {
        int radio = 1;
        if (srcW <= 0 || srcH <= 0) {
            return radio;
        }

        int srcPixel = (srcW * srcH);
        int rate = (int) Math.sqrt(((float) srcPixel) / dstPixel);

        if (rate >= 1) radio = rate;

        return radio;
    }

    /**
     * A zero result, such as one returned with no current GL context, is not cached, so the query
     * runs again on the next call.
     */
    public static final int getMaxTextureSize() {
        if (cachedMaxTextureSize > 0) {
            return cachedMaxTextureSize;
        }

        final int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);

        return cachedMaxTextureSize = maxTextureSize[0];
    }

    /**
     * Raises sampleSize until both sides fit the texture limit, then rounds up to a power of two.
     * For example, 10000x5000 with limit 4096 goes from 1 to 3, then to 4. The value is unchanged
     * when the limit is unknown.
     */
    public static final int calculateInSampleSize(int sampleSize, int width, int height) {
        final int maxTextureSize = getMaxTextureSize();
        if (maxTextureSize > 0 &&
                (width > sampleSize || height > sampleSize)) {
            while (width / (float) sampleSize > maxTextureSize ||
                    height / (float) sampleSize > maxTextureSize) ++sampleSize;
            sampleSize = nextPowerOfTwo(sampleSize);
        }

        return sampleSize;
    }

    /**
     * Zero and powers of two are returned as is. Other values round up, so 5 becomes 8.
     */
    private static final int nextPowerOfTwo(int n) {
        if ((n & (n - 1)) == 0) {
            return n;
        }
        int m = 0;
        while (n > 0) {
            n >>= 1;
            m++;
        }
        return 1 << m;
    }

    /**
     * 计算满足请求宽高的采样率
     */
    public static int calculateSampleSizeForRequest(int originWidth, int originHeight,
                                                     int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        if (originWidth <= 0 || originHeight <= 0) {
            return inSampleSize;
        }

        if (reqWidth <= 0 && reqHeight <= 0) {
            return 1;
        }

        // A missing side is derived from the aspect ratio and rounded. For example, 4000x3000 with
        // reqHeight 600 gives reqWidth 800.
        if (reqWidth <= 0) {
            reqWidth = (int) (reqHeight * originWidth / (float) originHeight + 0.5f);
        } else if (reqHeight <= 0) {
            reqHeight = (int) (reqWidth * originHeight / (float) originWidth + 0.5f);
        }

        if (originHeight > reqHeight || originWidth > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) originHeight
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) originWidth
                    / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            inSampleSize = inSampleSize == 0 ? 1 : inSampleSize;

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory. So we need to return
            // a higher inSampleSize to allow scale.
            final float totalPixels = originWidth * originHeight;

            // Anything more than 2x the requested pixels we'll sample down
            // further
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }

        return inSampleSize;
    }

}
