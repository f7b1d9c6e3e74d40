/*
 * Shows one partner commission: its name, its rate, and a paged list of detail rows loaded by
 * CommissionDetailViewModel for that commission's id. The rate appears as a percentage when the
 * rate type is "PERCENTAGE" in any letter case, and as a currency amount otherwise. Network and
 * refresh states from the view model show or hide the loading dialog. Tapping a link in a row
 * hands the URL to the redirect center, which routes it to a screen.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;
import agc.com.theme_engine.GoSellUrlRedirectCenter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.partner.CommissionDetailViewModel;
import agc.com.ui.modules.partner.PartnerCommissionDetailAdapter;
import agc.com.ui.modules.partner.model.PartnerCommission;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.VerticalSpaceItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class PartnerCommissionDetailBottomSheet extends BaseBottomSheetDialogFragment {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    FontTextView tvTitle;
    @BindView(R.id.tvCommissionRateValue)
    TextView tvCommissionRateValue;
    @BindView(R.id.rvPartnerCommissionDetail)
    RecyclerView rvPartnerCommissionDetail;

    /**
     * Must be set through newInstance or setPartnerCommission before the view is built; it is kept
     * in the arguments too, so a sheet the system rebuilds reads it back from there in initView.
     */
    private PartnerCommission partnerCommission;
    PartnerCommissionDetailAdapter mAdapter;
    private CommissionDetailViewModel commissionDetailViewModel;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setExpand(true);
        setDisableDragging(true);
        // The view model is created here, scoped to this fragment, because initObserver later uses
        // it from initView.
        commissionDetailViewModel = new ViewModelProvider(this).get(CommissionDetailViewModel.class);
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Goes through setPartnerCommission, so the commission is also put into the arguments under
     * "PARTNER_COMMISSION".
     */
    public static PartnerCommissionDetailBottomSheet newInstance(PartnerCommission partnerCommission) {
        PartnerCommissionDetailBottomSheet dialog = new PartnerCommissionDetailBottomSheet();
        dialog.setPartnerCommission(partnerCommission);
        return dialog;
    }

    public void setPartnerCommission(PartnerCommission partnerCommission) {
        this.partnerCommission = partnerCommission;
        Bundle arguments = new Bundle();
        arguments.putParcelable("PARTNER_COMMISSION", partnerCommission);
        setArguments(arguments);
    }

    @Override
    protected void initView() {
        if (partnerCommission == null) {
            partnerCommission = requireArguments().getParcelable("PARTNER_COMMISSION");
        }
        ivClose.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                dismiss();
            }
        });
        tvTitle.setText(partnerCommission.getName());
        // A null rate is shown as 0.
        Double commissionRate = partnerCommission.getRate() != null ? partnerCommission.getRate().doubleValue() : 0.0;
        // A null rate type or any value other than "PERCENTAGE" is formatted as a price with a
        // currency symbol.
        if ("PERCENTAGE".equalsIgnoreCase(partnerCommission.getRateType())) {
            tvCommissionRateValue.setText(BCNumberFormat.formatDiscountPercent(commissionRate.doubleValue()) + "%");
        } else {
            tvCommissionRateValue.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, commissionRate));
        }
        // The list observer's callback uses mAdapter, which initRecyclerView creates right after.
        initObserver();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAdapter = new PartnerCommissionDetailAdapter();
        rvPartnerCommissionDetail.setLayoutManager(layoutManager);
        rvPartnerCommissionDetail.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(16.0F, getContext()), false));
        rvPartnerCommissionDetail.setAdapter(mAdapter);
        mAdapter.setListener(url -> GoSellUrlRedirectCenter.getInstance((BaseActivity) getActivity()).redirectUrlToScreen(url));
    }

    private void initObserver() {
        // The commission id is handed to the view model before its paged list is observed.
        commissionDetailViewModel.setCommissionId(partnerCommission.getId());
        commissionDetailViewModel.getPartnerCommissionDetailList().observe(getViewLifecycleOwner(), pagedList -> {
            mAdapter.submitList(pagedList);
        });

        commissionDetailViewModel.getNetworkState().observe(this, networkState -> {
            // SUCCESS or FAILED hides the loading dialog, and any other status shows it.
            if (networkState.getStatus()==NetworkState.Status.SUCCESS||networkState.getStatus()==NetworkState.Status.FAILED) {
               hideLoadingDialog();
            } else {
                showLoadingDialog();
            }
        });
        // Only RUNNING shows the dialog. Statuses other than the three tested leave it as it is.
        commissionDetailViewModel.getRefreshState().observe(this, networkState -> {
            if (NetworkState.Status.FAILED == networkState.getStatus()) {
                hideLoadingDialog();
            } else if (NetworkState.Status.SUCCESS == networkState.getStatus()) {
                hideLoadingDialog();
            } else if (NetworkState.Status.RUNNING == networkState.getStatus()) {
                showLoadingDialog();
            }
        });
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_bottom_sheet_partner_commission_detail;
    }
}
