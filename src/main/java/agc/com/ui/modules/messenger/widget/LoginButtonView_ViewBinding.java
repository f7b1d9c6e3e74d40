/*
 * Connects a LoginButtonView's icon and label fields to views found by id and clears them on
 * unbind. LoginButtonView binds through the single-argument form, which searches the button
 * itself.
 */
package agc.com.ui.modules.messenger.widget;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginButtonView_ViewBinding implements Unbinder {
    private LoginButtonView target;

    public LoginButtonView_ViewBinding(LoginButtonView target) {
        this(target, target);
    }

    @SuppressWarnings("WeakerAccess")
    public LoginButtonView_ViewBinding(LoginButtonView target, View source) {
        this.target = target;
        // Fails with an exception naming the field if the icon id is missing from source or its
        // view is not an ImageView.
        target.ivIconLeft = Utils.findRequiredViewAsType(source,
                R.id.social_login_button_icon_left, "field 'ivIconLeft'",
                ImageView.class);
        target.tvBtnText = Utils.findRequiredViewAsType(source,
                R.id.social_login_button_text, "field 'tvBtnText'",
                FontTextView.class);
    }

    @Override
    public void unbind() {
        LoginButtonView target = this.target;
        // unbind works once; the cleared target makes any repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivIconLeft = null;
        target.tvBtnText = null;
    }
}
