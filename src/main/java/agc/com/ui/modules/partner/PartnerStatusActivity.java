/*
 * Shows a store partner their approval status and the store's contact details, and lets a
 * deactivated partner download a commission report. initView reads the status from the launching
 * intent, then fills the action bar, the status block and the contact block in that order. The
 * activity also acts as the download delegate for MediaStoreService: it starts the report
 * download, and on creation it reattaches to a download that is still running through the
 * service's static fields. Progress, finish and failure callbacks all update the same card, label
 * and progress bar.
 */
package agc.com.ui.modules.partner;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.service.MediaStoreService;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import java.lang.ref.WeakReference;

public class PartnerStatusActivity extends BaseActivity implements MediaStoreService.FileDownloadingDelegate {

    @BindView(R.id.activity_partner_status_action_bar)
    RelativeLayout mActionBar;

    @BindView(R.id.activity_partner_status_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.ivStatus)
    ImageView ivStatus;

    @BindView(R.id.tvStatusLabel)
    TextView tvStatusLabel;

    @BindView(R.id.tvStatusValue)
    TextView tvStatusValue;

    @BindView(R.id.tvStoreEmail)
    TextView tvStoreEmail;

    @BindView(R.id.tvStorePhone)
    TextView tvStorePhone;

    @BindView(R.id.btnDownloadReport)
    CardView btnDownloadReport;

    @BindView(R.id.tvDownloadReportTitle)
    FontTextView tvDownloadReportTitle;

    @BindView(R.id.pbRefreshLoading)
    ProgressBar pbDownloading;

    /**
     * Used when the intent carries no PARTNER_STATUS extra, so fillStatus always has a non-null
     * value to compare.
     */
    private String status = "PENDING";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_partner_status;
    }

    @Override
    protected void initView() {
        // The field keeps its default unless the extra is present; a value that matches none of
        // the three known statuses still gets through here and leaves the status views as the
        // layout defines them.
        if (getIntent().getStringExtra("PARTNER_STATUS") != null) {
            this.status = getIntent().getStringExtra("PARTNER_STATUS");
        }

        initActionBar();
        fillStatus();
        fillStoreInfo();
        // Reattach to a report download that is still running
        if(MediaStoreService.downloadReportID != null && MediaStoreService.downloadReportID.get() != -1L ){
            MediaStoreService.fileDownloadingDelegate = new WeakReference<>(this);
            // get() cannot return null here because the reference was just built from this live
            // activity. Pushing the stored progress at once shows the progress bar and percentage
            // without waiting for the next callback.
            MediaStoreService.fileDownloadingDelegate.get().updateDownloadProgressWith(MediaStoreService.downloadProgress.get());
        }
    }

    private void initActionBar() {
        // Top padding equal to the status bar height keeps the toolbar from sitting under the
        // status bar.
        mActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        mToolbar.setNavigationIcon(R.mipmap.ic_partner_black_back);
        mToolbar.setNavigationOnClickListener(
                v -> onBackPressed());
    }

    private void fillStatus() {
        // Hidden first so that only the DEACTIVATED branch shows the download card; PENDING,
        // REJECTED and any unknown status leave it hidden.
        btnDownloadReport.setVisibility(View.GONE);

        // PENDING reads "status is", while REJECTED and DEACTIVATED read "status was". Each branch
        // sets its own text colour and icon.
        if (status.equals("PENDING")) {
            tvStatusLabel.setText(R.string.partner_status_is);
            tvStatusValue.setText(R.string.partner_status_pending);
            tvStatusValue.setTextColor(Color.parseColor("#92CD59"));
            ivStatus.setImageResource(R.mipmap.ic_partner_status_pending);
        } else if (status.equals("REJECTED")) {
            tvStatusLabel.setText(R.string.partner_status_was);
            tvStatusValue.setText(R.string.partner_status_rejected);
            tvStatusValue.setTextColor(Color.parseColor("#FF5D5D"));
            ivStatus.setImageResource(R.mipmap.ic_partner_status_rejected);
        } else if (status.equals("DEACTIVATED")) {
            tvStatusLabel.setText(R.string.partner_status_was);
            tvStatusValue.setText(R.string.partner_status_deactivated);
            tvStatusValue.setTextColor(Color.parseColor("#FFB45D"));
            ivStatus.setImageResource(R.mipmap.ic_partner_status_deactivated);
            btnDownloadReport.setVisibility(View.VISIBLE);
        }
    }

    private void fillStoreInfo() {
        GSStoreInfoModel storeInfoModel = GoSellApplication.getInstance().getStoreInfo();

        // A missing store record or an empty email blanks the text and attaches no click listener,
        // so the row does nothing when tapped.
        if (storeInfoModel != null && !StringUtils.isEmpty(storeInfoModel.getEmail())) {
            tvStoreEmail.setText(getResources().getString(R.string.partner_status_email, storeInfoModel.getEmail()));
            tvStoreEmail.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // The click handler reads the email from the captured model when tapped, not
                    // the value shown when the text was set.
                    Uri uri = Uri.parse("mailto:" + storeInfoModel.getEmail()).buildUpon().build();
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(Intent.createChooser(intent, ""));
                }
            });
        } else {
            tvStoreEmail.setText("");
        }

        if (storeInfoModel != null && !StringUtils.isEmpty(storeInfoModel.getContactNumber())) {
            tvStorePhone.setText(getResources().getString(R.string.partner_status_phone_number, storeInfoModel.getContactNumber()));
            tvStorePhone.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + storeInfoModel.getContactNumber()));
                    startActivity(intent);
                }
            });
        } else {
            tvStorePhone.setText("");
        }

        // This listener is attached whatever the status, but the card can only be tapped when
        // fillStatus made it visible.
        btnDownloadReport.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Disabled until downloadFinished or downloadFailed enables it again, so repeated
                // taps cannot start parallel downloads.
                btnDownloadReport.setEnabled(false);
                GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.partner_filter_downloading_report));
                // The activity is passed both as the context and as the delegate that receives
                // progress, finish and failure callbacks.
                MediaStoreService.downloadCommissionByProductReport(PartnerStatusActivity.this,
                        null,
                        null,
                        PartnerStatusActivity.this);
            }
        });
    }

    @Override
    public void updateDownloadProgressWith(long progress) {
        LogUtils.i( "downloadReport --> updateDownloadProgressWith -> progress = "+progress);
        pbDownloading.setVisibility(View.VISIBLE);
        // The progress value is shown as a percentage after two spaces, so 42 becomes "  42%".
        tvDownloadReportTitle.setText("  "+progress+"%");
    }

    @Override
    public void downloadFinished(String localFilePath) {
        LogUtils.i( "downloadReport --> downloadFinished -> localFilePath = "+localFilePath);
        pbDownloading.setVisibility(View.GONE);
        // The card title goes back to its original label, undoing the percentage text set during
        // progress.
        tvDownloadReportTitle.setText(R.string.partner_filter_download_report);
        btnDownloadReport.setEnabled(true);
        GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.partner_filter_download_report_success));
    }

    @Override
    public void downloadFailed(String error) {
        LogUtils.i( "downloadReport --> downloadFailed -> error = "+error);
        // Failure resets the card just as success does, so the user can try the download again.
        pbDownloading.setVisibility(View.GONE);
        tvDownloadReportTitle.setText(R.string.partner_filter_download_report);
        btnDownloadReport.setEnabled(true);
        GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.partner_filter_download_report_failed));
    }
}
