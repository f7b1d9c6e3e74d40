/*
 * Collects the views of the product promotion gift screen: the action bar, the overlay, no-service
 * and container layouts, a refreshable product list, a loading bar, a confirm button area and a
 * no-internet widget. Either inflate method loads R.layout.fragment_product_promotion_gift and
 * hands the root to bind. bind searches for fourteen children in a fixed order and throws on the
 * first one that is absent. Only a fully resolved instance is built, and getRoot returns the
 * RelativeLayout that was bound.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.NoInternetConnectionView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductPromotionGiftBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActionBarIconLeft;

  @NonNull
  public final LinearLayout llConfirmButtonPromotionList;

  @NonNull
  public final ProgressBar pbLoadingPromotion;

  @NonNull
  public final RelativeLayout rlActionBarPromotionGift;

  @NonNull
  public final RelativeLayout rlBgOverlayPromotion;

  /**
   * Declared and looked up as a LinearLayout; if the layout used another class for this id, bind
   * would fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout rlDescPromotionGift;

  @NonNull
  public final RelativeLayout rlNoServicePromotion;

  @NonNull
  public final RelativeLayout rlProductListPromotionGiftContainer;

  @NonNull
  public final RelativeLayout rlPromotionMainScreenContainer;

  @NonNull
  public final RecyclerView rvProductPromotionGiftList;

  /**
   * Holds the SwipeRefreshLayout itself; the product list is found separately by its own id.
   */
  @NonNull
  public final SwipeRefreshLayout srlProductPromotionGiftRefreshLayout;

  @NonNull
  public final TextView tvActionBarTitle;

  @NonNull
  public final TextView tvConfirmButtonPromotionList;

  @NonNull
  public final NoInternetConnectionView widgetNoInternetPromotion;

  /**
   * Only bind calls this, after all fourteen searches return non-null, so every field is set
   * whenever an instance exists.
   */
  private FragmentProductPromotionGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActionBarIconLeft, @NonNull LinearLayout llConfirmButtonPromotionList,
      @NonNull ProgressBar pbLoadingPromotion, @NonNull RelativeLayout rlActionBarPromotionGift,
      @NonNull RelativeLayout rlBgOverlayPromotion, @NonNull LinearLayout rlDescPromotionGift,
      @NonNull RelativeLayout rlNoServicePromotion,
      @NonNull RelativeLayout rlProductListPromotionGiftContainer,
      @NonNull RelativeLayout rlPromotionMainScreenContainer,
      @NonNull RecyclerView rvProductPromotionGiftList,
      @NonNull SwipeRefreshLayout srlProductPromotionGiftRefreshLayout,
      @NonNull TextView tvActionBarTitle, @NonNull TextView tvConfirmButtonPromotionList,
      @NonNull NoInternetConnectionView widgetNoInternetPromotion) {
    this.rootView = rootView;
    this.ivActionBarIconLeft = ivActionBarIconLeft;
    this.llConfirmButtonPromotionList = llConfirmButtonPromotionList;
    this.pbLoadingPromotion = pbLoadingPromotion;
    this.rlActionBarPromotionGift = rlActionBarPromotionGift;
    this.rlBgOverlayPromotion = rlBgOverlayPromotion;
    this.rlDescPromotionGift = rlDescPromotionGift;
    this.rlNoServicePromotion = rlNoServicePromotion;
    this.rlProductListPromotionGiftContainer = rlProductListPromotionGiftContainer;
    this.rlPromotionMainScreenContainer = rlPromotionMainScreenContainer;
    this.rvProductPromotionGiftList = rvProductPromotionGiftList;
    this.srlProductPromotionGiftRefreshLayout = srlProductPromotionGiftRefreshLayout;
    this.tvActionBarTitle = tvActionBarTitle;
    this.tvConfirmButtonPromotionList = tvConfirmButtonPromotionList;
    this.widgetNoInternetPromotion = widgetNoInternetPromotion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach; use it when the caller will
   * place the view itself.
   */
  @NonNull
  public static FragmentProductPromotionGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductPromotionGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root element comes from the layout file, and bind casts it to RelativeLayout, so the
    // layout's root must be that class or a subclass.
    View root = inflater.inflate(R.layout.fragment_product_promotion_gift, parent, false);
    // Adds the view as the parent's last child; passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one made by inflate, as long as its root
   * is a RelativeLayout.
   */
  @NonNull
  public static FragmentProductPromotionGiftBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step leaves this block by break, with id naming the absent view;
    // success leaves it by return, so the code after it runs only on failure.
    missingId: {
      // Search order decides which id is reported when several are missing: with both the left
      // icon and the title absent, the message names ivActionBarIconLeft.
      id = R.id.ivActionBarIconLeft;
      ImageView ivActionBarIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBarIconLeft == null) {
        break missingId;
      }

      id = R.id.ll_confirm_button_promotion_list;
      LinearLayout llConfirmButtonPromotionList = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmButtonPromotionList == null) {
        break missingId;
      }

      id = R.id.pb_loading_promotion;
      ProgressBar pbLoadingPromotion = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingPromotion == null) {
        break missingId;
      }

      id = R.id.rl_action_bar_promotion_gift;
      RelativeLayout rlActionBarPromotionGift = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBarPromotionGift == null) {
        break missingId;
      }

      id = R.id.rl_bg_overlay_promotion;
      RelativeLayout rlBgOverlayPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rlBgOverlayPromotion == null) {
        break missingId;
      }

      id = R.id.rl_desc_promotion_gift;
      LinearLayout rlDescPromotionGift = ViewBindings.findChildViewById(rootView, id);
      if (rlDescPromotionGift == null) {
        break missingId;
      }

      id = R.id.rl_no_service_promotion;
      RelativeLayout rlNoServicePromotion = ViewBindings.findChildViewById(rootView, id);
      if (rlNoServicePromotion == null) {
        break missingId;
      }

      id = R.id.rl_product_list_promotion_gift_container;
      RelativeLayout rlProductListPromotionGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlProductListPromotionGiftContainer == null) {
        break missingId;
      }

      id = R.id.rl_promotion_main_screen_container;
      RelativeLayout rlPromotionMainScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPromotionMainScreenContainer == null) {
        break missingId;
      }

      id = R.id.rv_product_promotion_gift_list;
      RecyclerView rvProductPromotionGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductPromotionGiftList == null) {
        break missingId;
      }

      id = R.id.srl_product_promotion_gift_refresh_layout;
      SwipeRefreshLayout srlProductPromotionGiftRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlProductPromotionGiftRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvActionBarTitle;
      TextView tvActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_button_promotion_list;
      TextView tvConfirmButtonPromotionList = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmButtonPromotionList == null) {
        break missingId;
      }

      // Last check; once it passes, every local is non-null and the return below is reached.
      id = R.id.widget_no_internet_promotion;
      NoInternetConnectionView widgetNoInternetPromotion = ViewBindings.findChildViewById(rootView, id);
      if (widgetNoInternetPromotion == null) {
        break missingId;
      }

      return new FragmentProductPromotionGiftBinding((RelativeLayout) rootView,
          ivActionBarIconLeft, llConfirmButtonPromotionList, pbLoadingPromotion,
          rlActionBarPromotionGift, rlBgOverlayPromotion, rlDescPromotionGift,
          rlNoServicePromotion, rlProductListPromotionGiftContainer,
          rlPromotionMainScreenContainer, rvProductPromotionGiftList,
          srlProductPromotionGiftRefreshLayout, tvActionBarTitle, tvConfirmButtonPromotionList,
          widgetNoInternetPromotion);
    }
    // Builds the message from the resource entry name, so a layout missing only
    // widget_no_internet_promotion throws NullPointerException naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
