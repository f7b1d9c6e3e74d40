/*
 * Looks up the parent-row holder's name text, menu-path text, expand arrow and divider in the row
 * view, and nulls them again in unbind. The divider uses findRequiredView without a type cast, so
 * any View with that id works. The other three views must match their declared types.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectionMenuAdapter$CollectionMenuParentViewHolder_ViewBinding implements Unbinder {
  private CollectionMenuAdapter.CollectionMenuParentViewHolder target;

  @UiThread
  public CollectionMenuAdapter$CollectionMenuParentViewHolder_ViewBinding(
      CollectionMenuAdapter.CollectionMenuParentViewHolder target, View source) {
    this.target = target;

    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenu'", FontTextView.class);
    target.tvMenuTree = Utils.findRequiredViewAsType(source, R.id.tv_menu_tree, "field 'tvMenuTree'", FontTextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionMenuAdapter.CollectionMenuParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call throw IllegalStateException
    // rather than run again.
    this.target = null;

    target.tvMenu = null;
    target.tvMenuTree = null;
    target.ivExpand = null;
    target.divider = null;
  }
}
