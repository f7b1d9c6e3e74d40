/*
 * Shows a dialog that lists choosable items from a caller-supplied ChooseItemsAdapter, which holds
 * the items and the set of selected ids. Callers configure it through newInstance, which sets the
 * auto-dismiss flag before handing over the adapter; setChooseItemsAdapter reads that flag, so
 * reversing the order leaves auto-dismiss off. initView later attaches the same adapter to the
 * list. Whenever the dialog goes away, by the cancel icon, by a single-choice pick or otherwise,
 * onDismiss passes the adapter's selected id set to the listener.
 */
package agc.com.ui.general.fragment;

import agc.com.R;
import agc.com.ui.general.adapter.ChooseItemsAdapter;
import agc.com.ui.general.base.BaseDialogFragment;
import agc.com.ui.general.model.ChooseItemModel;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ListDividerItemDecoration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.HashSet;

public class ChooseItemsListDialogFragment extends BaseDialogFragment {
    public static final String TAG = "ChooseItemsListDialogFragment";
    private String mTitle;
    private ChooseItemsAdapter mChooseItemsAdapter;
    private ChooseItemSelectionChangeListener mListener;
    /**
     * When true and the adapter is single-choice, picking an item closes the dialog. Only
     * setChooseItemsAdapter reads it, so it must be set before that call.
     */
    private boolean isAutoDismissWhenSingleChoice = false;

    @BindView(R.id.fragment_choose_items_list_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_choose_items_list_tv_title)
    FontTextView tvTitle;
    @BindView(R.id.fragment_choose_items_list_rv_list)
    RecyclerView rvList;

    public ChooseItemsListDialogFragment() {
    }

    public void setAutoDismissWhenSingleChoice(boolean autoDismissWhenSingleChoice) {
        isAutoDismissWhenSingleChoice = autoDismissWhenSingleChoice;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.mipmap.ic_cancel);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss lets the close go through even after the host has saved
                // its state.
                ChooseItemsListDialogFragment.this.dismissAllowingStateLoss();
            }
        });

        tvTitle.setText(mTitle);
        rvList.setHasFixedSize(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mChooseItemsAdapter);
        rvList.addItemDecoration(new ListDividerItemDecoration(getContext(),
                R.drawable.item_choose_folder_line_divider_taxonomy));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onChooseItemSelectionChange(mChooseItemsAdapter.getItemIdSelectedSet());
        }
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setListener(ChooseItemSelectionChangeListener listener) {

        mListener = listener;
    }

    public void setChooseItemsAdapter(ChooseItemsAdapter beefriendTaxonomyAdapter) {
        mChooseItemsAdapter = beefriendTaxonomyAdapter;
        // Only single-choice adapters get this listener, so a pick in multiple-choice mode leaves
        // the dialog open.
        if (isAutoDismissWhenSingleChoice && !beefriendTaxonomyAdapter.isMultipleChoice()) {
            beefriendTaxonomyAdapter.setListener(new ChooseItemsAdapter.ChooseItemsAdapterItemSelectedListener() {
                @Override
                public void onChooseItemsAdapterItemSelected(int position, ChooseItemModel item, HashSet<Long> itemIdSelectedSet) {
                    ChooseItemsListDialogFragment.this.dismissAllowingStateLoss();
                }

                @Override
                public void onAdapterSizeChanged(int size) {
                    if (size > 0) {
                        rvList.setVisibility(View.VISIBLE);
                    } else {
                        rvList.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Applies the settings in the order setChooseItemsAdapter depends on: the flag first, then the
     * adapter.
     */
    public static ChooseItemsListDialogFragment newInstance(String title, ChooseItemsAdapter chooseItemsAdapter, boolean isAutoDismissWhenSingleChoice, ChooseItemSelectionChangeListener listener) {
        ChooseItemsListDialogFragment chooseItemsListDialogFragment = new ChooseItemsListDialogFragment();
        chooseItemsListDialogFragment.setAutoDismissWhenSingleChoice(isAutoDismissWhenSingleChoice);
        chooseItemsListDialogFragment.setTitle(title);
        chooseItemsListDialogFragment.setChooseItemsAdapter(chooseItemsAdapter);
        chooseItemsListDialogFragment.setListener(listener);
        return chooseItemsListDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.fragment_choose_items_list_layout;
    }

    /**
     * Receives the adapter's selected item ids when a chooser closes; ChooseItemsListFragment uses
     * the same type.
     */
    public interface ChooseItemSelectionChangeListener {
        void onChooseItemSelectionChange(HashSet<Long> itemIdSelectedSet);
    }
}
