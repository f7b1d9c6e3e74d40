/*
 * Shows a dialog during checkout that cannot be cancelled and whose only button closes it and
 * finishes the host activity. A factory method stores either a message-type int or a
 * redeem-validation name in the arguments, and onCreate reads both back. initView wires the
 * button, consumes the back key and, when a redeem-validation name is present, turns it into an
 * error message. The host activity is held in a plain field set by the factory, not kept in the
 * arguments.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseDialogFragment;
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.RedeemValidation;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

public class CheckoutBackToCartDialogFragment extends BaseDialogFragment {
    public static final String TAG = "CheckoutBackToCartDialogFragment";

    /**
     * Set only through setActivity, which both factories call; the button handler finishes this
     * activity.
     */
    private BaseActivity activity;

    @BindView(R.id.fragment_back_to_cart_dialog_btn_go_shopping_cart)
    Button btnBackToCart;

    @BindView(R.id.fragment_back_to_cart_dialog_tv_detail)
    FontTextView tvDetail;

    /**
     * getInt gives 0 here when the dialog came from the String factory, because that factory never
     * stores this key.
     */
    private int messageType;
    /**
     * Holds the name of a RedeemValidation constant, or null when the dialog came from the int
     * factory.
     */
    private String redeemValidation;

    public CheckoutBackToCartDialogFragment() {
        super();
    }

    /**
     * Stores only messageType, so redeemValidation stays null and initView leaves the detail text
     * as the layout defines it. setCancelable(false) stops outside touches and cancel from closing
     * the dialog.
     */
    public static CheckoutBackToCartDialogFragment newInstance(BaseActivity activity, int messageType) {
        CheckoutBackToCartDialogFragment fragment = new CheckoutBackToCartDialogFragment();
        fragment.setActivity(activity);
        fragment.setCancelable(false);
        Bundle args = new Bundle();
        args.putInt("messageType", messageType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The string must match a RedeemValidation constant name exactly, because initView passes it
     * to valueOf, which throws IllegalArgumentException for any other text.
     */
    public static CheckoutBackToCartDialogFragment newInstance(BaseActivity activity, String redeemValidation) {
        CheckoutBackToCartDialogFragment fragment = new CheckoutBackToCartDialogFragment();
        fragment.setActivity(activity);
        fragment.setCancelable(false);
        Bundle args = new Bundle();
        args.putString("redeemValidation", redeemValidation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.fragment_checkout_confirm_back_to_cart_dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get args
        if(getArguments() != null) {
            this.messageType = getArguments().getInt("messageType");
            this.redeemValidation = getArguments().getString("redeemValidation");
        }
    }

    @Override
    protected void initView() {
        btnBackToCart.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Dismissing with state loss allowed avoids an exception if the fragment's state
                // has already been saved; finishing the activity then closes the screen behind the
                // dialog.
                dismissAllowingStateLoss();
                activity.finishActivityWithAnimation();
            }
        });

        // Swallow the back key so the dialog can only be closed through its button
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning true consumes both the down and up events of the back key, so the back
                // key never closes the dialog.
                if (i == KeyEvent.KEYCODE_BACK) {
                    keyEvent.getAction();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The null check is needed because valueOf(null) throws a NullPointerException.
        if (redeemValidation != null) {
            // Several constants share one message. For example, "OUT_OF_STOCK" and
            // "INSUFFICIENT_QUANTITY" both show the fourth redeem error. A constant without a case
            // leaves the text unchanged.
            switch (RedeemValidation.valueOf(redeemValidation)) {
                case CUSTOMER_REDEEM_ONLY_ONCE:
                case PRODUCT_REDEEM_ONLY_ONCE:
                    tvDetail.setText(getString(R.string.error_message_redeem_gift_1));
                    break;

                case USER_POINT_NOT_ENOUGH:
                    tvDetail.setText(getString(R.string.error_message_redeem_gift_2));
                    break;

                case CAMPAIGN_NOT_FOUND:
                    tvDetail.setText(getString(R.string.error_message_redeem_gift_3));
                    break;

                case OUT_OF_STOCK:
                case INSUFFICIENT_QUANTITY:
                    tvDetail.setText(getString(R.string.error_message_redeem_gift_4));
                    break;

                case NOT_IN_SEGMENTS:
                    tvDetail.setText(getString(R.string.err41_not_qualified));
                    break;
            }
        }
    }

    /**
     * Must be called before the button can be tapped, or the click handler dereferences null.
     */
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
