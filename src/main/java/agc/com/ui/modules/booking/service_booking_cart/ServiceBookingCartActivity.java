/*
 * Shows the service booking cart fragment under an action bar tinted with the app's theme color.
 * initView pads the bar below the status bar and sets its title. It wires back and home buttons.
 * For a "BOOK_NOW" launch it passes the service id and variation model id from the intent to the
 * fragment. Back always opens ServiceDetailActivity rather than popping this screen.
 */
package agc.com.ui.modules.booking.service_booking_cart;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.booking.service_detail.ServiceDetailActivity;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

public class ServiceBookingCartActivity extends BaseActivity {
    @BindView(R.id.activity_service_booking_cart_action_bar)
    ActionBarBasic actionBar;
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(){
        // The top padding equals the status bar height, so the bar's content starts below the
        // status bar.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this),0,0);
        rlActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        actionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        actionBar.setTitle(getString(R.string.activity_shopping_cart_listing_title));
        actionBar.setBackBtnClicked(view -> onBackPressed());

        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task has every activity
        // above it closed, this one included.
        actionBar.setRightButtonIcon(R.mipmap.ic_home, view -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.override_pending_transition_slide_in_left, R.anim.override_pending_transition_slide_out_right);
        });
        String actionType = getIntent().getStringExtra("SERVICE_ACTION_TYPE");
        // The string literal goes first, so a missing extra (null) simply skips the block.
        if ("BOOK_NOW".equals(actionType) ){
            // A missing extra reads as 0 for both ids. No check here rejects that value before it
            // reaches the fragment.
            long serviceId = getIntent().getLongExtra("SERVICE_ID", 0);
            long modelId = getIntent().getLongExtra("Detail_VariationModeId", 0);
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frgServiceBookingCart);
            // The instanceof test also covers a null result when no fragment is attached to that
            // container id.
            if (fragment instanceof ServiceBookingCartFragment){
                ServiceBookingCartFragment cartFragment = (ServiceBookingCartFragment) fragment;
                cartFragment.setActionType(actionType);
                cartFragment.setSelectedServiceCartItem(serviceId, modelId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this activity is not finished directly. It is removed only
        // if CLEAR_TOP finds a ServiceDetailActivity below it in the task.
        Intent intent = new Intent(this, ServiceDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.override_pending_transition_slide_in_left, R.anim.override_pending_transition_slide_out_right);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_booking_cart;
    }
}
