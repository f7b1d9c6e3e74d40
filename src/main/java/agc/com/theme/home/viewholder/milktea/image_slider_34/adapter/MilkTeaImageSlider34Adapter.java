/*
 * Supplies the pages of a horizontal image slider, one page per image entry, and passes a tapped
 * page's entry to an optional click listener. The constructor sizes every image once from the
 * screen width: the width is 276/375 of the screen and the height keeps a 276:146 ratio.
 * getPageWidth then reports each page as that image plus an 11dp gap on each side, as a fraction
 * of the screen width. getCount treats a null array as an empty slider.
 */
package agc.com.theme.home.viewholder.milktea.image_slider_34.adapter;

import agc.com.R;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.home.widget.banner.RecyclingPagerAdapter;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MilkTeaImageSlider34Adapter extends RecyclingPagerAdapter {

    private BaseActivity mBaseActivity;

    private ThemeSchemaImage1[] images;

    /**
     * ButterKnife rebinds this field on every getView call, so it only ever points at the most
     * recently inflated page's image.
     */
    @BindView(R.id.item_milktea_slider34_iv_image)
    ImageCardView ivImage;

    private int horizontalSpace = 0;

    private int imageHeight;

    private int imageWidth;

    private int screenWidth;

    /**
     * The same LayoutParams object is given to the image view of every page.
     */
    private LinearLayout.LayoutParams imageParams;

    public interface ItemClickListener {
        void OnClick(ThemeSchemaImage1 image);
    }

    private ItemClickListener listener;

    public MilkTeaImageSlider34Adapter(BaseActivity baseActivity, ThemeSchemaImage1[] images) {
        mBaseActivity = baseActivity;
        this.images = images;
        horizontalSpace = AppUtils.dpToPixel(11.0F, mBaseActivity);
        screenWidth = AppUtils.getScreenWidth(baseActivity);
        imageWidth = (int) (screenWidth * 276.0 / 375.0);
        imageHeight = (int) (imageWidth * 146.0 / 276.0);
        imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        View v = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_milktea_image_slider34, container, false);
        // Binding must run before ivImage is used, because it is what points ivImage at this
        // page's view.
        ButterKnife.bind(this, v);
        ivImage.loadImage(images[position].getDataImage1());
        ivImage.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // The listener is read at tap time, so a listener set after the pages exist still
                // receives clicks.
                if (listener != null) {
                    listener.OnClick(images[position]);
                }
            }
        });
        ivImage.setLayoutParams(imageParams);
        return v;
    }

    @Override
    public float getPageWidth(final int position) {
        // For example, a 375px screen with an 11px gap gives (276 + 22) / 375 ≈ 0.79, so part of
        // the next page shows at the edge.
        return (float) (imageWidth + 2 * horizontalSpace) / screenWidth;
    }

    /**
     * @param position Position index to retrieve title for
     * @return Title for the specified page position
     */
    @Override
    public CharSequence getPageTitle(final int position) {
        return images[position].getDataTitle1();
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.length;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
