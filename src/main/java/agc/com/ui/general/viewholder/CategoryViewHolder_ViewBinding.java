/*
 * Assigns CategoryViewHolder's five view fields from the layout and routes clicks on the see-more
 * layout to onSeeMoreClicked. The see-more view is kept in its own field so unbind can remove its
 * listener after nulling the holder's fields. Clearing target first makes a second unbind throw
 * IllegalStateException.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryViewHolder target;

  private View rlSeeMoreView;

  public CategoryViewHolder_ViewBinding(final CategoryViewHolder target, View source) {
    this.target = target;

    target.mCategories = Utils.findRequiredViewAsType(source, R.id.fragment_market_grid_categories, "field 'mCategories'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.fragment_market_rl_see_more, "field 'rlSeeMore' and method 'onSeeMoreClicked'");
    target.rlSeeMore = Utils.castView(view, R.id.fragment_market_rl_see_more, "field 'rlSeeMore'", RelativeLayout.class);
    rlSeeMoreView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the pending one has been
    // handled; the holder's userCannotTouch check adds its own guard during animations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreClicked();
      }
    });
    target.imgSeeMore = Utils.findRequiredViewAsType(source, R.id.fragment_market_img_see_more, "field 'imgSeeMore'", ImageView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.fragment_market_tv_see_more, "field 'tvSeeMore'", FontTextView.class);
    target.layoutCategory = Utils.findRequiredViewAsType(source, R.id.fragment_market_ln_category, "field 'layoutCategory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategories = null;
    target.rlSeeMore = null;
    target.imgSeeMore = null;
    target.tvSeeMore = null;
    target.layoutCategory = null;

    // Removing the listener stops further taps from reaching a holder whose fields are now null.
    rlSeeMoreView.setOnClickListener(null);
    rlSeeMoreView = null;
  }
}
