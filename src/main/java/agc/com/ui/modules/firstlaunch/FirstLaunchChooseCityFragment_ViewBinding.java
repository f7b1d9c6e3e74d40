/*
 * Wires the nine view fields of FirstLaunchChooseCityFragment to the inflated layout and clears
 * them again. The constructor looks up each id with findRequiredViewAsType, which throws if a view
 * is missing or has the wrong type. It must finish before the fragment's initView reads those
 * fields. unbind nulls every field and refuses a second call.
 */
package agc.com.ui.modules.firstlaunch;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FirstLaunchChooseCityFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private FirstLaunchChooseCityFragment target;

    /**
     * Each description string, such as "field 'mList'", is used in the error message when its view
     * cannot be found or cast.
     */
    public FirstLaunchChooseCityFragment_ViewBinding(FirstLaunchChooseCityFragment target, View source) {
        this.target = target;

        target.headerForFirstLaunch = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_city_header_for_first_launch, "field 'headerForFirstLaunch'", LinearLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_city_list, "field 'mList'", RecyclerView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_city_btn_back, "field 'btnBack'", FontTextView.class);
        target.headerForChangeLocation = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_city_header_for_change_location, "field 'headerForChangeLocation'", LinearLayout.class);
        target.btnChangeCountry = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_city_country_btn_change_country, "field 'btnChangeCountry'", FrameLayout.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_city_img_bg, "field 'ivBackground'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_city_toolbar, "field 'toolbar'", Toolbar.class);
        target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_city_country_iv_flag, "field 'ivCountryFlag'", ImageCardView.class);
        target.tvCountryTitle = Utils.findRequiredViewAsType(source, R.id.fragment_first_launch_choose_city_tv_country_title, "field 'tvCountryTitle'", FontTextView.class);
    }

    @Override
    public void unbind() {
        FirstLaunchChooseCityFragment target = this.target;
        // A second unbind throws, because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so even a partial unbind cannot
        // run twice.
        this.target = null;

        target.headerForFirstLaunch = null;
        target.mList = null;
        target.btnBack = null;
        target.headerForChangeLocation = null;
        target.btnChangeCountry = null;
        target.ivBackground = null;
        target.toolbar = null;
        target.ivCountryFlag = null;
        target.tvCountryTitle = null;
    }
}
