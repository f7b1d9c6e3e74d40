/*
 * Binds the views of the item_market_deals layout to final typed fields, with the root
 * LinearLayout held both as rootView and as the public container field. The inflate overloads
 * build the tree and hand its root to bind, and bind also accepts a root inflated elsewhere. bind
 * checks eight ids in a fixed order and throws on the first one it does not find, naming it in the
 * message. The container needs no lookup because it is the root cast to LinearLayout. All
 * references are set once by the private constructor and never change afterwards.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMarketDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView itemMarketDealsCategoryName;

  @NonNull
  public final LinearLayout itemMarketDealsContainer;

  @NonNull
  public final RelativeLayout itemMarketDealsHeader;

  @NonNull
  public final RecyclerView itemMarketDealsListView;

  @NonNull
  public final LinearLayout itemMarketDealsSeeAll;

  @NonNull
  public final LinearLayout itemMarketDealsSeeAll2;

  @NonNull
  public final FontTextView itemMarketDealsSeeAllText;

  @NonNull
  public final FontTextView itemMarketDealsSeeAllText2;

  /**
   * Declared as plain View, so any widget class the layout uses for this id is accepted without a
   * narrowing cast.
   */
  @NonNull
  public final View itemMarketDealsVBottomLineDivider;

  private ItemMarketDealsBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView itemMarketDealsCategoryName,
      @NonNull LinearLayout itemMarketDealsContainer,
      @NonNull RelativeLayout itemMarketDealsHeader, @NonNull RecyclerView itemMarketDealsListView,
      @NonNull LinearLayout itemMarketDealsSeeAll, @NonNull LinearLayout itemMarketDealsSeeAll2,
      @NonNull FontTextView itemMarketDealsSeeAllText,
      @NonNull FontTextView itemMarketDealsSeeAllText2, @NonNull View itemMarketDealsVBottomLineDivider) {
    this.rootView = rootView;
    this.itemMarketDealsCategoryName = itemMarketDealsCategoryName;
    this.itemMarketDealsContainer = itemMarketDealsContainer;
    this.itemMarketDealsHeader = itemMarketDealsHeader;
    this.itemMarketDealsListView = itemMarketDealsListView;
    this.itemMarketDealsSeeAll = itemMarketDealsSeeAll;
    this.itemMarketDealsSeeAll2 = itemMarketDealsSeeAll2;
    this.itemMarketDealsSeeAllText = itemMarketDealsSeeAllText;
    this.itemMarketDealsSeeAllText2 = itemMarketDealsSeeAllText2;
    this.itemMarketDealsVBottomLineDivider = itemMarketDealsVBottomLineDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the inflated root rather than
    // parent. Attaching is done separately by addView below, which lets bind receive the layout's
    // own root in both cases.
    View root = inflater.inflate(R.layout.item_market_deals, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketDealsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_market_deals_category_name;
      FontTextView itemMarketDealsCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketDealsCategoryName == null) {
        break missingId;
      }

      // This cast sits between lookups. A top element that is not a LinearLayout throws
      // ClassCastException here, before the header or any later id is checked.
      LinearLayout itemMarketDealsContainer = (LinearLayout) rootView;

      // Example of the lookup order: if both the header and list ids are absent, id still holds
      // the header id when the block is left, so only the header is named in the message.
      id = R.id.item_market_deals_header;
      RelativeLayout itemMarketDealsHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketDealsHeader == null) {
        break missingId;
      }

      id = R.id.item_market_deals_list_view;
      RecyclerView itemMarketDealsListView = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketDealsListView == null) {
        break missingId;
      }

      id = R.id.item_market_deals_see_all;
      LinearLayout itemMarketDealsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketDealsSeeAll == null) {
        break missingId;
      }

      id = R.id.item_market_deals_see_all_2;
      LinearLayout itemMarketDealsSeeAll2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketDealsSeeAll2 == null) {
        break missingId;
      }

      id = R.id.item_market_deals_see_all_text;
      FontTextView itemMarketDealsSeeAllText = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketDealsSeeAllText == null) {
        break missingId;
      }

      id = R.id.item_market_deals_see_all_text_2;
      FontTextView itemMarketDealsSeeAllText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketDealsSeeAllText2 == null) {
        break missingId;
      }

      id = R.id.item_market_deals_v_bottom_line_divider;
      View itemMarketDealsVBottomLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketDealsVBottomLineDivider == null) {
        break missingId;
      }

      // The root is passed twice as the same object: once for the private rootView returned by
      // getRoot, and once for the public itemMarketDealsContainer.
      return new ItemMarketDealsBinding((LinearLayout) rootView, itemMarketDealsCategoryName,
          itemMarketDealsContainer, itemMarketDealsHeader, itemMarketDealsListView,
          itemMarketDealsSeeAll, itemMarketDealsSeeAll2, itemMarketDealsSeeAllText,
          itemMarketDealsSeeAllText2, itemMarketDealsVBottomLineDivider);
    }
    // getResourceName gives the full package:type/entry name of whichever id was assigned last
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
