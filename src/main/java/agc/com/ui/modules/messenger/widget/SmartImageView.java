/*
 * An image view that loads remote images through Glide and records its own laid-out size. A
 * layout-change listener registered at construction updates the stored width and height, which the
 * getters return. The loaders differ only in how they build the URL: as given, with "_m.jpg"
 * appended, or, for a news-feed image, from its prefix and image id when a prefix exists.
 */
package agc.com.ui.modules.messenger.widget;

import agc.com.GoSellApplication;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.messenger.model.NewsFeedImage;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class SmartImageView extends AppCompatImageView {

    private ImageView.ScaleType scaleType;
    private int mWidth;
    private int mHeight;

    public SmartImageView(Context context) {
        super(context);
        init();
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Width and height stay 0 until the first layout pass, then follow every later change.
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mWidth = v.getWidth();
                mHeight = v.getHeight();
            }
        });
    }

    /**
     * A null or empty url returns early and leaves any image already shown. Glide gets the
     * application instance, so the request is tied to the application's lifecycle rather than an
     * activity's.
     */
    public void loadImage(String url) {
        if (StringUtils.isEmpty(url))
            return;
        GoSellApplication instance = GoSellApplication.getInstance();
        Glide.with(instance).load(url).into(this);
    }

    public void loadImageHotFix(String url) {
        if (StringUtils.isEmpty(url))
            return;
        // For example "abc/img" becomes "abc/img_m.jpg".
        url = url + "_m.jpg";
        GoSellApplication instance = GoSellApplication.getInstance();
        Glide.with(instance).load(url).into(this);
    }

    /**
     * newsFeedImage must be non-null; a non-empty prefix takes priority over the plain URL.
     */
    public void loadImageHotFix(NewsFeedImage newsFeedImage) {
        String urlPrefix = newsFeedImage.getUrlPrefix();
        if (!StringUtils.isEmpty(urlPrefix)) {
            AmazonImageModel amazonImageModel = new AmazonImageModel(newsFeedImage.getImageId(), urlPrefix);
            // The model builds the URL from the image id and prefix, with 640 as its argument.
            String newUrl = amazonImageModel.getFullUrl(640);
            GoSellApplication instance = GoSellApplication.getInstance();
            Glide.with(instance).load(newUrl).into(this);
        } else {
            // With neither a prefix nor a URL, nothing is loaded and the current image stays.
            if (StringUtils.isEmpty(newsFeedImage.getUrl()))
                return;
            String url = newsFeedImage.getUrl() + "_m.jpg";
            GoSellApplication instance = GoSellApplication.getInstance();
            Glide.with(instance).load(url).into(this);
        }
    }

    public int getImageWidth() {
        return mWidth;
    }

    public int getImageHeight() {
        return mHeight;
    }
}
