/*
 * Bottom sheet that shows bank transfer details after an order completes: the group id, a transfer
 * content string, the order ids and the total amount. Callers set the group id, phone number,
 * order ids and total through the setters before the sheet is shown. initView reads those fields
 * once to fill the views. Tapping the content copies it to the clipboard and shows a short success
 * snackbar, and the close icon dismisses the sheet.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet;

import agc.com.R;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

public class BankTransferContentOrderCompleteBottomSheet extends BaseBottomSheetDialogFragment {

    @BindView(R.id.tvBcOrderGroupId)
    TextView tvBcOrderGroupId;

    @BindView(R.id.tvContent)
    TextView tvBankContent;

    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;

    @BindView(R.id.tvOrderIds)
    TextView tvOrderIds;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    private String bcGroupId;
    private String phoneNumber;
    private List<Long> orderIds;
    private Double totalAmount;
    @Override
    protected void initView() {
        // String.valueOf turns a null group id into the text "null" instead of throwing.
        tvBcOrderGroupId.setText(String.valueOf(bcGroupId));

        // The content joins the group id and the phone number with " - " and wraps them in double
        // quotes. For example, group 123 and phone 555 give "123 - 555", quote characters
        // included.
        String bankContent = "\"" + bcGroupId + " - " + phoneNumber + "\"";
        tvBankContent.setText(bankContent);
        StringUtils.makeHighlightTextEx(tvBankContent, bankContent, 1, null, null);

        String orders = "";

        // Builds a comma-separated list, so ids 11, 12 and 13 give "11, 12, 13". The first id is
        // detected by orders still being empty, and a null or empty list leaves the text empty.
        if (orderIds != null && orderIds.size() > 0) {
            for (Long id : orderIds) {
                if (StringUtils.isEmpty(orders)) {
                    orders = String.valueOf(id);
                } else {
                    orders = orders + ", " + id;
                }
            }
        }

        tvOrderIds.setText(orders);

        // The copied text is read from the view at tap time, so it is the quoted content set
        // above; the clip label is built from string resources.
        tvBankContent.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                try {
                    ClipData clip = ClipData.newPlainText(v.getContext().getString(
                            R.string.txt_copied,
                            v.getContext().getString(R.string.order_complete_bank_transfer_content_2)
                            ), tvBankContent.getText());
                    ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(clip);
                    GoSellStatusSnackbar.INSTANCE.shortSuccess(R.string.copied);
                } catch (Exception e) {

                }
            }
        });

        ivClose.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // The total comes from setTotalAmount and is formatted with the shared currency formatter.
        tvTotalAmount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, totalAmount));
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_bank_transfer_content_order_complete;
    }

    public String getBcGroupId() {
        return bcGroupId;
    }

    public void setBcGroupId(String bcGroupId) {
        this.bcGroupId = bcGroupId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<Long> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }
}
