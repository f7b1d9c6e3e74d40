/*
 * Lets the user pick an invoice download format (ALL, PDF or XML) and reports that choice to a
 * listener when Download is tapped. Both the radio buttons and the icons route through
 * selectDownloadType, which keeps selectedDownloadType and the three checked states in step.
 * setMisaInvoiceDownloadListener has to be called before the button is pressed, because the stored
 * listener is invoked directly.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet;

import agc.com.R;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.general.enums.DownloadInvoiceDataType;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

public class MisaInvoiceDownloadBottomSheet extends BaseBottomSheetDialogFragment {
    @BindView(R.id.tvMisaInvoiceZip)
    TextView tvMisaInvoiceZip;
    @BindView(R.id.tvMisaInvoicePdf)
    TextView tvMisaInvoicePdf;
    @BindView(R.id.tvMisaInvoiceXml)
    TextView tvMisaInvoiceXml;
    @BindView(R.id.ivCloseMisaInvoiceDownloadBottomSheet)
    ImageView ivCloseBottomSheet;
    @BindView(R.id.misaInvoiceDownloadRadioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbMisaInvoiceDownloadRadioZip)
    RadioButton rbZip;
    @BindView(R.id.ivMisaInvoiceZip)
    ImageView ivZip;
    @BindView(R.id.rbMisaInvoiceDownloadRadioPdf)
    RadioButton rbPdf;
    @BindView(R.id.ivMisaInvoicePdf)
    ImageView ivPdf;
    @BindView(R.id.rbMisaInvoiceDownloadRadioXml)
    RadioButton rbXml;
    @BindView(R.id.ivMisaInvoiceXml)
    ImageView ivXml;
    @BindView(R.id.btnMisaInvoiceDownload)
    Button btnMisaInvoiceDownload;
    /**
     * Receives the chosen type once, on the Download tap.
     */
    private MisaInvoiceDownloadListener listener;
    /**
     * Defaults to ALL, matching rbZip being checked in initView, so pressing Download with no tap
     * yields ALL.
     */
    private DownloadInvoiceDataType selectedDownloadType = DownloadInvoiceDataType.ALL;
    @Override
    protected void initView() {
        // Sets the initial check directly, so the field and the radio state agree before any tap.
        rbZip.setChecked(true);
        ivCloseBottomSheet.setOnClickListener(view -> {
            dismiss();
        });
        // The icons select the same types as their radio buttons, so tapping either one gives the
        // same state.
        ivZip.setOnClickListener(view -> {
            selectDownloadType(DownloadInvoiceDataType.ALL);
        });
        ivPdf.setOnClickListener(view -> {
            selectDownloadType(DownloadInvoiceDataType.PDF);
        });
        ivXml.setOnClickListener(view -> {
            selectDownloadType(DownloadInvoiceDataType.XML);
        });
        rbZip.setOnClickListener(view -> {
            selectDownloadType(DownloadInvoiceDataType.ALL);
        });
        rbPdf.setOnClickListener(view -> {
            selectDownloadType(DownloadInvoiceDataType.PDF);
        });
        rbXml.setOnClickListener(view -> {
            selectDownloadType(DownloadInvoiceDataType.XML);
        });
        btnMisaInvoiceDownload.setOnClickListener(view -> {
            // The listener runs before the dismissal, while the sheet is still attached.
            listener.onDownloadSelected(selectedDownloadType);
            dismiss();
        });
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.misa_invoice_download_bottom_sheet;
    }

    /**
     * Each button is set checked exactly when it matches the type, so only one ends checked
     * whichever view was tapped.
     */
    private void selectDownloadType(DownloadInvoiceDataType type) {
        selectedDownloadType = type;
        rbZip.setChecked(type == DownloadInvoiceDataType.ALL);
        rbPdf.setChecked(type == DownloadInvoiceDataType.PDF);
        rbXml.setChecked(type == DownloadInvoiceDataType.XML);
    }
    public void setMisaInvoiceDownloadListener(MisaInvoiceDownloadListener listener) {
        this.listener = listener;
    }
    public interface MisaInvoiceDownloadListener {
        void onDownloadSelected(DownloadInvoiceDataType type);
    }
}
