/*
 * Supplies the pages of a swipeable image strip in the cosmetic home header, one page per
 * ThemeSchemaImage1 entry. Each page is inflated from the item layout and its image view is bound
 * through ButterKnife. The image is sized to full screen width with the shared layout params and
 * filled by Glide from the entry's image URL. Taps go to the ItemClickListener given to
 * setListener, and page titles come from the same array entry.
 */
package agc.com.theme.home.header.cosmetic.adapter;

import agc.com.R;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.home.widget.banner.RecyclingPagerAdapter;
import agc.com.utils.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class HeaderCosmeticImagesCollectionAdapter extends RecyclingPagerAdapter {
    /**
     * Rebound on every getView call, so it always points at the image view of the page inflated
     * last; click handlers capture the position instead of this field.
     */
    @BindView(R.id.item_cosmetic_header_images_collection_iv_image)
    ImageView ivImage;
    private int screenWidth, imageWidth, imageHeight;
    private LinearLayout.LayoutParams imageParams;
    private BaseActivity mBaseActivity;
    private ThemeSchemaImage1[] images;

    private ItemClickListener listener;

    public HeaderCosmeticImagesCollectionAdapter(BaseActivity mBaseActivity, ThemeSchemaImage1[] images) {
        this.mBaseActivity = mBaseActivity;
        this.images = images;

        screenWidth = AppUtils.getScreenWidth(mBaseActivity);
        imageWidth = screenWidth;
        // full screen width, keeping a 1141x670 aspect ratio
        imageHeight = (int) (imageWidth * 670.0 / 1141);
        // For a screen width of 1080 the height is 1080 * 670 / 1141 = 634.18, truncated to 634;
        // this one params object is reused for every page.
        imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        // A new page view is inflated on each call and replaces the passed-in view, so no earlier
        // page is reused.
        view = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_cosmetic_header_images_collection, container, false);
        ButterKnife.bind(this, view);

        ivImage.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // The listener field is read at tap time, so a listener set after pages were built
                // still receives taps; with none set, taps do nothing.
                if(listener != null) {
                    listener.OnClick(images[position]);
                }
            }
        });

        ivImage.setLayoutParams(imageParams);

        Glide.with(mBaseActivity).load(images[position].getDataImage1())
                .into(ivImage);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return images[position].getDataTitle1();
    }

    @Override
    public int getCount() {
        // A null array yields zero pages.
        return images != null ? images.length : 0;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void OnClick(ThemeSchemaImage1 data);
    }
}
