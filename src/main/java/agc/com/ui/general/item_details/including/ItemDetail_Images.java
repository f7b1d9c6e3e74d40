/*
 * Shows a product's videos and images in a square, screen-width ViewPager with a "current/total"
 * counter. initAdapter must be called with the hosting activity before bindView, because bindView
 * and the page listener both use the adapter. bindView merges videos and then images into one
 * list, or shows a placeholder when both are absent. Adapter callbacks toggle the counter's
 * visibility and open VideoActivity to play a video full screen.
 */
package agc.com.ui.general.item_details.including;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.item_details.video.VideoActivity;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.tabs.home.adapter.ProductDetailImagePagerAdapter;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.order_detail.VideoModel;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;
import agc.com.utils.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ItemDetail_Images extends RelativeLayout {

    @BindView(R.id.rlProductDetailImagesContainer)
    RelativeLayout rlProductDetailImageContainer;
    @BindView(R.id.item_market_product_detail_images)
    ViewPager productImages;
    @BindView(R.id.tvImageNumber)
    TextView tvImageNumber;
    @BindView(R.id.item_market_product_detail_image_place_holder)
    SquareImageView mImagePlaceHolder;
    @BindView(R.id.item_market_product_detail_image_icon_beecow_suggest)
    ImageView mIconBeecowSuggest;

    /**
     * Null until initAdapter runs. The page listener and bindView dereference it.
     */
    private ProductDetailImagePagerAdapter adapter;
    /**
     * The activity used to launch VideoActivity; set only by initAdapter.
     */
    private BaseActivity activityHolder;

    public ItemDetail_Images(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemDetail_Images(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_market_product_detail_image, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        // The container and the pager both take the screen width as width and height, so pages are
        // square. A 1080px-wide screen gives a 1080x1080 pager.
        int width = AppUtils.getScreenWidth(getContext());
        ViewGroup.LayoutParams layoutParams = rlProductDetailImageContainer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        rlProductDetailImageContainer.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams pagerLayoutParams = productImages.getLayoutParams();
        pagerLayoutParams.width = width;
        pagerLayoutParams.height = width;
        productImages.setLayoutParams(pagerLayoutParams);

        productImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the counter shows position + 1: the third of five
                // pages reads "3/5".
                tvImageNumber.setText((position + 1) + "/" + adapter.getCount());
                // refreshVideo runs on every selection except the first page. When the product has
                // videos, index 0 holds a video, because videos are added first.
                if (position != 0)
                    adapter.refreshVideo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initAdapter(BaseActivity baseActivity) {
        this.activityHolder = baseActivity;
        adapter = new ProductDetailImagePagerAdapter(activityHolder);
        adapter.setListener(new ProductDetailImagePagerAdapter.CallBackListener() {
            @Override
            public void onShowPageNumber(boolean flag) {
                if (flag) {
                    tvImageNumber.setVisibility(VISIBLE);
                } else {
                    tvImageNumber.setVisibility(GONE);
                }
            }

            @Override
            public void onShowVideoFullScreen(String loadUrl) {
                // The URL travels under the "VIDEO_URL" extra key, which VideoActivity must read
                // under the same name.
                Intent loadVideoIntent = new Intent(activityHolder, VideoActivity.class);
                loadVideoIntent.putExtra("VIDEO_URL", loadUrl);
                activityHolder.openOtherActivityWithAnimation(loadVideoIntent);
            }
        });
        productImages.setAdapter(adapter);
    }


    public void bindView(GSProductModel productData) {
        GoSellApplication.getInstance().getMobileThemeConfig();
        List<AmazonImageModel> imageModels = productData.getLstImages();
        List<VideoModel> videosModels = productData.getLstVideos();
        // Videos come first, then images. One video and three images give four pages, and the
        // counter starts at "1/4".
        List<Object> models = new ArrayList<>();
        if (videosModels != null)
            models.addAll(videosModels);
        if (imageModels != null)
            models.addAll(imageModels);
        // With no media, the placeholder shows and the pager hides. The counter and badge are left
        // untouched, and the adapter keeps whatever data it had before.
        if (models.isEmpty()) {
            mImagePlaceHolder.setVisibility(VISIBLE);
            productImages.setVisibility(GONE);
        } else {
            adapter.setDatas(models);
            // The badge icon is shown only when the product's flag is set, and hidden otherwise.
            if (productData.isBeecowSuggest())
                mIconBeecowSuggest.setVisibility(VISIBLE);
            else mIconBeecowSuggest.setVisibility(GONE);
            // The counter is set directly because the page listener may not fire when the pager is
            // already at index 0.
            displayImage(0);
            tvImageNumber.setText("1/" + adapter.getCount());
        }
    }

    /**
     * ViewPager clamps the index to the adapter's range, so an out-of-range value lands on the
     * first or last page.
     */
    public void displayImage(int index) {
        productImages.setCurrentItem(index);
    }


}
