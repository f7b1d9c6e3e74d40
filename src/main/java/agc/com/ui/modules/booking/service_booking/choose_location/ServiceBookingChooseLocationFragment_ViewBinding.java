/*
 * Wires the fragment's view fields and its book-now click to the inflated root view. unbind
 * releases them, and it may run only once.
 */
package agc.com.ui.modules.booking.service_booking.choose_location;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceBookingChooseLocationFragment_ViewBinding implements Unbinder {
  private ServiceBookingChooseLocationFragment target;

  private View rlBookNow;

  public ServiceBookingChooseLocationFragment_ViewBinding(
      final ServiceBookingChooseLocationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in the layout or the view has another type, and the
    // message names the field.
    target.actionBarBasic = Utils.findRequiredViewAsType(source, R.id.fragment_choose_service_location_action_bar, "field 'actionBarBasic'", ActionBarBasic.class);
    target.rlvLocations = Utils.findRequiredViewAsType(source, R.id.fragment_choose_service_location_rlv_locations, "field 'rlvLocations'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.fragment_choose_service_location_tv_next, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_choose_service_location_rl_book_now, "method 'onNextClick'");
    rlBookNow = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so
    // onNextClick does not fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceBookingChooseLocationFragment target = this.target;
    // Clearing target first makes a second unbind throw, instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarBasic = null;
    target.rlvLocations = null;
    target.tvNext = null;

    // Detaching the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    rlBookNow.setOnClickListener(null);
    rlBookNow = null;
  }
}
