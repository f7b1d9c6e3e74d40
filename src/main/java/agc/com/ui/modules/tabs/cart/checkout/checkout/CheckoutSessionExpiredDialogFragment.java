/*
 * Shows a dialog when the checkout session has expired. It cannot be cancelled and the back key is
 * ignored, so it can only be left through one of its two buttons. Both buttons dismiss the dialog
 * and finish the host activity. The home button also sets a static flag on MainActivity and starts
 * it with CLEAR_TOP, so an existing MainActivity instance in the task is brought forward and the
 * activities above it are removed.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout;

import agc.com.R;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseDialogFragment;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

public class CheckoutSessionExpiredDialogFragment extends BaseDialogFragment {
    public static final String TAG = "CheckoutSessionExpiredDialogFragment";

    /**
     * Assigned only by setActivity, which newInstance calls; both click handlers use it.
     */
    private BaseActivity activity;

    @BindView(R.id.fragment_checkout_session_expired_dialog_btn_go_shopping_cart)
    FontTextView btnGoShoppingCart;

    @BindView(R.id.fragment_checkout_session_expired_dialog_btn_go_home)
    FontTextView btnGoHomePage;

    public CheckoutSessionExpiredDialogFragment() {
        super();
    }

    /**
     * Passes no arguments because the dialog shows fixed content.
     */
    public static CheckoutSessionExpiredDialogFragment newInstance(BaseActivity activity) {
        CheckoutSessionExpiredDialogFragment fragment = new CheckoutSessionExpiredDialogFragment();
        fragment.setActivity(activity);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.fragment_checkout_session_expired_dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        btnGoShoppingCart.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Dismissing with state loss allowed avoids an exception if the state has already
                // been saved.
                dismissAllowingStateLoss();
                activity.finishActivityWithAnimation();
            }
        });

        btnGoHomePage.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                dismissAllowingStateLoss();
                activity.finishActivityWithAnimation();
                // Static flag set before MainActivity starts, so that code reading it there sees
                // the request to return home.
                MainActivity.backToHome = true;

                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Starts the activity on the host after finishing it. The host is still a valid
                // Context for starting the intent even though it has been asked to finish.
                activity.startActivity(intent);
            }
        });


        // Swallow the back key so the dialog can only be closed through its buttons
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning true consumes the back key's down and up events, which keeps the
                // dialog open.
                if (i == KeyEvent.KEYCODE_BACK) {
                    keyEvent.getAction();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
