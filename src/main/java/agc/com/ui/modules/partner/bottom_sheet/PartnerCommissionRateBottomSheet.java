/*
 * Lists a partner's commissions under three column headers and opens
 * PartnerCommissionDetailBottomSheet for the row the user taps. The commissions arrive through
 * setData, which must be called before the view is built because the adapter receives the list
 * once, in initRecyclerView. The sheet opens fully expanded with dragging turned off.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.partner.PartnerCommissionAdapter;
import agc.com.ui.modules.partner.model.PartnerCommission;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class PartnerCommissionRateBottomSheet extends BaseBottomSheetDialogFragment {

    @BindView(R.id.rcPartnerCommission)
    RecyclerView rcPartnerCommission;
    @BindView(R.id.tvCommissionName)
    TextView tvCommissionName;
    @BindView(R.id.tvCommissionType)
    TextView tvCommissionType;
    @BindView(R.id.tvCommissionRate)
    TextView tvCommissionRate;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Only setData fills this list, and it only appends, so two calls show both lists one after
     * the other.
     */
    private final ArrayList<PartnerCommission> commissions = new ArrayList<>();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setExpand(true);
        setDisableDragging(true);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected void initView() {
        // replaceFirst turns the first space into a line break, for example "Commission name" into
        // "Commission\nname". A header with no space is unchanged.
        tvCommissionName.setText(getResources().getString(R.string.partner_commission_name).replaceFirst(" ", "\n"));
        tvCommissionType.setText(getResources().getString(R.string.partner_commission_type).replaceFirst(" ", "\n"));
        tvCommissionRate.setText(getResources().getString(R.string.partner_commission_rate).replaceFirst(" ", "\n"));
        ivClose.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                dismiss();
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter needs a BaseActivity. Under any other host, or with no activity, the list
        // gets no adapter and shows nothing.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            PartnerCommissionAdapter partnerCommissionAdapter = new PartnerCommissionAdapter((BaseActivity) getActivity());
            rcPartnerCommission.setLayoutManager(layoutManager);
            rcPartnerCommission.setAdapter(partnerCommissionAdapter);
            partnerCommissionAdapter.setData(commissions);
            partnerCommissionAdapter.setListener(this::openCommissionDetailBottomSheet);
        }
    }

    public void setData(List<PartnerCommission> commissions) {
        this.commissions.addAll(commissions);
    }

    private void openCommissionDetailBottomSheet(PartnerCommission commission) {
        PartnerCommissionDetailBottomSheet bottomSheet = PartnerCommissionDetailBottomSheet.newInstance(commission);
        // The detail sheet goes on the activity's fragment manager, not this sheet's child
        // manager. getTag() on a fragment not yet added is null, so it is shown without a tag.
        bottomSheet.show(requireActivity().getSupportFragmentManager(), bottomSheet.getTag());
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_bottom_sheet_partner_commission_rate;
    }
}
