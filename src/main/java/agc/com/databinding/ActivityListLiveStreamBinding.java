/*
 * Binds the activity_list_live_stream layout: a LinearLayout root with an included action bar, a
 * RecyclerView and a SwipeRefreshLayout. bind resolves them in that order, wrapping the action
 * bar's container in an ActionBarBasicBinding, and returns a binding only when all three are
 * present. A missing one ends the search and is reported by name in a NullPointerException.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityListLiveStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included bar, so its children are reached through this object's fields.
   */
  @NonNull
  public final ActionBarBasicBinding activityListLiveStreamActionBar;

  @NonNull
  public final RecyclerView activityListLiveStreamList;

  @NonNull
  public final SwipeRefreshLayout activityListLiveStreamListLayoutSwipeRefresh;

  private ActivityListLiveStreamBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBasicBinding activityListLiveStreamActionBar,
      @NonNull RecyclerView activityListLiveStreamList,
      @NonNull SwipeRefreshLayout activityListLiveStreamListLayoutSwipeRefresh) {
    this.rootView = rootView;
    this.activityListLiveStreamActionBar = activityListLiveStreamActionBar;
    this.activityListLiveStreamList = activityListLiveStreamList;
    this.activityListLiveStreamListLayoutSwipeRefresh = activityListLiveStreamListLayoutSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's LinearLayout root;
    // attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListLiveStreamBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out here, so id still names the missing view when the report
    // below runs.
    missingId: {
      id = R.id.activity_list_live_stream_action_bar;
      View activityListLiveStreamActionBar = ViewBindings.findChildViewById(rootView, id);
      if (activityListLiveStreamActionBar == null) {
        break missingId;
      }
      // The nested bind runs before the list lookups, so anything it throws comes first.
      ActionBarBasicBinding binding_activityListLiveStreamActionBar = ActionBarBasicBinding.bind(activityListLiveStreamActionBar);

      id = R.id.activity_list_live_stream_list;
      RecyclerView activityListLiveStreamList = ViewBindings.findChildViewById(rootView, id);
      if (activityListLiveStreamList == null) {
        break missingId;
      }

      id = R.id.activity_list_live_stream_list_layout_swipe_refresh;
      SwipeRefreshLayout activityListLiveStreamListLayoutSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (activityListLiveStreamListLayoutSwipeRefresh == null) {
        break missingId;
      }

      return new ActivityListLiveStreamBinding((LinearLayout) rootView,
          binding_activityListLiveStreamActionBar, activityListLiveStreamList,
          activityListLiveStreamListLayoutSwipeRefresh);
    }
    // Resolves the id to its full resource name for the message; e.g. if only the swipe refresh
    // layout is absent, the message ends with the entry name
    // activity_list_live_stream_list_layout_swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
