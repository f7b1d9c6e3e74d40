/*
 * Bottom sheet that lists an order's costs. initView reads a parcelable list of OrderCostModel
 * from the arguments under COST_LIST and hands it to a CostListAdapter, and the close icon
 * dismisses the sheet.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet;

import agc.com.R;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.home.model.OrderCostModel;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

public class CostListBottomSheet extends BaseBottomSheetDialogFragment {

    /**
     * Argument key for the cost list; if nothing is stored under it, the adapter gets null and
     * shows no rows.
     */
    public static String COST_LIST = "COST_LIST";

    @BindView(R.id.rv_cost_list)
    RecyclerView rvCostList;

    @Override
    protected void initView() {
        // With no arguments, the list gets no adapter at all.
        if (getArguments() == null) {
            return;
        }

        ArrayList<OrderCostModel> listData = getArguments().getParcelableArrayList(COST_LIST);

        CostListAdapter adapter = new CostListAdapter(listData);
        rvCostList.setHasFixedSize(true);
        rvCostList.setAdapter(adapter);
    }

    @OnClick(R.id.ivClose)
    void onCloseClicked() {
        dismiss();
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_cost_list;
    }
}
