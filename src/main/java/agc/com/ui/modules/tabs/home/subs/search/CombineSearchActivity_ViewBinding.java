/*
 * Connects the search activity's fields to the views in its layout by resource id and releases
 * them again. A binding is created with the activity, and optionally a root view, and fills every
 * listed field at once. unbind() nulls those same fields and drops the activity reference, so one
 * binding can be unbound exactly once. Adding a view field to the activity means adding it to both
 * the constructor and unbind().
 */
package agc.com.ui.modules.tabs.home.subs.search;

import agc.com.R;
import agc.com.ui.widget.GoSellSearchBar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CombineSearchActivity_ViewBinding implements Unbinder {
  private CombineSearchActivity target;

  /**
   * Without an explicit root, views are looked up from the window's decor view, so the activity's
   * content view must already be set.
   */
  public CombineSearchActivity_ViewBinding(CombineSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the id to exist under source and the view to be of the given class; the
   * quoted field name is used only in the failure message, so a layout lacking any of these ids
   * makes construction fail.
   */
  public CombineSearchActivity_ViewBinding(CombineSearchActivity target, View source) {
    this.target = target;

    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", GoSellSearchBar.class);
    target.mFlMainContent = Utils.findRequiredViewAsType(source, R.id.fl_main_content, "field 'mFlMainContent'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_search_combine, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvSearchResults = Utils.findRequiredViewAsType(source, R.id.rv_search_results, "field 'mRvSearchResults'", RecyclerView.class);
    target.mHashTagWrapper = Utils.findRequiredViewAsType(source, R.id.rl_hash_tag_wrapper, "field 'mHashTagWrapper'", RelativeLayout.class);
    target.lvSearchHistory = Utils.findRequiredViewAsType(source, R.id.lvSearchHistory, "field 'lvSearchHistory'", ListView.class);
    target.mBtnClearAllHashTags = Utils.findRequiredViewAsType(source, R.id.btn_clear_all_hash_tag, "field 'mBtnClearAllHashTags'", TextView.class);
    target.llNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.llNoSearchHistory, "field 'llNoSearchHistory'", LinearLayout.class);
    target.rlSearchResultContainer = Utils.findRequiredViewAsType(source, R.id.rlSearchResultContainer, "field 'rlSearchResultContainer'", RelativeLayout.class);
    target.rlSearchHistoryContainer = Utils.findRequiredViewAsType(source, R.id.rlSearchHistoryContainer, "field 'rlSearchHistoryContainer'", RelativeLayout.class);
    target.rlvSuggestions = Utils.findRequiredViewAsType(source, R.id.rlvSuggestions, "field 'rlvSuggestions'", RecyclerView.class);
    target.rlSearchSuggestionContainer = Utils.findRequiredViewAsType(source, R.id.rlSearchSuggestionContainer, "field 'rlSearchSuggestionContainer'", RelativeLayout.class);
    target.rlSearchSuggestionResultContainer = Utils.findRequiredViewAsType(source, R.id.rlSearchSuggestionResultContainer, "field 'rlSearchSuggestionResultContainer'", RelativeLayout.class);
    target.llNoResultFound = Utils.findRequiredViewAsType(source, R.id.llNoResultFound, "field 'llNoResultFound'", LinearLayout.class);
    target.ivSuggestionLoading = Utils.findRequiredViewAsType(source, R.id.ivSuggestionLoading, "field 'ivSuggestionLoading'", ImageView.class);
    target.pbLoadingMore = Utils.findRequiredViewAsType(source, R.id.pbLoadingMore, "field 'pbLoadingMore'", ProgressBar.class);
    target.icSearchGridView = Utils.findRequiredViewAsType(source, R.id.icSearchGridView, "field 'icSearchGridView'", ImageView.class);
    target.icSearchListView = Utils.findRequiredViewAsType(source, R.id.icSearchListView, "field 'icSearchListView'", ImageView.class);
    target.llViewTypeContainer = Utils.findRequiredViewAsType(source, R.id.llViewTypeContainer, "field 'llViewTypeContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CombineSearchActivity target = this.target;
    // The stored target doubles as the bound-state marker: null means unbind already ran, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer holds the activity.
    this.target = null;

    // Nulling every view field lets the view tree be released even if the activity object lives
    // on; any later use of these fields in the activity will find null.
    target.mSearchBar = null;
    target.mFlMainContent = null;
    target.mRefreshLayout = null;
    target.mRvSearchResults = null;
    target.mHashTagWrapper = null;
    target.lvSearchHistory = null;
    target.mBtnClearAllHashTags = null;
    target.llNoSearchHistory = null;
    target.rlSearchResultContainer = null;
    target.rlSearchHistoryContainer = null;
    target.rlvSuggestions = null;
    target.rlSearchSuggestionContainer = null;
    target.rlSearchSuggestionResultContainer = null;
    target.llNoResultFound = null;
    target.ivSuggestionLoading = null;
    target.pbLoadingMore = null;
    target.icSearchGridView = null;
    target.icSearchListView = null;
    target.llViewTypeContainer = null;
  }
}
