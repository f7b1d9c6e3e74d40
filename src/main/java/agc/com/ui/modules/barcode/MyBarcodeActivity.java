/*
 * Shows the signed-in customer's code. initView finds the views, then loadMainData fills the name
 * from the local user cache and fetches this shop's customer profile. Its id goes to showCode,
 * which draws it twice with ZXing. Without a login only a login prompt is shown and nothing is
 * fetched; offline, the name is shown and the request is skipped. Any failed or empty reply, and
 * any encoding error, ends in the same generic error snackbar and leaves the images blank.
 */
package agc.com.ui.modules.barcode;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.barcode.model.CustomerProfileModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

/**
 * The signed-in customer's own code, as a barcode and a QR code, for the shop to scan at the
 * counter. The code is the customer profile id of this store, which the shop's scanner looks up.
 */
public class MyBarcodeActivity extends BaseActivity {

    private FontTextView tvName;
    private FontTextView tvCode;
    private ImageView ivBarcode;
    private ImageView ivQrCode;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_barcode;
    }

    @Override
    protected void initView() {
        View rlActionBar = findViewById(R.id.activity_my_barcode_rl_action_bar);
        // Padding the top by the status bar height keeps the title clear of the status bar drawn
        // over it.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        ActionBarBasic actionBar = findViewById(R.id.activity_my_barcode_action_bar);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setTitle(getString(R.string.my_barcode_title));
        actionBar.setBackBtnClicked(v -> onBackPressed());
        tvName = findViewById(R.id.activity_my_barcode_tv_name);
        tvCode = findViewById(R.id.activity_my_barcode_tv_code);
        ivBarcode = findViewById(R.id.activity_my_barcode_iv_barcode);
        ivQrCode = findViewById(R.id.activity_my_barcode_iv_qr_code);
    }

    /**
     * Id of the offline view inside this screen's layout, returned for the base activity.
     */
    @Override
    public int getLayoutNoInternetConnection() {
        return R.id.activity_my_barcode_no_internet;
    }

    @Override
    public void loadMainData() {
        super.loadMainData();
        if (AppUtils.getGoSellUserCache() == null || !AppUtils.getGoSellUserCache().isLogged()) {
            tvName.setText(R.string.market_text_please_login_to_continue);
            return;
        }
        // The cached display name shows at once; the profile's fullName replaces it when the reply
        // comes.
        tvName.setText(AppUtils.getGoSellUserCache().getDisplayName());
        if (!AppUtils.isNetworkAvailable(this)) {
            return;
        }
        showLoadingDialog();
        GoSellApi.getGoSellService()
                .getCustomerProfile(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), AppUtils.getGoSellUserCache().getId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<CustomerProfileModel>>() {
                    @Override
                    public void onSuccess(Response<CustomerProfileModel> response) {
                        hideLoadingDialog();
                        // A reply without an id has nothing to encode, so it is treated as an
                        // error, like a failed call.
                        if (response.isSuccessful() && response.body() != null && response.body().getId() != null) {
                            if (response.body().getFullName() != null) {
                                tvName.setText(response.body().getFullName());
                            }
                            showCode(String.valueOf(response.body().getId()));
                        } else {
                            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                    }
                });
    }

    private void showCode(String code) {
        tvCode.setText(code);
        // Both codes are sized from the screen width less 64 dp. For a 1080 px screen where 64 dp
        // is 192 px, width is 888, so the barcode is 888 by 296 and the QR code 444 by 444.
        int width = AppUtils.getScreenWidth(this) - AppUtils.dpToPixel(64, this);
        try {
            BarcodeEncoder encoder = new BarcodeEncoder();
            Bitmap barcode = encoder.encodeBitmap(code, BarcodeFormat.CODE_128, width, width / 3);
            Bitmap qrCode = encoder.encodeBitmap(code, BarcodeFormat.QR_CODE, width / 2, width / 2);
            ivBarcode.setImageBitmap(barcode);
            ivQrCode.setImageBitmap(qrCode);
        } catch (WriterException e) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
        }
    }
}
