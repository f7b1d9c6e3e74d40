/*
 * Shows the sort labels in a bottom sheet and reports one position back when the sheet closes. The
 * adapter's callback stores the tapped position in selectedPos, and onDismiss and onCancel both
 * hand that value to the listener, so nothing is sent while the user is still choosing. When no
 * item was tapped, the listener receives -1.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_collection_new;

import agc.com.R;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.home.adapter.SortListAdapter;
import agc.com.ui.widget.VerticalSpaceItemDecoration;
import agc.com.utils.AppUtils;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

public class SortOptionsBottomSheet extends BaseBottomSheetDialogFragment {
    @BindView(R.id.rv_sort_items)
    RecyclerView rvSortItems;
    private final ArrayList<String> listSort;
    private final SortListAdapter.OnSortItemListener listener;
    private final int colorRes;
    private SortListAdapter adapter;
    private int selectedPos = -1;

    public SortOptionsBottomSheet() {
        // The null list and null listener mean a sheet built this way reports nothing when it
        // closes.
        this(null, 0, null);
    }

    public SortOptionsBottomSheet(ArrayList<String> listSort, int colorRes, SortListAdapter.OnSortItemListener onSortItemListener) {
        this.listSort = listSort;
        this.colorRes = colorRes;
        this.listener = onSortItemListener;
    }

    @Override
    protected void initView() {
        // A sheet the system restores has no options; it closes, and the next tap opens a new one.
        if (listSort == null) {
            dismiss();
            return;
        }
        // Built once per sheet instance, so a rebuilt view reuses the same adapter and its list.
        if (adapter == null) {
            adapter = new SortListAdapter(listSort, colorRes, selectedPos -> this.selectedPos = selectedPos);
        }
        // The spacing is 12 dp converted to pixels for the current screen.
        rvSortItems.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(12f, getContext()), false));
        rvSortItems.setAdapter(adapter);
    }

    @OnClick(R.id.iv_close)
    void onCloseBtnClicked() {
        dismiss();
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_bottom_sheet_sort;
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Design_Light_BottomSheetDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onSortItemSelected(selectedPos);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onSortItemSelected(selectedPos);
        }
    }

    /**
     * The listener as callers write it: select receives the chosen position.
     */
    public interface SelectListener extends SortListAdapter.OnSortItemListener {
        void select(int position);

        @Override
        default void onSortItemSelected(int position) {
            select(position);
        }
    }
}
