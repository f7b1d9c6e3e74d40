/*
 * Binds the activity_checkout_change_shipping_plan layout: a nested action bar binding, a
 * NonSwipeableViewPager for the shipping method pages and a ShopProfileTabLayout for the tabs. The
 * pager and the tab layout are held as separate fields, and nothing here connects them to each
 * other. inflate hands the new root to bind, which finds the three children in order and throws on
 * the first one it cannot find.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ShopProfileTabLayout;
import agc.com.ui.widget.NonSwipeableViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCheckoutChangeShippingPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarBasicBinding actionBar;

  @NonNull
  public final NonSwipeableViewPager activityContentShippingMethodListVpPages;

  @NonNull
  public final ShopProfileTabLayout activityTabShippingMethod;

  private ActivityCheckoutChangeShippingPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBasicBinding actionBar,
      @NonNull NonSwipeableViewPager activityContentShippingMethodListVpPages,
      @NonNull ShopProfileTabLayout activityTabShippingMethod) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.activityContentShippingMethodListVpPages = activityContentShippingMethodListVpPages;
    this.activityTabShippingMethod = activityTabShippingMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutChangeShippingPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutChangeShippingPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the root is attached afterwards,
    // and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_checkout_change_shipping_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutChangeShippingPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so on a break it names the view that was not found.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar binding is built right after its view is located and before the pager and
      // tab lookups.
      ActionBarBasicBinding binding_actionBar = ActionBarBasicBinding.bind(actionBar);

      id = R.id.activity_content_shipping_method_list_vp_pages;
      NonSwipeableViewPager activityContentShippingMethodListVpPages = ViewBindings.findChildViewById(rootView, id);
      if (activityContentShippingMethodListVpPages == null) {
        break missingId;
      }

      id = R.id.activity_tab_shipping_method;
      ShopProfileTabLayout activityTabShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (activityTabShippingMethod == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all three lookups succeed.
      return new ActivityCheckoutChangeShippingPlanBinding((LinearLayout) rootView,
          binding_actionBar, activityContentShippingMethodListVpPages, activityTabShippingMethod);
    }
    // Reached only by a break; the resource name makes the message readable instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
