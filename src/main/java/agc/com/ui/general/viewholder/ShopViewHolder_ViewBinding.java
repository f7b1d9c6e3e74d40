/*
 * Connects a ShopViewHolder to its layout. The constructor looks up the required views by id into
 * the holder's fields and puts a debouncing click listener on the see-all view that calls
 * seeAllClicked. unbind reverses this by clearing the fields and detaching the listener, and it
 * may run only once.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopViewHolder_ViewBinding implements Unbinder {
  private ShopViewHolder target;

  private View view2131363787;

  public ShopViewHolder_ViewBinding(final ShopViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_market_shop_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.item_market_shop_title, "field 'titleName'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.item_market_shop_see_all, "method 'seeAllClicked'");
    // Kept so unbind can remove the listener it set.
    view2131363787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.titleName = null;

    view2131363787.setOnClickListener(null);
    view2131363787 = null;
  }
}
