/*
 * Binds the views of the item_market_deal_product_the_same_segment layout to final typed fields,
 * so callers reach them without their own id lookups. Either inflate overload creates the view
 * tree and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * finds the redirect button, the list and the redirect title by id in a fixed order, and uses the
 * root itself as the container. A binding is returned only when all three lookups succeed;
 * otherwise bind throws an exception naming the first id it could not find.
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

public final class ItemMarketDealProductTheSameSegmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemMarketDealProductTheSameSegmentBtnRedirect;

  @NonNull
  public final RecyclerView itemMarketDealProductTheSameSegmentRcList;

  @NonNull
  public final FontTextView itemMarketDealProductTheSameSegmentTvRedirectTitle;

  /**
   * This is the same object as rootView. bind casts the root instead of looking it up, so changing
   * this field's type means changing the layout's top element.
   */
  @NonNull
  public final LinearLayout itemMarketDealsContainer;

  private ItemMarketDealProductTheSameSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemMarketDealProductTheSameSegmentBtnRedirect,
      @NonNull RecyclerView itemMarketDealProductTheSameSegmentRcList,
      @NonNull FontTextView itemMarketDealProductTheSameSegmentTvRedirectTitle,
      @NonNull LinearLayout itemMarketDealsContainer) {
    this.rootView = rootView;
    this.itemMarketDealProductTheSameSegmentBtnRedirect = itemMarketDealProductTheSameSegmentBtnRedirect;
    this.itemMarketDealProductTheSameSegmentRcList = itemMarketDealProductTheSameSegmentRcList;
    this.itemMarketDealProductTheSameSegmentTvRedirectTitle = itemMarketDealProductTheSameSegmentTvRedirectTitle;
    this.itemMarketDealsContainer = itemMarketDealsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketDealProductTheSameSegmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent and false returns a root that is not attached to anything and has no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketDealProductTheSameSegmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. With true it would
    // return parent, and bind would then search the wrong tree. The parent is still passed so the
    // inflater can build layout params that suit it.
    View root = inflater.inflate(R.layout.item_market_deal_product_the_same_segment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketDealProductTheSameSegmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_market_deal_product_the_same_segment_btn_redirect;
      RelativeLayout itemMarketDealProductTheSameSegmentBtnRedirect = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketDealProductTheSameSegmentBtnRedirect == null) {
        break missingId;
      }

      id = R.id.item_market_deal_product_the_same_segment_rc_list;
      RecyclerView itemMarketDealProductTheSameSegmentRcList = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketDealProductTheSameSegmentRcList == null) {
        break missingId;
      }

      id = R.id.item_market_deal_product_the_same_segment_tv_redirect_title;
      FontTextView itemMarketDealProductTheSameSegmentTvRedirectTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketDealProductTheSameSegmentTvRedirectTitle == null) {
        break missingId;
      }

      LinearLayout itemMarketDealsContainer = (LinearLayout) rootView;

      return new ItemMarketDealProductTheSameSegmentBinding((LinearLayout) rootView,
          itemMarketDealProductTheSameSegmentBtnRedirect, itemMarketDealProductTheSameSegmentRcList,
          itemMarketDealProductTheSameSegmentTvRedirectTitle, itemMarketDealsContainer);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. id
    // still holds the value assigned just before the break that left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
