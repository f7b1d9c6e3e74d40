/*
 * Shows one reward passed in through the intent extra "REWARD": its title, coupon code, an icon
 * chosen by coupon type, an HTML description in a WebView and its expiry date. The copy-code
 * button puts the code on the clipboard, and it is enabled only when the "IsActiveReward" extra is
 * true or missing. getContentViewId supplies the layout, and initView then fills the bound fields.
 * initView reads those fields, so the views must already be bound when it runs.
 */
package agc.com.ui.modules.rewards;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.RewardModel;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.DateHelper;
import agc.com.utils.GoSellStatusSnackbar;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * This class is the Activity of Reward Detail
 */

public class RewardDetailActivity extends BaseActivity {

    /**
     * Each field is assigned from its layout id by RewardDetailActivity_ViewBinding and set back
     * to null when that binding is unbound.
     */
    @BindView(R.id.activity_reward_details_action_bar)
    ActionBarBasic actionBar;
    @BindView(R.id.rewardBackButton)
    ImageButton rewardBackButton;
    @BindView(R.id.rewardTypeImage)
    ImageView rewardTypeImage;
    @BindView(R.id.expireDateLabel)
    TextView expireDateLabel;
    @BindView(R.id.rewardBriefLabel)
    TextView tvRewardTitle;
    @BindView(R.id.rewardCodeLabel)
    TextView tvRewardCode;
    @BindView(R.id.copyCodeButton)
    Button copyCodeButton;
    @BindView(R.id.webViewDetail)
    WebView webViewDetail;
    /**
     * Read from the intent in initView; the copy-button handler later reads couponCode from this
     * same object.
     */
    private RewardModel reward;
    /**
     * Replaced in initView by the intent extra. It stays true when the extra is absent, so callers
     * must pass false explicitly to get the expired layout.
     */
    private boolean isActiveReward = true;

    @Override
    protected int getContentViewId() {
        // Every id that RewardDetailActivity_ViewBinding looks up must exist in this layout.
        return R.layout.activity_reward_details;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, this clears FLAG_LAYOUT_NO_LIMITS so the window is laid out within
            // the normal screen bounds.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // set title and color for action bar
        actionBar.setTitle(getString(R.string.reward_details_title));
        // The bar colour comes from the app-wide theme config.
        actionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        // The action bar back button and rewardBackButton both end in onBackPressed.
        actionBar.setBackBtnClicked(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                onBackPressed();
            }
        });

        // tint back button black
        rewardBackButton.getDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        rewardBackButton.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                onBackPressed();
            }
        });

        // set data for detail
        reward = getIntent().getParcelableExtra("REWARD");
        // Precondition: the caller must put a RewardModel under "REWARD"; without it
        // getParcelableExtra gives null and this line throws a NullPointerException.
        tvRewardTitle.setText(reward.title);
        tvRewardCode.setText(reward.couponCode);

        // Only the exact value "FREE_SHIPPING" picks the free-ship icon. Any other type, including
        // null, gets the percentage icon, because equals is called on the literal.
        if ("FREE_SHIPPING".equals(reward.couponType)) {
            rewardTypeImage.setImageResource(R.mipmap.ic_header_reward_free_ship);
        } else {
            rewardTypeImage.setImageResource(R.mipmap.ic_header_reward_percentage);
        }

        copyCodeButton.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                try {
                    // The click reads reward.couponCode at click time, not when the listener is
                    // created. Any exception ends the click without showing a message.
                    ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Code", reward.couponCode);
                    clipboard.setPrimaryClip(clip);
                    GoSellStatusSnackbar.INSTANCE.shortSuccess(R.string.copied);
                } catch (Exception e) {

                }
            }
        });

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false keeps link navigation inside this WebView rather than handing
                // the URL to another app.
                return false;
            }
        };

        webViewDetail.setWebViewClient(webViewClient);
        webViewDetail.setVerticalScrollBarEnabled(true);

        WebSettings webSettings = webViewDetail.getSettings();
        // JavaScript and DOM storage are turned on before loading, so scripts in the reward
        // description can run.
        webSettings.setJavaScriptEnabled(true);

        webViewDetail.setVerticalScrollBarEnabled(true);

        webViewDetail.setLongClickable(false);
        // Consuming every long click means no selection or context menu appears on the
        // description.
        webViewDetail.setOnLongClickListener(v -> true);
        webViewDetail.getSettings().setDomStorageEnabled(true);
        // This is called after all settings are applied, so they take effect for this load.
        loadHtmlString(reward.rewardsDescription);

        isActiveReward = getIntent().getBooleanExtra("IsActiveReward", true);
        if (isActiveReward) {
            copyCodeButton.setEnabled(true);
            copyCodeButton.setBackgroundResource(R.drawable.background_ping_r4);
            copyCodeButton.setText(R.string.reward_copy_code);

            // The expiry string is formatted with the format_date_at_time pattern, then inserted
            // into reward_valid_till. Both branches show the same text; only the button differs.
            expireDateLabel.setText(getString(R.string.reward_valid_till, DateHelper.formatDateFromStringDateUTC(reward.expiryDate, getString(R.string.format_date_at_time))));
        } else {
            // For a past reward the button is disabled, greyed and relabelled, so it cannot copy.
            copyCodeButton.setEnabled(false);
            copyCodeButton.setBackgroundResource(R.drawable.background_light_gray_r4);
            copyCodeButton.setText(R.string.market_expired);

            expireDateLabel.setText(getString(R.string.reward_valid_till, DateHelper.formatDateFromStringDateUTC(reward.expiryDate, getString(R.string.format_date_at_time))));
        }

    }

    // init html into web view
    private void loadHtmlString(String htmlString) {
        // wrap HTML around with Head to avoid problem when display image
        String header = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1\"><style>img {width:auto;height:auto;max-width:100%;max-height:90%;}iframe {width:auto;height:auto;max-width:100%;max-height:90%;}</style></head><body>";
        String footer = "</body></html>";
        // The header fixes the viewport to device width with zoom capped at 1. It limits images
        // and iframes to 100% width and 90% height so wide content fits the screen. A null
        // description is concatenated as the text "null".
        htmlString = header + htmlString + footer;

        // A null base URL and history URL mean relative links in the description have no base to
        // resolve against.
        webViewDetail.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null);
    }
}
