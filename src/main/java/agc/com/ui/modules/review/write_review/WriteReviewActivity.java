/*
 * Screen where the user rates and reviews a product from an order passed in the "OrderInfo" intent
 * extra. initView fills in the order details and links the rating view to the rating field. It
 * also observes the view model: network status shows or hides a loading dialog, and a true submit
 * result shows a success snackbar, sets RESULT_OK and finishes. Submitting needs a rating above 0
 * and a non-null order, and a zero rating opens a warning dialog instead. Leaving, whether by the
 * system back button or the action-bar back button, always goes through a confirmation dialog.
 */
package agc.com.ui.modules.review.write_review;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.dialog.ConfirmationDialog;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.tabs.home.model.ProductReviewModel;
import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.ImageCardView;
import agc.com.ui.widget.RatingView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

public class WriteReviewActivity extends BaseActivity {
    private WriteReviewViewModel viewModel;
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.activity_write_review_action_bar)
    ActionBarBasic actionBarBasic;
    @BindView(R.id.activity_write_review_tv_product_name)
    TextView tvProductName;
    @BindView(R.id.activity_write_review_tv_price)
    TextView tvProductPrice;
    @BindView(R.id.activity_write_review_iv_product_banner)
    ImageCardView ivProductBanner;
    @BindView(R.id.activity_write_review_tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.activity_write_review_edt_title)
    FontEditText edtReviewTitle;
    @BindView(R.id.activity_write_review_tv_title_error)
    TextView tvTitleError;
    @BindView(R.id.activity_write_review_edt_review_content)
    FontEditText edtReviewContent;
    @BindView(R.id.activity_write_review_tv_review_content_error)
    TextView tvContentError;
    @BindView(R.id.activity_write_review_rating_view)
    RatingView rvRating;
    @BindView(R.id.activity_write_review_rl_submit)
    RelativeLayout rlSubmit;

    private ProdOrderHistoryModel prodOrderHistory;
    /**
     * Starts at 0 and means no star has been chosen yet. onSubmitClick refuses to submit while it
     * is 0.
     */
    private int rating = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_write_review;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The view model is scoped to this activity, so it outlives configuration changes, and its
        // LiveData redelivers the last event to the new observers.
        viewModel = ViewModelProviders.of(this).get(WriteReviewViewModel.class);
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0,0);
        rlActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        actionBarBasic.setTitle(getString(R.string.product_review_write_review));
        actionBarBasic.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        // The action-bar back button goes through onBackPressed, so it also shows the leave
        // confirmation.
        actionBarBasic.setBackBtnClicked(view -> onBackPressed());
        rvRating.setNumOfRating(rating);
        rvRating.showRatingStar(rating);
        // Each star choice is cast to int and stored in rating, which submitReview later sends as
        // the rate.
        rvRating.setOnChoose(score -> rating = (int) score);
        // Without this extra the product details stay blank, and onSubmitClick silently does
        // nothing even with a rating.
        prodOrderHistory = getIntent().getParcelableExtra("OrderInfo");
        if(prodOrderHistory != null){
            tvProductName.setText(prodOrderHistory.getName());
            tvProductPrice.setText(prodOrderHistory.getPrice());
            tvQuantity.setText(getString(R.string.market_text_quantity_string, String.valueOf(prodOrderHistory.getQuantity())));
            ivProductBanner.loadImage(prodOrderHistory.getAvatarUrl());
        }
        viewModel.getNetworkStatus().observe(this, networkStateMutableLiveDataEvent -> {
            // Only unhandled events are acted on. A value redelivered to a new observer, for
            // example after rotation, therefore does not toggle the dialog again.
            if(!networkStateMutableLiveDataEvent.isHasBeenHandled()){
                NetworkState networkState = networkStateMutableLiveDataEvent.getContentIfNotHandled();
                // Any status other than RUNNING hides the dialog, whether the request finished or
                // failed.
                if(NetworkState.Status.RUNNING.equals(networkState.getStatus()))
                    showLoadingDialog();
                else
                    hideLoadingDialog();
            }
        });
        viewModel.getSubmitReviewStatus().observe(this, booleanMutableLiveDataEvent -> {
            // A false result is consumed without any message, so after a failed submit the screen
            // stays open for another try.
            if(!booleanMutableLiveDataEvent.isHasBeenHandled() && booleanMutableLiveDataEvent.getContentIfNotHandled()){
                GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.product_review_product_sucessfully_reviewed));
                // Set before finishing so the caller receives RESULT_OK. Leaving through the
                // confirmation dialog sets no result.
                setResult(RESULT_OK);
                finishActivityWithAnimation();
            }
        });
    }

    @OnClick(R.id.activity_write_review_rl_submit)
    public void onSubmitClick(){
        // The rating is checked before the order. A missing order with a valid rating leads to no
        // action at all.
        if(rating > 0){
            if(this.prodOrderHistory != null){
                submitReview();
            }
        } else showEmptyStarWarningDialog();
    }

    private void showEmptyStarWarningDialog(){
        ConfirmationDialog dialog = ConfirmationDialog.getInstance(getString(R.string.product_review_empty_star_warning_title),
                getString(R.string.product_review_empty_star_warning_description), getString(R.string.btn_ok));
        // This dialog has only one action, so only onSingleActionClick does anything. It dismisses
        // the dialog and keeps the user on the screen.
        dialog.setListener(new ConfirmationDialog.ConfirmationDialogListener() {
            @Override
            public void onSingleActionClick() {
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onPositiveClick() {

            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialog.show(getSupportFragmentManager(), "empty_star_warning");
    }

    private void showLeaveConfirmDialog(){
        ConfirmationDialog dialog = ConfirmationDialog.getInstance(getString(R.string.product_review_leave_review_dialog_title),
                getString(R.string.product_review_leave_review_dialog_description), getString(R.string.cancel_order_dialog_text_no), getString(R.string.cancel_order_dialog_text_yes));
        dialog.setListener(new ConfirmationDialog.ConfirmationDialogListener() {
            @Override
            public void onSingleActionClick() {

            }

            // The positive choice dismisses the dialog and then closes the screen, dropping any
            // typed review.
            @Override
            public void onPositiveClick() {
                if(dialog != null) dialog.dismissAllowingStateLoss();
                finishActivityWithAnimation();
            }

            @Override
            public void onNegativeClick() {
                if(dialog != null) dialog.dismissAllowingStateLoss();
            }
        });
        dialog.show(getSupportFragmentManager(), "confirmation_dialog");
    }

    /**
     * Builds the request from the current field values and the order's ids, with the rate taken
     * from the star choice. Progress and result come back through the view model's LiveData
     * observed in initView.
     */
    private void submitReview(){
        ProductReviewModel review = new ProductReviewModel();
        review.setDescription(edtReviewContent.getText().toString());
        review.setTitle(edtReviewTitle.getText().toString());
        // The order and item ids are converted with Long.valueOf before being set on the review.
        review.setOrderId(Long.valueOf(prodOrderHistory.getOrderId()));
        review.setItemId(Long.valueOf(prodOrderHistory.getItemId()));
        review.setRate(rating);
        viewModel.submitReview(review);
    }

    @Override
    public void onBackPressed() {
        showLeaveConfirmDialog();
    }
}
