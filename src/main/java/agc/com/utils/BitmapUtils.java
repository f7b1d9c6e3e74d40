/*
 * Bitmap sizing helpers: one scales an image so its longer side equals a limit, the other reads
 * the largest OpenGL texture dimension with a floor of 2048.
 */
package agc.com.utils;

import android.graphics.Bitmap;
import android.opengl.GLES10;

public class BitmapUtils {

    /**
     * Scales up as well as down and keeps the aspect ratio. Example: 4000x3000 with maxSize 1000
     * has ratio 1.333 and becomes 1000x750. Square images take the else branch.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public static int getMaxTextureSize() {
        // Safe minimum default size
        final int IMAGE_MAX_BITMAP_DIMENSION = 2048;
        int[] maxSize = new int[1];
        // If the query writes nothing, the array keeps its initial 0, and the result is 2048.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return Math.max(maxSize[0], IMAGE_MAX_BITMAP_DIMENSION);
    }

}
