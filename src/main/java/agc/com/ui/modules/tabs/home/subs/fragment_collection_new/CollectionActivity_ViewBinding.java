/*
 * Wires the collection screen's views to CollectionActivity fields and click handlers. The
 * one-argument constructor uses the window's decor view as root. The two-argument one looks up
 * each view by id and casts it. For each clickable view it keeps the View in a private field and
 * installs a debounced listener that calls the activity. unbind nulls every field it set and
 * removes every listener, and it throws on a second call.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_collection_new;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * This and the View fields below are kept only so unbind can remove their click listeners.
   */
  private View tvMenuNameView;

  private View btnSortView;

  private View backView;

  private View menuView;

  private View shareView;

  private View copyView;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // The decor view is the window's root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    // view is reused for each view that needs a click listener, with or without an activity field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvListItems = Utils.findRequiredViewAsType(source, R.id.rv_list_products, "field 'rvListItems'", RecyclerView.class);
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvItemsCount = Utils.findRequiredViewAsType(source, R.id.tv_items_count, "field 'tvItemsCount'", FontTextView.class);
    target.pbLoadingMore = Utils.findRequiredViewAsType(source, R.id.pb_loading_more, "field 'pbLoadingMore'", ProgressBar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", FontTextView.class);
    // The menu label is both a field and a click target. findRequiredView fetches it once, and
    // castView then types it for the field.
    view =
        Utils.findRequiredView(source, R.id.tv_menu_name, "field 'tvMenuName' and method 'openMenu'");
    target.tvMenuName = Utils.castView(view, R.id.tv_menu_name, "field 'tvMenuName'", FontTextView.class);
    tvMenuNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the same handler as the menu icon below, so tapping either the label or the icon
        // opens the menu.
        target.openMenu();
      }
    });
    target.groupMenu = Utils.findRequiredViewAsType(source, R.id.group_menu, "field 'groupMenu'", Group.class);
    view =
        Utils.findRequiredView(source, R.id.wrap_btn_sort, "field 'btnSort' and method 'openSortDialog'");
    // The sort button is typed as a ViewGroup, so the layout's wrap_btn_sort must be a container.
    target.btnSort = Utils.castView(view, R.id.wrap_btn_sort, "field 'btnSort'", ViewGroup.class);
    btnSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSortDialog();
      }
    });
    target.ivContainSortOptions = Utils.findRequiredViewAsType(source, R.id.iv_contain_sort_options, "field 'ivContainSortOptions'", ImageView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.flFilterContainer =
        Utils.findRequiredViewAsType(source, R.id.flFilterContainer, "field 'flFilterContainer'", FrameLayout.class);
    target.tvFilterNumber = Utils.findRequiredViewAsType(source, R.id.tvFilterNumber, "field 'tvFilterNumber'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", ViewGroup.class);
    // The back, menu, share and copy icons get no field on the activity, only a listener and the
    // private reference used by unbind.
    view =
        Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.iv_menu, "method 'openMenu'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMenu();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.ivShare, "method 'shareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.ivCopy, "method 'copyClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyClick();
      }
    });
  }

  @Override public void unbind() {
    CollectionActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvListItems = null;
    target.swipeRefreshLayout = null;
    target.tvItemsCount = null;
    target.pbLoadingMore = null;
    target.tvEmpty = null;
    target.tvMenuName = null;
    target.groupMenu = null;
    target.btnSort = null;
    target.ivContainSortOptions = null;
    target.ivFilter = null;
    target.flFilterContainer = null;
    target.tvFilterNumber = null;
    target.rlHeader = null;

    // The listeners reach the activity through target, so removing them stops these views from
    // holding it.
    tvMenuNameView.setOnClickListener(null);
    tvMenuNameView = null;
    btnSortView.setOnClickListener(null);
    btnSortView = null;
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
