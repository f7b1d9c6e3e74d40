/*
 * Provides a full-screen counterpart of ChooseItemsListDialogFragment. showFragment builds the
 * chooser, configures it and puts it into a container through a fragment transaction. initView
 * later binds the caller's ChooseItemsAdapter to the list and scrolls to a selected item. An
 * optional search mode swaps the toolbar for a search bar, and each typed keyword goes to the
 * adapter's doSearch. The back icon and a single-choice pick both call selfBackPress, and
 * onFragmentBackPress resets the search and hands the adapter's selected id set to the listener.
 */
package agc.com.ui.general.fragment;

import agc.com.R;
import agc.com.ui.general.adapter.ChooseItemsAdapter;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.model.ChooseItemModel;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.GoSellSearchBar;
import agc.com.ui.widget.ListDividerItemDecoration;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashSet;

public class ChooseItemsListFragment extends BaseFragment {
    public static final String TAG = "ChooseItemsListFragment";
    private String mTitle;
    private ChooseItemsAdapter mChooseItemsAdapter;
    /**
     * Uses the dialog's listener type, so both choosers report selections the same way.
     */
    private ChooseItemsListDialogFragment.ChooseItemSelectionChangeListener mListener;
    private boolean isAutoDismissWhenSingleChoice = false;
    /**
     * Decides only whether the search button is shown; the search bar listener is attached either
     * way.
     */
    private boolean isEnableSearch = false;

    @BindView(R.id.fragment_choose_items_list_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_choose_items_list_tv_title)
    FontTextView tvTitle;
    @BindView(R.id.fragment_choose_items_list_rv_list)
    RecyclerView rvList;
    @BindView(R.id.fragment_choose_items_list_btn_search)
    ImageButton btnSearch;
    @BindView(R.id.fragment_choose_items_list_search_bar)
    GoSellSearchBar mSearchBar;

    public ChooseItemsListFragment() {
    }

    public void setAutoDismissWhenSingleChoice(boolean autoDismissWhenSingleChoice) {
        isAutoDismissWhenSingleChoice = autoDismissWhenSingleChoice;
    }

    public void setEnableSearch(boolean enableSearch) {
        isEnableSearch = enableSearch;
    }

    /**
     * Called from initView after the views exist, because it touches the bound button and search
     * bar.
     */
    private void initSearchView() {
        if (isEnableSearch) {
            btnSearch.setVisibility(View.VISIBLE);
        } else {
            btnSearch.setVisibility(View.GONE);
        }

        mSearchBar.setListener(new GoSellSearchBar.OnBeecowSearchBarListener() {
            @Override
            public void onSearchInTyping(String keyword) {
                // Each typed change filters the adapter again with the current keyword.
                mChooseItemsAdapter.doSearch(keyword);
            }

            @Override
            public void onSubmit(String keyword) {

            }

            @Override
            public void onClick() {
            }

            // Reverses btnSearchClicked: it hides the bar, restores the toolbar and asks for the
            // soft keyboard to be hidden. The cast requires the fragment's context to be an
            // Activity.
            @Override
            public void onCancelSearch() {
                mSearchBar.setVisibility(View.GONE);
                mSearchBar.clearFocusSearch();
                toolbar.setVisibility(View.VISIBLE);
                ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        });
    }

    @OnClick(R.id.fragment_choose_items_list_btn_search)
    public void btnSearchClicked() {
        mSearchBar.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);
        mSearchBar.showKeyboard();
        mSearchBar.requestFocusSearch();
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setListener(ChooseItemsListDialogFragment.ChooseItemSelectionChangeListener listener) {

        mListener = listener;
    }

    public void setChooseItemsAdapter(ChooseItemsAdapter chooseItemsAdapter) {
        mChooseItemsAdapter = chooseItemsAdapter;
        // The auto-close hook is added only for single-choice adapters, and only if the flag was
        // set before this call, as showFragment does.
        if (isAutoDismissWhenSingleChoice && !chooseItemsAdapter.isMultipleChoice()) {
            chooseItemsAdapter.setListener(new ChooseItemsAdapter.ChooseItemsAdapterItemSelectedListener() {
                @Override
                public void onChooseItemsAdapterItemSelected(int position, ChooseItemModel item, HashSet<Long> itemIdSelectedSet) {
                    ChooseItemsListFragment.this.selfBackPress();
                }

                @Override
                public void onAdapterSizeChanged(int size) {
                    // A size of 0 hides the list and any positive size, such as 5, shows it again.
                    // This listener exists only in auto-dismiss single-choice mode.
                    if (size > 0) {
                        rvList.setVisibility(View.VISIBLE);
                    } else {
                        rvList.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public static ChooseItemsListFragment newInstance() {
        return new ChooseItemsListFragment();
    }

    /**
     * The settings go in before the adapter, since setChooseItemsAdapter reads the auto-dismiss
     * flag, and replace removes whatever fragment occupied fragmentPlaceId. commit is
     * asynchronous, so the returned fragment's views are not ready when this method returns.
     */
    public static ChooseItemsListFragment showFragment(FragmentManager fragmentManager, int fragmentPlaceId, String title, ChooseItemsAdapter chooseItemsAdapter, boolean isAutoDismissWhenSingleChoice, boolean enableSearch, ChooseItemsListDialogFragment.ChooseItemSelectionChangeListener listener) {
        ChooseItemsListFragment chooseItemsListFragment = ChooseItemsListFragment.newInstance();
        chooseItemsListFragment.setAutoDismissWhenSingleChoice(isAutoDismissWhenSingleChoice);
        chooseItemsListFragment.setEnableSearch(enableSearch);
        chooseItemsListFragment.setTitle(title);
        chooseItemsListFragment.setChooseItemsAdapter(chooseItemsAdapter);
        chooseItemsListFragment.setListener(listener);
        fragmentManager.beginTransaction().replace(fragmentPlaceId, chooseItemsListFragment).commit();
        return chooseItemsListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseItemsListFragment.this.selfBackPress();
            }
        });

        tvTitle.setText(mTitle);

        initSearchView();

        rvList.setHasFixedSize(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mChooseItemsAdapter);
        rvList.addItemDecoration(new ListDividerItemDecoration(getContext(),
                R.drawable.item_choose_folder_line_divider_taxonomy));

        // HashSet has no defined order, so which selected id counts as first is unspecified. An
        // empty set scrolls nothing, and a null first id skips scrolling entirely.
        if (mChooseItemsAdapter.getItemIdSelectedSet() != null) {
            for (Long itemId : mChooseItemsAdapter.getItemIdSelectedSet()) {
                if (itemId != null) {
                    rvList.scrollToPosition(mChooseItemsAdapter.findIndexById(itemId));
                }
                // only the first selected item is scrolled to
                break;
            }
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        // Passes an empty keyword to doSearch before reporting, so the adapter's search state is
        // reset before the listener reads the selected ids.
        mChooseItemsAdapter.doSearch("");
        if (mListener != null) {
            mListener.onChooseItemSelectionChange(mChooseItemsAdapter.getItemIdSelectedSet());
        }
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_choose_items_list_layout;
    }
}
