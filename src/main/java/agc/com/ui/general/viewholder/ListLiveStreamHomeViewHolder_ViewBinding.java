/*
 * Connects the list and title fields of ListLiveStreamHomeViewHolder to their views, and routes
 * both see-all views to seeAllClicked. The two clickable views are kept in fields because unbind
 * must remove their listeners after target has been cleared.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListLiveStreamHomeViewHolder_ViewBinding implements Unbinder {
  private ListLiveStreamHomeViewHolder target;

  private View seeAllView;

  private View seeAllView2;

  public ListLiveStreamHomeViewHolder_ViewBinding(final ListLiveStreamHomeViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_list_live_stream_list_view, "field 'recyclerView'", RecyclerView.class);
    target.fontTextView = Utils.findRequiredViewAsType(source, R.id.item_list_live_stream_hot_deals, "field 'fontTextView'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.item_list_live_stream_see_all, "method 'seeAllClicked'");
    seeAllView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // step it posts after the first one, so rapid repeat taps trigger seeAllClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_list_live_stream_see_all_2, "method 'seeAllClicked'");
    seeAllView2 = view;
    // The second see-all view calls the same handler, so either control opens the same screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListLiveStreamHomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fontTextView = null;

    // The listeners are removed so these views stop calling into the holder after unbinding.
    seeAllView.setOnClickListener(null);
    seeAllView = null;
    seeAllView2.setOnClickListener(null);
    seeAllView2 = null;
  }
}
