/*
 * Fills every view field of BookingHomeThemeHeaderView from a source view, and clears them again
 * on unbind, following the butterknife Unbinder contract. The constructor looks up each field by
 * id. unbind nulls the same fields and can run only once per binding.
 */
package agc.com.theme.home.header.booking;

import agc.com.R;
import agc.com.ui.widget.CircleIndicatorView;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookingHomeThemeHeaderView_ViewBinding implements Unbinder {
  /**
   * Holds the header whose fields were filled; it is set to null on unbind, which marks the
   * binding as cleared.
   */
  private BookingHomeThemeHeaderView target;

  public BookingHomeThemeHeaderView_ViewBinding(BookingHomeThemeHeaderView target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to have the field's type;
    // otherwise it fails, and the quoted field description is used in the error.
    target.layoutProfile = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_header_layout_profile, "field 'layoutProfile'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_header_iv_avatar, "field 'ivAvatar'", ImageCardView.class);
    target.tvHi = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_header_tv_hi, "field 'tvHi'", FontTextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_header_tv_user_name, "field 'tvUserName'", FontTextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.theme_booking_header_btn_search, "field 'btnSearch'", FontTextView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.theme_booking_header_layout_search, "field 'layoutSearch'", RelativeLayout.class);
    // This field is declared as a plain View, so it needs no type cast.
    target.collapsedSearchBackgroundView = Utils.findRequiredView(source, R.id.theme_booking_header_layout_search_background, "field 'collapsedSearchBackgroundView'");
    target.topBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_header_top_background, "field 'topBackgroundLayout'", RelativeLayout.class);
    target.ivBottomOval = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_header_iv_bottom_oval, "field 'ivBottomOval'", ImageView.class);
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_header_vp_images, "field 'vpImages'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_slider_with_indicator_circle_indicator, "field 'circleIndicator'", CircleIndicatorView.class);
    target.rlvUpcomingBooking = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_header_rlv_upcomming_booking, "field 'rlvUpcomingBooking'", RecyclerView.class);
    target.layoutUpcomingBooking = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_header_ll_upcoming_booking, "field 'layoutUpcomingBooking'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookingHomeThemeHeaderView target = this.target;
    // A second unbind throws, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the header's references to the view hierarchy.
    target.layoutProfile = null;
    target.ivAvatar = null;
    target.tvHi = null;
    target.tvUserName = null;
    target.btnSearch = null;
    target.layoutSearch = null;
    target.collapsedSearchBackgroundView = null;
    target.topBackgroundLayout = null;
    target.ivBottomOval = null;
    target.vpImages = null;
    target.circleIndicator = null;
    target.rlvUpcomingBooking = null;
    target.layoutUpcomingBooking = null;
  }
}
