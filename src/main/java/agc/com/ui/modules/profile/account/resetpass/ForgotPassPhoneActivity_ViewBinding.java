/*
 * Connects ForgotPassPhoneActivity to its layout. After the parent binding has bound the inherited
 * views, the constructor stores the toolbar, the phone error text and the captcha view in the
 * activity. It also sends taps on the submit button to onLoginClicked through a debouncing
 * listener. unbind clears those fields and the listener, then calls the parent's unbind, and it
 * may run only once.
 */
package agc.com.ui.modules.profile.account.resetpass;

import agc.com.R;
import agc.com.ui.modules.profile.account.login.phone.LoginPhoneActivity_ViewBinding;
import agc.com.ui.modules.profile.account.verifycode.CaptchaLevel1View;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPassPhoneActivity_ViewBinding extends LoginPhoneActivity_ViewBinding {
    private ForgotPassPhoneActivity target;

    private View view7f0a05e8;

    public ForgotPassPhoneActivity_ViewBinding(ForgotPassPhoneActivity target) {
        // The one-argument form searches the whole window's decor view for every id.
        this(target, target.getWindow().getDecorView());
    }

    public ForgotPassPhoneActivity_ViewBinding(final ForgotPassPhoneActivity target, View source) {
        // Inherited fields are bound by the parent before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes this throw, and the quoted text names the
        // field.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.social_layout_rl_toolbar, "field 'toolBar'", RelativeLayout.class);
        target.tvErrorPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_phone_tv_error_phone_number, "field 'tvErrorPhoneNumber'", TextView.class);
        target.mCaptchaLevel1 = Utils.findRequiredViewAsType(source, R.id.captchaLevel1, "field 'mCaptchaLevel1'", CaptchaLevel1View.class);
        view = Utils.findRequiredView(source, R.id.fragment_social_login_phone_submit, "method 'onLoginClicked'");
        // Kept so unbind can remove the click listener.
        view7f0a05e8 = view;
        // Taps too close together are dropped, so a quick double tap sends one reset request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPassPhoneActivity target = this.target;
        // Calling unbind twice throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvErrorPhoneNumber = null;
        target.mCaptchaLevel1 = null;

        view7f0a05e8.setOnClickListener(null);
        view7f0a05e8 = null;

        super.unbind();
    }
}
