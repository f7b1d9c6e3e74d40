/*
 * Has one static helper that returns a fresh Matrix describing how an ImageView draws its
 * drawable. Because the result is a new object, the caller can change it without affecting the
 * view.
 */
package agc.com.ui.modules.messenger.utils;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Matrix helpers for the photo viewer's open and close animations.
 */
public class MatrixUtils {

    /**
     * The matrix that maps the image view's drawable, at its intrinsic size, onto the view: the
     * view's own image matrix, or for FIT_XY (which draws by stretching the bounds, with an
     * identity matrix) the stretch itself. Null when the view shows no drawable yet.
     */
    public static Matrix getImageMatrix(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // Copies the view's matrix so that later edits by the caller leave the view's own matrix
        // alone.
        Matrix matrix = new Matrix(imageView.getImageMatrix());
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Skips the stretch when the intrinsic size is -1 or 0, as with a color drawable, since
        // dividing by it would give infinite or negative scales. In that case the copied view
        // matrix is returned as is.
        if (imageView.getScaleType() == ImageView.ScaleType.FIT_XY && drawableWidth > 0 && drawableHeight > 0) {
            int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            // setScale replaces the whole matrix, so no padding offset is added. Example: a
            // 200x100 drawable in a view with 400 by 300 inner pixels gives a scale of x 2.0 and y
            // 3.0.
            matrix.setScale((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        }
        return matrix;
    }
}
