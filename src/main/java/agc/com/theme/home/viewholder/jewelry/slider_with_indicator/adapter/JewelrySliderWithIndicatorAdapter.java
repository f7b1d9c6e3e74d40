/*
 * Feeds the banner's view pager one page per ThemeSchemaImage1. Each page is an inflated layout
 * whose image card loads the entry's image and passes taps to an optional listener. The
 * constructor works out the image size and each page's share of the pager width once, from the
 * screen width and an 11 dp gap. getPageWidth returns that share, so the next page shows beside
 * the current one. getView binds the ivImage field again for each page it inflates, so the field
 * always refers to the page built most recently.
 */
package agc.com.theme.home.viewholder.jewelry.slider_with_indicator.adapter;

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

public class JewelrySliderWithIndicatorAdapter extends RecyclingPagerAdapter {
    
    @BindView(R.id.item_jewelry_slider_with_indicator_iv_image)
    ImageCardView ivImage;
    
    private BaseActivity mBaseActivity;
    private ThemeSchemaImage1[] images;
    private ItemClickListener listener;

    private int horizontalSpace = 0;
    private int screenWidth;
    private int imageWidth;
    private int imageHeight;
    private LinearLayout.LayoutParams imageParams;
    
    public JewelrySliderWithIndicatorAdapter(BaseActivity baseActivity, ThemeSchemaImage1[] images) {
        this.mBaseActivity = baseActivity;
        this.images = images;
        this.horizontalSpace = AppUtils.dpToPixel(11.0F, mBaseActivity);
        this.screenWidth = AppUtils.getScreenWidth(mBaseActivity);
        // The width is 285/375 of the screen and the height is 120/285 of the width. A 375 px
        // screen gives a 285 x 120 image.
        this.imageWidth = (int) (screenWidth * 285.0 / 375.0);
        this.imageHeight = (int) (imageWidth * 120.0 / 285.0);
        this.imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
    }
    
    @Override
    public int getCount() {
        return images == null ? 0 : images.length;
    }
    
    @Override
    public float getPageWidth(int position) 
    {
        // The result is the image width plus a gap on each side, divided by the screen width. For
        // example, a 375 px screen with a 22 px gap gives (285 + 44) / 375 ≈ 0.877.
        return (imageWidth + (2 * horizontalSpace)) / (float) screenWidth;
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        return images[position].getDataTitle1();
    }
    
    @Override
    public View getView(final int position,View convertView,ViewGroup container) {
        // Each call inflates a new layout.
        LayoutInflater layoutInflater = LayoutInflater.from(mBaseActivity);
        View rootView = layoutInflater.inflate(R.layout.item_jewelry_slider_with_indicator, container, false);
        // Binding to the adapter itself sets ivImage to this page's image card, so the lines below
        // must use it before the next getView call.
        ButterKnife.bind(this, rootView);
    
        ivImage.loadImage(images[position].getDataImage1());
        ivImage.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (listener != null) {
                    // position is captured for each page, so each page's listener reports the
                    // entry that page was built for.
                    listener.OnClick(images[position]);
                }
            }
        });
    
        // All pages share the one LayoutParams object sized in the constructor.
        ivImage.setLayoutParams(imageParams);
        return rootView;
    }
    
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
    
    public interface ItemClickListener {
        void OnClick(ThemeSchemaImage1 image);
    }
    
}
