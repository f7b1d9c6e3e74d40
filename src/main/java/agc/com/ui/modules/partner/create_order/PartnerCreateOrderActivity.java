/*
 * Hosts the partner create-order screens. It supplies the layout and tints the title bar. It also
 * implements PartnerCreateOrderListener, which lets other code set the title, toggle the
 * add-customer button and close screens. A click on the add-customer button is not handled here.
 * Instead it is posted as a one-off event into the activity-scoped PartnerCreateOrderMainViewModel
 * for its observers.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.R;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

public class PartnerCreateOrderActivity extends BaseActivity implements PartnerCreateOrderListener {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.fragment_tab_account_profile_action_bar)
  RelativeLayout rlWrapTitle;
  @BindView(R.id.ib_right)
  ImageButton ibRight;

  private PartnerCreateOrderMainViewModel mainViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to this activity, so fragments that ask for it with the activity as owner share this
    // instance.
    mainViewModel = new ViewModelProvider(this).get(PartnerCreateOrderMainViewModel.class);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_partner_create_order;
  }

  @Override
  protected void initView() {
    // The bar uses the primary colour held by the base class, not a fixed resource colour.
    rlWrapTitle.setBackgroundColor(colorPrimaryConfig);
  }

  @OnClick(R.id.ib_left)
  void backClicked() {
    onBackPressed();
  }

  @Override
  public void changeTitle(String title) {
    tvTitle.setText(title);
  }

  @Override
  public void showAddCustomerButton(boolean isShow) {
    if (isShow) {
      ibRight.setVisibility(View.VISIBLE);
      // A new listener is installed each time the button is shown, replacing any earlier one.
      ibRight.setOnClickListener(new OnOneClickListener() {
        @Override
        public void onOneClick(View v) {
          // A fresh event is posted on each click so observers can handle it once. The payload is
          // null because the type is Void.
          mainViewModel.getButtonAddCustomerClickObserver().postValue(new MutableLiveDataEvent<>(null));
        }
      });
    } else {
      ibRight.setVisibility(View.GONE);
    }
  }

  @Override
  public void finishActivity(boolean onBackPress, boolean forceCloseActivity) {
    // The screen closes when this is forced or when no fragment is on the back stack. Otherwise
    // only the top fragment is popped, synchronously.
    if (forceCloseActivity || getSupportFragmentManager().getBackStackEntryCount() < 1) {
      // The "From" extra records which screen started this one.
      String from = getIntent().getStringExtra("From");
      // on back press or when opened from partner info, only finish this activity
      if (onBackPress || ((from != null) && from.equals("PartnerInfoActivity"))) {
        finishActivityWithAnimation();
      } else {
        // otherwise navigate back to the main screen
        Intent intent = new Intent(PartnerCreateOrderActivity.this, MainActivity.class);
        intent.putExtra("NAVIGATE_TO_PARTNER_WITHOUT_DELAY", true);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the activities
        // above it, rather than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
      }
    } else {
      getSupportFragmentManager().popBackStackImmediate();
    }
  }
}
