/*
 * Wraps the item-chooser list layout in one object with typed references to its top bar, toolbar,
 * title, search button, search bar and plain RecyclerView list. inflate creates the root,
 * optionally adds it to a parent, and passes it to bind. bind looks up the six children in a fixed
 * order, so the first missing child ends the lookup and is named in the exception. The constructor
 * only stores the found views, so the fields always refer to views inside the bound root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders; creating one never changes the views it references.
 */
public final class FragmentChooseItemsListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton fragmentChooseItemsListBtnSearch;

  @NonNull
  public final RecyclerView fragmentChooseItemsListRvList;

  @NonNull
  public final GoSellSearchBar fragmentChooseItemsListSearchBar;

  @NonNull
  public final Toolbar fragmentChooseItemsListToolbar;

  @NonNull
  public final FrameLayout fragmentChooseItemsListTopbar;

  @NonNull
  public final FontTextView fragmentChooseItemsListTvTitle;

  private FragmentChooseItemsListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton fragmentChooseItemsListBtnSearch,
      @NonNull RecyclerView fragmentChooseItemsListRvList,
      @NonNull GoSellSearchBar fragmentChooseItemsListSearchBar,
      @NonNull Toolbar fragmentChooseItemsListToolbar,
      @NonNull FrameLayout fragmentChooseItemsListTopbar,
      @NonNull FontTextView fragmentChooseItemsListTvTitle) {
    this.rootView = rootView;
    this.fragmentChooseItemsListBtnSearch = fragmentChooseItemsListBtnSearch;
    this.fragmentChooseItemsListRvList = fragmentChooseItemsListRvList;
    this.fragmentChooseItemsListSearchBar = fragmentChooseItemsListSearchBar;
    this.fragmentChooseItemsListToolbar = fragmentChooseItemsListToolbar;
    this.fragmentChooseItemsListTopbar = fragmentChooseItemsListTopbar;
    this.fragmentChooseItemsListTvTitle = fragmentChooseItemsListTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseItemsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach yields a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseItemsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses the parent for layout params. The
    // explicit addView below decides attachment, and it assumes parent is non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_items_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseItemsListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every branch inside this block either breaks or returns, so the statements after it run only
    // when a lookup has failed.
    missingId: {
      // The search button is checked first. Because each step overwrites id, when the button is
      // missing the message names the button even if later children are missing too.
      id = R.id.fragment_choose_items_list_btn_search;
      ImageButton fragmentChooseItemsListBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseItemsListBtnSearch == null) {
        break missingId;
      }

      id = R.id.fragment_choose_items_list_rv_list;
      // This list is a plain RecyclerView. A view with this id that is not a RecyclerView would
      // not fit this field's type.
      RecyclerView fragmentChooseItemsListRvList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseItemsListRvList == null) {
        break missingId;
      }

      id = R.id.fragment_choose_items_list_search_bar;
      GoSellSearchBar fragmentChooseItemsListSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseItemsListSearchBar == null) {
        break missingId;
      }

      id = R.id.fragment_choose_items_list_toolbar;
      Toolbar fragmentChooseItemsListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseItemsListToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_choose_items_list_topbar;
      FrameLayout fragmentChooseItemsListTopbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseItemsListTopbar == null) {
        break missingId;
      }

      id = R.id.fragment_choose_items_list_tv_title;
      FontTextView fragmentChooseItemsListTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooseItemsListTvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. A root of another type passes every lookup above
      // and then fails at this cast with ClassCastException.
      return new FragmentChooseItemsListLayoutBinding((RelativeLayout) rootView,
          fragmentChooseItemsListBtnSearch, fragmentChooseItemsListRvList,
          fragmentChooseItemsListSearchBar, fragmentChooseItemsListToolbar,
          fragmentChooseItemsListTopbar, fragmentChooseItemsListTvTitle);
    }
    // id holds the id of the first lookup that returned null. getResourceName converts it to its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
