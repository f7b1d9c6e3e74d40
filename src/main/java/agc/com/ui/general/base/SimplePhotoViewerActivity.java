/*
 * Full-screen photo viewer that zooms an image out from a thumbnail's on-screen position.
 * showImage puts the thumbnail's screen position, its size and the local file path into the
 * intent. onCreate decodes the file downsampled toward a width of 1080 and shows it on a black
 * background. After layout, a listener computes the offset and scale that map the full view onto
 * the thumbnail. The enter and exit animations move between those two states, and a static flag
 * blocks a second launch until finish resets it.
 */
package agc.com.ui.general.base;

import agc.com.R;
import agc.com.utils.AppUtils;
import agc.com.utils.BitmapUtils;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.legacy.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SimplePhotoViewerActivity extends Activity {

    private static final TimeInterpolator sDecelerator = new DecelerateInterpolator();
    private static final float ANIM_SPEED = 0.5f;

    /**
     * Prefix for the intent extra keys written by showImage and read in onCreate.
     */
    public static final String PACKAGE = "agc.com.general.activity";

    @BindView(R.id.activity_simple_photo_viewer_image) ImageView mImageView;
    @BindView(R.id.activity_simple_photo_viewer_container) FrameLayout mFrameLayout;
    private Bitmap mOriginBitmap;

    /**
     * Shared across instances: set to false when a viewer starts and back to true in finish, and
     * showImage starts nothing while it is false.
     */
    private static boolean allowRunAnimation = true;

    /**
     * Multiplied by ANIM_SPEED, so the enter and exit animations each last 500 × 0.5 = 250 ms.
     */
    private static final int ANIM_DURATION = 500;
    private ColorDrawable mBackground;
    /**
     * Offset and scale that make the full-size view cover the thumbnail; computed in the pre-draw
     * listener, they are the start of the enter animation and the end of the exit animation.
     */
    private int mLeftDelta;
    private int mTopDelta;
    private float mWidthScale;
    private float mHeightScale;

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the requested
     * size. Example: a 4000x3000 image with a 1080x810 target gives halves 2000 and 1500, which
     * both fit at 1, so the value becomes 2. At 2, 1500/2 = 750 is below 810, so 2 is returned. An
     * image no larger than the target returns 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options,
                                     int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_photo_viewer);
        ButterKnife.bind(this);

        // On a fresh start with the flag already false, returns before loading anything, so no
        // image is shown; a recreated activity, which has saved state, always loads the image
        // again.
        if(!allowRunAnimation && savedInstanceState == null){
            return;
        }

        allowRunAnimation = false;

        Bundle extras = getIntent().getExtras();
        int top =  extras.getInt(PACKAGE + ".top");
        int left =  extras.getInt(PACKAGE + ".left");
        int width =  extras.getInt(PACKAGE + ".width");
        int height =  extras.getInt(PACKAGE + ".height");
        String url = extras.getString(PACKAGE + ".image_url");



        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass decodes only the bounds; a file with no decodable size closes the viewer.
        BitmapFactory.decodeFile(url, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            finish();
            return;
        }


        final int SCREEN_WIDTH = 1080;
        // The target height keeps the aspect ratio at a width of 1080; for example, a 4000x3000
        // source gives 810. An image whose bounds cannot be decoded has closed the viewer above.
        final int SCREEN_HEIGHT = 1080 * options.outHeight / options.outWidth;
        // The second pass decodes the pixels downsampled by that power of two, and the result is
        // then passed to BitmapUtils.getResizedBitmap with the maximum texture size.
        options.inSampleSize = calculateInSampleSize(options, SCREEN_WIDTH, SCREEN_HEIGHT);
        options.inJustDecodeBounds = false;
        mOriginBitmap = BitmapFactory.decodeFile(url, options);
        Bitmap resizedBitmap = BitmapUtils.getResizedBitmap(mOriginBitmap, BitmapUtils.getMaxTextureSize());

        mImageView.setImageBitmap(resizedBitmap);

        // The background is kept in a field so both animations can change its alpha.
        mBackground = new ColorDrawable(Color.BLACK);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mFrameLayout.setBackgroundDrawable(mBackground);
        } else {
            mFrameLayout.setBackground(mBackground);
        }


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The zoom entrance runs only on a fresh start; after recreation the image is shown in
        // place without it.
        if (savedInstanceState == null) {
            final ViewTreeObserver observer = mImageView.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself, so the measuring and the entrance run once, on
                    // the first draw after layout.
                    mImageView.getViewTreeObserver().removeOnPreDrawListener(this);

                    int[] screenLocation = new int[2];
                    mImageView.getLocationOnScreen(screenLocation);
                    // Each offset is the thumbnail position minus the view's own screen position,
                    // with the top moved up a further 16 dp; the height scale adds 32 dp to the
                    // thumbnail height.
                    mLeftDelta = left - screenLocation[0];
                    mTopDelta = top - screenLocation[1] - AppUtils.dpToPixel(16, SimplePhotoViewerActivity.this);

                    // Scale factors to make the large version the same size as the thumbnail
                    mWidthScale = (float) width / mImageView.getWidth();
                    mHeightScale = (float) (height + AppUtils.dpToPixel(32, SimplePhotoViewerActivity.this)) / mImageView.getHeight();

                    runEnterAnimation();

                    return true;
                }
            });
        }

    }

    /**
     * Puts the image at the thumbnail's scale and position with the pivot at its top-left corner,
     * then animates it to full size and position while the background alpha rises from 25 to 255.
     */
    public void runEnterAnimation() {
        final long duration = (long) (ANIM_DURATION * ANIM_SPEED);

        mImageView.setPivotX(0);
        mImageView.setPivotY(0);
        mImageView.setScaleX(mWidthScale);
        mImageView.setScaleY(mHeightScale);
        mImageView.setTranslationX(mLeftDelta);
        mImageView.setTranslationY(mTopDelta);

        ViewCompat.animate(mImageView).setDuration(duration)
                .scaleX(1).scaleY(1)
                .translationX(0).translationY(0)
                ;

        ObjectAnimator bgAnim = ObjectAnimator.ofInt(mBackground, "alpha", 25, 255);
        bgAnim.setDuration(duration);
        bgAnim.start();
    }

    /**
     * Reverses the entrance: scales and moves the image back onto the thumbnail, fades the
     * background to 0, and runs endAction when the image animation ends.
     */
    public void runExitAnimation(final Runnable endAction) {
        final long duration = (long) (ANIM_DURATION * ANIM_SPEED);
        ViewCompat.animate(mImageView).setDuration(duration).
                scaleX(mWidthScale).scaleY(mHeightScale)
                .translationX(mLeftDelta).translationY(mTopDelta)
                .withEndAction(endAction);

        ObjectAnimator bgAnim = ObjectAnimator.ofInt(mBackground, "alpha", 0);
        bgAnim.setDuration(duration);
        bgAnim.start();
    }

    /**
     * Back closes the viewer only after the exit animation, through finish in the end action.
     */
    @Override
    public void onBackPressed() {
        runExitAnimation(new Runnable() {
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // With no system transition, the zoom is the only animation; resetting the flag lets
        // showImage open a new viewer.
        overridePendingTransition(0, 0);
        allowRunAnimation = true;
    }

    /**
     * Launch entry point. The path is decoded as a local file, and nothing starts while a viewer
     * is already open.
     */
    public static void showImage(Activity activity, View v, String url) {
        if(allowRunAnimation){
            int[] screenLocation = new int[2];
            v.getLocationOnScreen(screenLocation);

            Intent startIntent = new Intent(activity, SimplePhotoViewerActivity.class);

            startIntent.putExtra(PACKAGE + ".left",  screenLocation[0]).
                    putExtra(PACKAGE + ".top", screenLocation[1]).
                    putExtra(PACKAGE + ".width", v.getWidth()).
                    putExtra(PACKAGE + ".height", v.getHeight()).
                    putExtra(PACKAGE + ".image_url", url);

            activity.startActivity(startIntent);
            activity.overridePendingTransition(0, 0);
        }
    }
}
