/*
 * Wraps the item_market_product_detail_comment layout, whose only bound view is its root
 * LinearLayout, exposed both through getRoot and a public field; inflate hands the new root to
 * bind, which does no id lookups and only casts it.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemMarketProductDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so a change made through either reference affects the
   * same single view.
   */
  @NonNull
  public final LinearLayout itemMarketProductDetailCommentRoot;

  private ItemMarketProductDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMarketProductDetailCommentRoot) {
    this.rootView = rootView;
    this.itemMarketProductDetailCommentRoot = itemMarketProductDetailCommentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketProductDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketProductDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent.
    // Attaching, when asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_market_product_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketProductDetailCommentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, and casting null succeeds. Without this
    // test, a null root would give a binding whose fields are null, instead of failing here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    LinearLayout itemMarketProductDetailCommentRoot = (LinearLayout) rootView;

    return new ItemMarketProductDetailCommentBinding((LinearLayout) rootView,
        itemMarketProductDetailCommentRoot);
  }
}
