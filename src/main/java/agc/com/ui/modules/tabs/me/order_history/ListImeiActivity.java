/*
 * Shows the IMEI serials of the order items passed in the launching intent as a plain list. The
 * back button and the system back key both leave the screen through the same path.
 */
package agc.com.ui.modules.tabs.me.order_history;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.me.order_history.model.OrderItemImei;
import agc.com.ui.modules.tabs.me.order_history.order_history_list.adapter.ListSelectedImeiAdapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

public class ListImeiActivity extends BaseActivity {

    public static final String LIST_IMEI = "LIST_IMEI";
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.rcv_imei_list)
    RecyclerView recyclerView;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_imei_selected_list;
    }

    @Override
    protected void initView() {
        header.setBackgroundColor(colorPrimaryConfig);
        // This is null when the intent has no LIST_IMEI extra. The fallback on the next line turns
        // that into an empty list, so the loop runs zero times and the adapter shows no rows.
        ArrayList<OrderItemImei> mList = getIntent().getParcelableArrayListExtra(LIST_IMEI);
        ArrayList<OrderItemImei> listImeiSelected = mList == null ? new ArrayList<>() : mList;
        ArrayList<String> listImeiString = new ArrayList<>();
        // Only each item's serial string reaches the adapter, in the same order. For example, two
        // items give a two-element string list.
        for (OrderItemImei i : listImeiSelected) {
            listImeiString.add(i.getImeiSerial());
        }
        ListSelectedImeiAdapter adapter = new ListSelectedImeiAdapter(listImeiString);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivityWithAnimation();
    }

    @OnClick(R.id.ib_back)
    void onBackClicked() {
        // Sends the header back button through onBackPressed, so both exits run
        // finishActivityWithAnimation after the superclass handling.
        onBackPressed();
    }
}
