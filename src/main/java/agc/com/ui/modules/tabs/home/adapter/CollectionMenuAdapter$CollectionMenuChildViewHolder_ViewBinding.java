/*
 * Looks up the child-row holder's three views by id in the row view when the binding is built, and
 * clears them again in unbind. findRequiredViewAsType fails when an id is missing or the view has
 * another type. unbind must run at most once.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectionMenuAdapter$CollectionMenuChildViewHolder_ViewBinding implements Unbinder {
  private CollectionMenuAdapter.CollectionMenuChildViewHolder target;

  @UiThread
  public CollectionMenuAdapter$CollectionMenuChildViewHolder_ViewBinding(
      CollectionMenuAdapter.CollectionMenuChildViewHolder target, View source) {
    this.target = target;

    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenu'", FontTextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root_child, "field 'root'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionMenuAdapter.CollectionMenuChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that a second unbind call finds null and throws instead of
    // clearing the fields twice.
    this.target = null;

    target.tvMenu = null;
    target.ivExpand = null;
    target.root = null;
  }
}
