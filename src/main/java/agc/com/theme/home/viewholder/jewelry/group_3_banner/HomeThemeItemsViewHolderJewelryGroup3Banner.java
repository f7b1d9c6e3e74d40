/*
 * Shows up to three promotional banner images from a theme component and sends taps on each banner
 * to GoSellActionRedirectCenter with that entry's title, link type and link value. onBindView acts
 * only when the component's data is a ThemeSchemaImage1 array. It fills the banner slots in order
 * from the array's first three entries. It also sets the left container's height to 43% of its
 * width once layout gives that container a positive width.
 */
package agc.com.theme.home.viewholder.jewelry.group_3_banner;

import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class HomeThemeItemsViewHolderJewelryGroup3Banner extends HomeThemeItemsViewHolder {
    /**
     * Layout resource that the views bound below come from.
     */
    public static final int layoutId = R.layout.item_theme_home_jewelry_group_3_banner;

    @BindView(R.id.item_theme_home_jewelry_group_3_banner_rl_banner1_container)
    RelativeLayout rlBanner1;
    @BindView(R.id.item_theme_home_jewelry_group_3_banner_iv_banner1)
    ImageCardView ivBanner1;
    @BindView(R.id.item_theme_home_jewelry_group_3_banner_rl_banner2_container)
    RelativeLayout rlBanner2;
    @BindView(R.id.item_theme_home_jewelry_group_3_banner_iv_banner2)
    ImageCardView ivBanner2;
    @BindView(R.id.item_theme_home_jewelry_group_3_banner_rl_banner3_container)
    RelativeLayout rlBanner3;
    @BindView(R.id.item_theme_home_jewelry_group_3_banner_iv_banner3)
    ImageCardView ivBanner3;

    @BindView(R.id.item_theme_home_jewelry_group_3_banner_cl_left_container)
    ConstraintLayout clLeftContainer;
    /**
     * Last array bound; banner 1's click handler reads it at tap time, so it always uses the most
     * recently bound array.
     */
    private ThemeSchemaImage1[] data;

    public HomeThemeItemsViewHolderJewelryGroup3Banner(BaseActivity activity, View itemView, HomeThemeAdapter adapter, int viewType) {
        super(activity, itemView, adapter, viewType);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindView(ThemeComponent component) {
        // A null component leaves the views exactly as they were.
        if (component == null) return;

        // The instanceof test is also false for null data, so a component without an image array
        // changes nothing.
        if (component.getData() instanceof ThemeSchemaImage1[]) {
            data = (ThemeSchemaImage1[]) component.getData();
            // A new one-shot listener is registered on each bind. It waits for a pass where the
            // width is known, then sets height to 0.43 times width: a 600 px width gives (int)
            // 258.0 = 258 px.
            clLeftContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams params = clLeftContainer.getLayoutParams();
                    // Only a positive pixel width is used; match_parent and wrap_content are
                    // negative constants and are skipped until a later pass.
                    if (params.width > 0) {
                        params.height = (int) (params.width * 0.43);
                        clLeftContainer.setLayoutParams(params);
                        // Unregistering after the first resize stops the height from being
                        // recalculated on every later layout pass.
                        clLeftContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            // Each slot is filled only when the array has an entry for it; entries past the third
            // are never shown.
            if (data.length > 0) {
                Glide.with(mBaseActivity)
                        .load(data[0].getDataImage1())
                        .placeholder(R.drawable.place_holder_default_image)
                        .dontTransform()
                        .dontAnimate()
                        .into(ivBanner1.getImageView());
                rlBanner1.setOnClickListener(view -> {
                    GoSellActionRedirectCenter.getInstance(mBaseActivity)
                            .clickWithDestination(data[0].getDataTitle1(), data[0].getDataLinkTo1(), data[0].getDataLinkTo1Value());
                });
            }

            if (data.length > 1) {
                Glide.with(mBaseActivity)
                        .load(data[1].getDataImage1())
                        .placeholder(R.drawable.place_holder_default_image)
                        .dontTransform()
                        .dontAnimate()
                        .into(ivBanner2.getImageView());
                // The entry is captured at bind time, unlike banner 1, whose handler reads the
                // data field when tapped.
                final ThemeSchemaImage1 banner2 = data[1];
                rlBanner2.setOnClickListener(view -> {
                    GoSellActionRedirectCenter.getInstance(mBaseActivity)
                            .clickWithDestination(banner2.getDataTitle1(), banner2.getDataLinkTo1(), banner2.getDataLinkTo1Value());
                });
            }

            if (data.length > 2) {
                Glide.with(mBaseActivity)
                        .load(data[2].getDataImage1())
                        .placeholder(R.drawable.place_holder_default_image)
                        .dontTransform()
                        .dontAnimate()
                        .into(ivBanner3.getImageView());
                final ThemeSchemaImage1 banner3 = data[2];
                rlBanner3.setOnClickListener(view -> {
                    GoSellActionRedirectCenter.getInstance(mBaseActivity)
                            .clickWithDestination(banner3.getDataTitle1(), banner3.getDataLinkTo1(), banner3.getDataLinkTo1Value());
                });
            }
        }
    }
}
