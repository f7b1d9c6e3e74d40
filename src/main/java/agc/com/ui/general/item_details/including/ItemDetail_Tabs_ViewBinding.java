/*
 * Connects the ItemDetail_Tabs layout to its fields and click handlers. It finds the three tab
 * containers, their bottom bars and their FontTextView labels, and routes a click on each tab to
 * tab1Clicked, tab2Clicked or tab3Clicked. The three clickable views are kept in their own fields
 * so unbind can remove their listeners. unbind clears every field and listener, and may run only
 * once.
 */
package agc.com.ui.general.item_details.including;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the three tabs of ItemDetail_Tabs with their bottom bars and labels, and forwards a click
 * on each tab to its handler.
 */
public class ItemDetail_Tabs_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private ItemDetail_Tabs target;

  /**
   * Kept only so unbind can take the click listener off this tab view.
   */
  private View view7f0a0777;

  private View view7f0a56cd;

  private View view7f0a665b;

  public ItemDetail_Tabs_ViewBinding(ItemDetail_Tabs target) {
    // Uses the target itself as the root to search, so the tab views must be its own descendants.
    this(target, target);
  }

  public ItemDetail_Tabs_ViewBinding(final ItemDetail_Tabs target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout fails here with an error that quotes the description string,
    // instead of failing later on a null field.
    view = Utils.findRequiredView(source, R.id.product_detail_content_include_tabs_1, "field 'tab1' and method 'tab1Clicked'");
    // castView fails when the found view is not a RelativeLayout.
    target.tab1 = Utils.castView(view, R.id.product_detail_content_include_tabs_1, "field 'tab1'", RelativeLayout.class);
    view7f0a0777 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap switches the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab1Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_content_include_tabs_2, "field 'tab2' and method 'tab2Clicked'");
    target.tab2 = Utils.castView(view, R.id.product_detail_content_include_tabs_2, "field 'tab2'", RelativeLayout.class);
    view7f0a56cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_content_include_tabs_3, "field 'tab3' and method 'tab3Clicked'");
    target.tab3 = Utils.castView(view, R.id.product_detail_content_include_tabs_3, "field 'tab3'", RelativeLayout.class);
    view7f0a665b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab3Clicked(p0);
      }
    });
    // The bars and labels take no clicks and so are bound by type only, with no saved view.
    target.bottomBar1 = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_tabs_bottom_bar_1, "field 'bottomBar1'", View.class);
    target.bottomBar2 = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_tabs_bottom_bar_2, "field 'bottomBar2'", View.class);
    target.bottomBar3 = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_tabs_bottom_bar_3, "field 'bottomBar3'", View.class);
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_tabs_text_1, "field 'mText1'", FontTextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_tabs_text_2, "field 'mText2'", FontTextView.class);
    target.mText3 = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_tabs_text_3, "field 'mText3'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ItemDetail_Tabs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.bottomBar1 = null;
    target.bottomBar2 = null;
    target.bottomBar3 = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;

    // Removing the listeners drops their references to the target, so the views no longer keep it
    // reachable.
    view7f0a0777.setOnClickListener(null);
    view7f0a0777 = null;

    view7f0a56cd.setOnClickListener(null);
    view7f0a56cd = null;

    view7f0a665b.setOnClickListener(null);
    view7f0a665b = null;
  }
}
