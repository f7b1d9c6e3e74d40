/*
 * Butter Knife binding for the collection menu sheet. The constructor finds the title text, the
 * menu RecyclerView and the close button in the given root view, and fails at once if one is
 * missing. Close clicks go through a debouncing listener to onCloseBtnClicked. unbind may run
 * once; it clears the target's fields and the click listener.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_collection_new;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the title and menu list of CollectionMenuBottomSheet and wires its close button.
 */
public class CollectionMenuBottomSheet_ViewBinding implements Unbinder {
  private CollectionMenuBottomSheet target;

  private View view7f0a5a34;

  public CollectionMenuBottomSheet_ViewBinding(final CollectionMenuBottomSheet target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_bottom_sheet, "method 'onCloseBtnClicked'");
    // Kept so unbind can remove the click listener and drop the button reference.
    view7f0a5a34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CollectionMenuBottomSheet target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMenu = null;

    view7f0a5a34.setOnClickListener(null);
    view7f0a5a34 = null;
  }
}
