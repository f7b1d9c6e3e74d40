/*
 * Binds the item_search_suggestion_keyword layout to a RelativeLayout root holding two
 * FontTextViews and a LinearLayout, each found by ID. Either inflate overload ends in bind, which
 * returns a binding only when all three views exist. Otherwise it throws, naming the first absent
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchSuggestionKeywordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView itemSearchSuggestionKeywordCategory;

  @NonNull
  public final LinearLayout itemSearchSuggestionKeywordLayout;

  @NonNull
  public final FontTextView itemSearchSuggestionKeywordText;

  private ItemSearchSuggestionKeywordBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView itemSearchSuggestionKeywordCategory,
      @NonNull LinearLayout itemSearchSuggestionKeywordLayout,
      @NonNull FontTextView itemSearchSuggestionKeywordText) {
    this.rootView = rootView;
    this.itemSearchSuggestionKeywordCategory = itemSearchSuggestionKeywordCategory;
    this.itemSearchSuggestionKeywordLayout = itemSearchSuggestionKeywordLayout;
    this.itemSearchSuggestionKeywordText = itemSearchSuggestionKeywordText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root view itself. The addView below attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_suggestion_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionKeywordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run category, layout, text, and the first null breaks here with id still set to that
    // view's ID. For example, a missing text view leaves id at
    // R.id.item_search_suggestion_keyword_text.
    missingId: {
      id = R.id.item_search_suggestion_keyword_category;
      FontTextView itemSearchSuggestionKeywordCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchSuggestionKeywordCategory == null) {
        break missingId;
      }

      id = R.id.item_search_suggestion_keyword_layout;
      LinearLayout itemSearchSuggestionKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchSuggestionKeywordLayout == null) {
        break missingId;
      }

      id = R.id.item_search_suggestion_keyword_text;
      FontTextView itemSearchSuggestionKeywordText = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchSuggestionKeywordText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSearchSuggestionKeywordBinding((RelativeLayout) rootView,
          itemSearchSuggestionKeywordCategory, itemSearchSuggestionKeywordLayout,
          itemSearchSuggestionKeywordText);
    }
    // The numeric ID is turned into its resource name so the NullPointerException message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
