/*
 * Connects ForgotPassEmailActivity to its layout. After the parent binding has bound the inherited
 * views, the constructor looks up the toolbar, both error texts, the captcha view and the continue
 * button in the source view. It stores the views in the activity's fields and routes taps on the
 * button to continueClicked through a debouncing listener. unbind undoes this and then calls the
 * parent's unbind, and it may run only once.
 */
package agc.com.ui.modules.profile.account.resetpass;

import agc.com.R;
import agc.com.ui.modules.profile.account.login.email.LoginEmailActivity_ViewBinding;
import agc.com.ui.modules.profile.account.verifycode.CaptchaLevel1View;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPassEmailActivity_ViewBinding extends LoginEmailActivity_ViewBinding {
    private ForgotPassEmailActivity target;

    private View view7f0a05d8;

    public ForgotPassEmailActivity_ViewBinding(ForgotPassEmailActivity target) {
        // The one-argument form searches the activity window's decor view, so every id is looked
        // up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ForgotPassEmailActivity_ViewBinding(final ForgotPassEmailActivity target, View source) {
        // The parent binds the inherited fields first, before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.social_layout_rl_toolbar, "field 'toolBar'", RelativeLayout.class);
        target.tvErrorEmail = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_email_tv_error_email, "field 'tvErrorEmail'", TextView.class);
        target.tvErrorPassword = Utils.findRequiredViewAsType(source, R.id.fragment_social_login_email_tv_error_password, "field 'tvErrorPassword'", TextView.class);
        target.mCaptchaLevel1 = Utils.findRequiredViewAsType(source, R.id.captchaLevel1, "field 'mCaptchaLevel1'", CaptchaLevel1View.class);
        view = Utils.findRequiredView(source, R.id.fragment_social_login_email_check_email, "method 'continueClicked'");
        // The button is kept so unbind can remove its click listener.
        view7f0a05d8 = view;
        // The debouncing listener drops taps that arrive too close together, so one quick double
        // tap calls continueClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.continueClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPassEmailActivity target = this.target;
        // A second unbind call throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvErrorEmail = null;
        target.tvErrorPassword = null;
        target.mCaptchaLevel1 = null;

        // Removing the listener stops the button from holding a reference to the activity after
        // unbind.
        view7f0a05d8.setOnClickListener(null);
        view7f0a05d8 = null;

        super.unbind();
    }
}
