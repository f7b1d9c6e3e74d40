/*
 * Binds the country-code chooser layout to typed view references: a top bar holding a toolbar, a
 * title and a search button, a search bar, and an indexed fast-scroll list. Both inflate methods
 * feed a new root into bind, and bind can also wrap a root a caller already holds. bind fetches
 * each of the six children by id, stops at the first missing one and reports it by resource name.
 * On success, the root and all six children are held in final fields. getRoot hands back the
 * RelativeLayout passed to bind.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.GoSellSearchBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * Unlike the root, every child is found by id inside the root, so an instance exists only when all
 * six were found.
 */
public final class FragmentChooseCountryCodeListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton fragmentChooseCountryCodeListLayoutBtnSearch;

  @NonNull
  public final IndexFastScrollRecyclerView fragmentChooseCountryCodeListLayoutRvList;

  @NonNull
  public final GoSellSearchBar fragmentChooseCountryCodeListLayoutSearchBar;

  @NonNull
  public final Toolbar fragmentChooseCountryCodeListLayoutToolbar;

  @NonNull
  public final FrameLayout fragmentChooseCountryCodeListLayoutTopbar;

  @NonNull
  public final FontTextView fragmentChooseCountryCodeListLayoutTvTitle;

  private FragmentChooseCountryCodeListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton fragmentChooseCountryCodeListLayoutBtnSearch,
      @NonNull IndexFastScrollRecyclerView fragmentChooseCountryCodeListLayoutRvList,
      @NonNull GoSellSearchBar fragmentChooseCountryCodeListLayoutSearchBar,
      @NonNull Toolbar fragmentChooseCountryCodeListLayoutToolbar,
      @NonNull FrameLayout fragmentChooseCountryCodeListLayoutTopbar,
      @NonNull FontTextView fragmentChooseCountryCodeListLayoutTvTitle) {
    this.rootView = rootView;
    this.fragmentChooseCountryCodeListLayoutBtnSearch = fragmentChooseCountryCodeListLayoutBtnSearch;
    this.fragmentChooseCountryCodeListLayoutRvList = fragmentChooseCountryCodeListLayoutRvList;
    this.fragmentChooseCountryCodeListLayoutSearchBar = fragmentChooseCountryCodeListLayoutSearchBar;
    this.fragmentChooseCountryCodeListLayoutToolbar = fragmentChooseCountryCodeListLayoutToolbar;
    this.fragmentChooseCountryCodeListLayoutTopbar = fragmentChooseCountryCodeListLayoutTopbar;
    this.fragmentChooseCountryCodeListLayoutTvTitle = fragmentChooseCountryCodeListLayoutTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form leaves the root detached and without parent layout params. Use the
   * three-argument form when the root will live inside a known container.
   */
  @NonNull
  public static FragmentChooseCountryCodeListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCountryCodeListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent is passed only so layout params come from it.
    // The optional addView afterwards attaches the root, and bind then reads children from the
    // same root either way.
    View root = inflater.inflate(R.layout.fragment_choose_country_code_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCountryCodeListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: search button, list, search bar, toolbar, top bar, title. If both
    // the search bar and the toolbar are missing, the search bar is reached first, so it is the
    // only id reported.
    missingId: {
      // Assigning id before each search is what lets the code after the labelled block report
      // which view was missing without tracking it separately.
      id = R.id.fragment_choose_country_code_list_layout_btn_search;
      ImageButton fragmentChooseCountryCodeListLayoutBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseCountryCodeListLayoutBtnSearch == null) {
        break missingId;
      }

      id = R.id.fragment_choose_country_code_list_layout_rv_list;
      // The list must be the fast-scroll type from the imported library. A plain RecyclerView with
      // this id would fail to match that type instead of returning null.
      IndexFastScrollRecyclerView fragmentChooseCountryCodeListLayoutRvList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseCountryCodeListLayoutRvList == null) {
        break missingId;
      }

      id = R.id.fragment_choose_country_code_list_layout_search_bar;
      GoSellSearchBar fragmentChooseCountryCodeListLayoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseCountryCodeListLayoutSearchBar == null) {
        break missingId;
      }

      id = R.id.fragment_choose_country_code_list_layout_toolbar;
      Toolbar fragmentChooseCountryCodeListLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseCountryCodeListLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_choose_country_code_list_layout_topbar;
      FrameLayout fragmentChooseCountryCodeListLayoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseCountryCodeListLayoutTopbar == null) {
        break missingId;
      }

      id = R.id.fragment_choose_country_code_list_layout_tv_title;
      FontTextView fragmentChooseCountryCodeListLayoutTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseCountryCodeListLayoutTvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast. By this point every lookup has succeeded,
      // so all six child references are non-null.
      return new FragmentChooseCountryCodeListLayoutBinding((RelativeLayout) rootView,
          fragmentChooseCountryCodeListLayoutBtnSearch, fragmentChooseCountryCodeListLayoutRvList,
          fragmentChooseCountryCodeListLayoutSearchBar, fragmentChooseCountryCodeListLayoutToolbar,
          fragmentChooseCountryCodeListLayoutTopbar, fragmentChooseCountryCodeListLayoutTvTitle);
    }
    // Control reaches here only through a break, and id still holds the id whose lookup returned
    // null. That id is converted to its resource name so the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
