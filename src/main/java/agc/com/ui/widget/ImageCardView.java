/*
 * Card that holds a single image view filling it. The image view is created in the constructor and
 * reached through the load helpers or getImageView. The AmazonImageModel overloads turn the model
 * into its full URL, and a null model becomes a null URL. All loads go through Glide with the
 * default placeholder. The fit-center variant also changes the view's scale type.
 */
package agc.com.ui.widget;

import agc.com.R;
import agc.com.ui.general.model.AmazonImageModel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

/**
 * Card (corners and elevation from the card attributes) filled by one image, which is loaded by
 * URL, from an AmazonImageModel or from a resource.
 */
public class ImageCardView extends CardView {

    private final ImageView mImageView;

    public ImageCardView(Context context) {
        this(context, null);
    }

    public ImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new AppCompatImageView(context);
        // CENTER_CROP is the starting scale type, matching the centerCrop transform that loadImage
        // asks Glide for.
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Fills the card, so the card's corners and elevation frame the whole image.
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setImageResource(int resId) {
        mImageView.setImageResource(resId);
    }

    /**
     * Loads through the application context, so the request is not tied to any screen's lifecycle.
     * A null or empty url shows the placeholder.
     */
    public void loadImage(String url) {
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .placeholder(R.drawable.place_holder_default_image)
                .centerCrop()
                .into(mImageView);
    }

    public void loadImage(AmazonImageModel image) {
        // A null model is passed on as a null URL, which shows the placeholder.
        loadImage(image == null ? null : image.getFullUrl());
    }

    public void loadImageFitCenter(AmazonImageModel image) {
        // A null model behaves the same way as in loadImage.
        loadImageFitCenterWithUrl(image == null ? null : image.getFullUrl());
    }

    /**
     * Like loadImage, but the whole image is shown inside the card instead of filling it.
     */
    public void loadImageFitCenterWithUrl(String url) {
        // The scale type is changed on the view itself, and loadImage does not set it back.
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .placeholder(R.drawable.place_holder_default_image)
                .fitCenter()
                .into(mImageView);
    }
}
