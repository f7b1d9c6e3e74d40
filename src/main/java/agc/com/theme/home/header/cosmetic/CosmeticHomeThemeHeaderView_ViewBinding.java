/*
 * Assigns the five views of the cosmetic header layout to the header's fields by id. unbind nulls
 * them. It works only once per binding; a second call throws.
 */
package agc.com.theme.home.header.cosmetic;

import agc.com.R;
import agc.com.ui.widget.CircleIndicatorView;
import agc.com.ui.widget.CornerRoundedRelativeLayout;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CosmeticHomeThemeHeaderView_ViewBinding implements Unbinder
{
    private CosmeticHomeThemeHeaderView target;

    public CosmeticHomeThemeHeaderView_ViewBinding(CosmeticHomeThemeHeaderView target, View source)
    {
        this.target = target;

        // Each typed lookup throws if the id is missing from source or the view is of another
        // type, so the layout must contain all five.
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.theme_cosmetic_header_btn_search, "field 'btnSearch'", FontTextView.class);
        // The search background is used only as a View, so the untyped lookup suffices.
        target.collapsedSearchBackgroundView = Utils.findRequiredView(source, R.id.theme_cosmetic_header_layout_search_background, "field 'collapsedSearchBackgroundView'");
        target.vpImages = Utils.findRequiredViewAsType(source, R.id.item_theme_home_cosmetic_slider_with_indicator_vp_images, "field 'vpImages'", ViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.item_theme_home_cosmetic_slider_with_indicator_circle_indicator, "field 'circleIndicator'", CircleIndicatorView.class);
        target.bottomWhiteView = Utils.findRequiredViewAsType(source, R.id.theme_cosmetic_header_layout_white_bottom_view, "field 'bottomWhiteView'", CornerRoundedRelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        CosmeticHomeThemeHeaderView target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first lets a repeated unbind be detected and refused.
        this.target = null;

        // Nulling the fields releases the header's references to the layout's views.
        target.btnSearch = null;
        target.collapsedSearchBackgroundView = null;
        target.vpImages = null;
        target.circleIndicator = null;
        target.bottomWhiteView = null;
    }
}
