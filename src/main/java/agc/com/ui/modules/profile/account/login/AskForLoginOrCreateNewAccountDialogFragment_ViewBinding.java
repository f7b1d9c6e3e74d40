/*
 * Binds the dialog's views by resource id into the fragment's fields and wires the four text
 * buttons to their click handlers. Each click goes through DebouncingOnClickListener, so rapid
 * repeated taps run a handler only once. Each lookup throws if its view is missing from the
 * layout, so the layout and these ids must stay in step. unbind undoes the bindings and can run
 * only once.
 */
package agc.com.ui.modules.profile.account.login;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AskForLoginOrCreateNewAccountDialogFragment_ViewBinding implements Unbinder {
    private AskForLoginOrCreateNewAccountDialogFragment target;

    /**
     * The button views are kept here so unbind can detach their click listeners after the
     * fragment's fields are set to null.
     */
    private View loginButtonView;
    private View createAccountButtonView;
    private View cancelButtonView;
    private View continueButtonView;

    /**
     * Binding order for each button: find the view, cast it to FontTextView, keep it, then attach
     * the listener. The Facebook views get no click binding here, because initView sets the row's
     * listener itself.
     */
    public AskForLoginOrCreateNewAccountDialogFragment_ViewBinding(
        final AskForLoginOrCreateNewAccountDialogFragment target,
        View source) {
        this.target = target;

        target.tvReason =
            Utils.findRequiredViewAsType(
                source,
                R.id.fragment_ask_for_login_or_create_new_account_dialog_tv_reason,
                "field 'tvReason'",
                FontTextView.class);
        // One local View is reused for all four buttons; each is saved to its own field before the
        // variable is reassigned.
        View view =
            Utils.findRequiredView(
                source,
                R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_login,
                "field 'btnLogin' and method 'onButtonLoginClicked'");
        target.btnLogin =
            Utils.castView(
                view,
                R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_login,
                "field 'btnLogin'",
                FontTextView.class);
        loginButtonView = view;
        // The debouncing wrapper calls the fragment's public handler, so those methods must stay
        // public with these exact names.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onButtonLoginClicked();
                }
            });
        view =
            Utils.findRequiredView(
                source,
                R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_create_new_account,
                "field 'btnCreateAccount' and method 'onButtonCreateNewAccountClicked'");
        target.btnCreateAccount =
            Utils.castView(
                view,
                R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_create_new_account,
                "field 'btnCreateAccount'",
                FontTextView.class);
        createAccountButtonView = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onButtonCreateNewAccountClicked();
                }
            });
        view =
            Utils.findRequiredView(
                source,
                R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_cancel,
                "field 'btnCancel' and method 'onButtonCancelClicked'");
        target.btnCancel =
            Utils.castView(
                view,
                R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_cancel,
                "field 'btnCancel'",
                FontTextView.class);
        cancelButtonView = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onButtonCancelClicked();
                }
            });
        view =
            Utils.findRequiredView(
                source,
                R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_continue_without_account,
                "field 'btnContinueWithoutAccount' and method"
                    + " 'onButtonContinueWithoutAccountClicked'");
        target.btnContinueWithoutAccount =
            Utils.castView(
                view,
                R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_continue_without_account,
                "field 'btnContinueWithoutAccount'",
                FontTextView.class);
        continueButtonView = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onButtonContinueWithoutAccountClicked();
                }
            });
        target.ivShopLogo =
            Utils.findRequiredViewAsType(
                source,
                R.id.fragment_ask_for_login_or_create_new_account_dialog_iv_shop_logo,
                "field 'ivShopLogo'",
                ImageCardView.class);
        // Bound as a plain field with no click handler; the fragment controls its visibility from
        // the login setting.
        target.llLoginFacebookContainer =
            Utils.findRequiredViewAsType(
                source, R.id.llLoginFacebookContainer, "field 'llLoginFacebookContainer'", LinearLayout.class);
        target.rlLoginFacebook =
            Utils.findRequiredViewAsType(
                source, R.id.rlLoginFacebook, "field 'rlLoginFacebook'", RelativeLayout.class);
    }

    /**
     * Sets every bound field to null so the fragment keeps no views after its view is destroyed,
     * then detaches the click listeners.
     */
    @Override
    public void unbind() {
        AskForLoginOrCreateNewAccountDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind call hits the check above and throws.
        this.target = null;

        target.tvReason = null;
        target.btnLogin = null;
        target.btnCreateAccount = null;
        target.btnCancel = null;
        target.btnContinueWithoutAccount = null;
        target.ivShopLogo = null;
        target.llLoginFacebookContainer = null;
        target.rlLoginFacebook = null;

        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        createAccountButtonView.setOnClickListener(null);
        createAccountButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
