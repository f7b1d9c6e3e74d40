/*
 * Supplies one ViewPager page per ThemeSchemaImage1. Each page is inflated from
 * item_milktea_image_slider, loads its image and is sized to the screen width at a 375:146 ratio.
 * A tap goes through an OnOneClickListener to the ItemClickListener given to setListener, which
 * receives that page's image. The size and LayoutParams are worked out once in the constructor and
 * shared by all pages.
 */
package agc.com.theme.home.viewholder.milktea.image_slider.adapter;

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

public class MilkTeaImageSliderAdapter extends RecyclingPagerAdapter {
    
    //region field
    private BaseActivity mBaseActivity;
    /**
     * May be null, in which case getCount reports zero pages.
     */
    private ThemeSchemaImage1[] images;
    private ItemClickListener listener;
    //endregion
    
    
    @BindView(R.id.item_milktea_slider_iv_image)
    ImageCardView ivImage;
    
    private int horizontalSpace = 0;
    
    private int imageWidth;
    private int imageHeight;
    private int screenWidth;
    /**
     * One LayoutParams instance is applied to every page's image view.
     */
    private LinearLayout.LayoutParams imageParams;
    
    public MilkTeaImageSliderAdapter(BaseActivity baseActivity, ThemeSchemaImage1[] images) {
        this.mBaseActivity = baseActivity;
        this.images = images;
        horizontalSpace = AppUtils.dpToPixel(11, baseActivity);
        screenWidth = AppUtils.getScreenWidth(baseActivity);
        imageWidth = screenWidth;
        // Computed in floating point, then truncated; for example, a 1080 px screen gives
        // 1080*146/375 = 420.48, which becomes 420.
        imageHeight = (int) (imageWidth * 146d / 375d);
        imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
    }
    
    @Override
    public View getView(final int position, View container, ViewGroup parent) {
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_milktea_image_slider, parent, false);
        // Points ivImage at the view just inflated, so the lines below act on this page's image.
        ButterKnife.bind(this, view);
        ivImage.loadImage(images[position].getDataImage1());
        
        // position is captured so a tap reports this page's image, and listener is read at tap
        // time, so a later setListener still applies.
        ivImage.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View view) {
                if (listener != null) {
                    listener.OnClick(images[position]);
                }
            }
        });
        
        ivImage.setLayoutParams(imageParams);
        
        return view;
    }
    
    //
    // Overrides
    //
    
    @Override
    public CharSequence getPageTitle(int position) {
        // The page title is the image's first title field.
        return images[position].getDataTitle1();
    }
    
    @Override
    public int getCount() {
        if (images == null) {
            return 0;
        }
        return images.length;
    }
    
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
    
    // region Click
    public interface ItemClickListener {
        void OnClick(ThemeSchemaImage1 image);
    }
    // endregion
}
