/*
 * Binds one suggestion keyword row. It finds the keyword and category text views and sets them on
 * the holder. It also attaches a debouncing click listener to the row layout that calls the
 * holder's itemClicked. ButterKnife.bind in the KeywordViewHolder constructor creates this
 * binding.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchSuggestionAdapter$KeywordViewHolder_ViewBinding implements Unbinder {
  private SearchSuggestionAdapter.KeywordViewHolder target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View itemLayout;

  public SearchSuggestionAdapter$KeywordViewHolder_ViewBinding(final SearchSuggestionAdapter.KeywordViewHolder target,
                                                               View source) {
    this.target = target;

    target.mTxtKeyword = Utils.findRequiredViewAsType(source, R.id.item_search_suggestion_keyword_text, "field 'mTxtKeyword'", FontTextView.class);
    target.mTxtCategory = Utils.findRequiredViewAsType(source, R.id.item_search_suggestion_keyword_category, "field 'mTxtCategory'", FontTextView.class);
    View view = Utils.findRequiredView(source, R.id.item_search_suggestion_keyword_layout, "method 'itemClicked'");
    itemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchSuggestionAdapter.KeywordViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtKeyword = null;
    target.mTxtCategory = null;

    // Detaching the listener stops later taps from calling into the released holder.
    itemLayout.setOnClickListener(null);
    itemLayout = null;
  }
}
