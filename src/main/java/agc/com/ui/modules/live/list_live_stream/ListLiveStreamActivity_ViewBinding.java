/*
 * Binds the activity's three annotated view fields to the views with their ids and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root view. Each lookup is required, so a missing id or a
 * view of the wrong type fails during binding instead of leaving a null field.
 */
package agc.com.ui.modules.live.list_live_stream;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListLiveStreamActivity_ViewBinding implements Unbinder {

    /**
     * Kept only until unbind; null marks the bindings as already cleared.
     */
    private ListLiveStreamActivity target;

    public ListLiveStreamActivity_ViewBinding(ListLiveStreamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ListLiveStreamActivity_ViewBinding(ListLiveStreamActivity target, View source) {
        this.target = target;

        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_list_live_stream_action_bar, "field 'mActionBar'", ActionBarBasic.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_list_live_stream_list, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_list_live_stream_list_layout_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ListLiveStreamActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionBar = null;
        target.recyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
