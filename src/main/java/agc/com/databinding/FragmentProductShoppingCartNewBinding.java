/*
 * Binds fragment_product_shopping_cart_new, a LinearLayout holding a SwipeRefreshLayout, a
 * RecyclerView and two included layouts. For each include, bind finds the include's root view by
 * id and passes it to that layout's own binding class. Those nested bindings are exposed through
 * llEmptyCart and subviewBottom, so the included views are reached one level down. Any required
 * view missing at this level stops binding with the name of its id.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_product_shopping_cart_new: the refreshable cart list, the included empty
 * state and the included bottom bar.
 */
public final class FragmentProductShoppingCartNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; the included views are reached through its own fields.
   */
  @NonNull
  public final LayoutShoppingCartEmptyBinding llEmptyCart;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final SubviewShoppingCartBottomBinding subviewBottom;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentProductShoppingCartNewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShoppingCartEmptyBinding llEmptyCart, @NonNull RecyclerView rvMain,
      @NonNull SubviewShoppingCartBottomBinding subviewBottom,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.llEmptyCart = llEmptyCart;
    this.rvMain = rvMain;
    this.subviewBottom = subviewBottom;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductShoppingCartNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductShoppingCartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_shopping_cart_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductShoppingCartNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.llEmptyCart;
      // Fetched as a plain View, because only its presence is checked here; what it contains is
      // left to the nested bind.
      View llEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCart == null) {
        break missingId;
      }
      // Runs before rvMain is looked up, so the included layout's own bind finishes its checks
      // before the rest of this layout is searched.
      LayoutShoppingCartEmptyBinding binding_llEmptyCart = LayoutShoppingCartEmptyBinding.bind(llEmptyCart);

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.subviewBottom;
      View subviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (subviewBottom == null) {
        break missingId;
      }
      SubviewShoppingCartBottomBinding binding_subviewBottom = SubviewShoppingCartBottomBinding.bind(subviewBottom);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw include views, so callers get typed access
      // to the included children.
      return new FragmentProductShoppingCartNewBinding((LinearLayout) rootView, binding_llEmptyCart,
          rvMain, binding_subviewBottom, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
