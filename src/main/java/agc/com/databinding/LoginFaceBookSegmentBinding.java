/*
 * Binds the login_face_book_segment layout, a LinearLayout root with a RelativeLayout and a
 * FontTextView child, to typed fields. Both inflate overloads build the tree and pass it to bind,
 * which casts the root, then looks up the two children in order and throws NullPointerException
 * naming the first missing id; otherwise it returns a fully populated instance.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The `LoginFaceBookSegmentBinding` class is a ViewBinding implementation that inflates a layout
 * corresponding to a segment for logging in with Facebook.
 */
public final class LoginFaceBookSegmentBinding implements ViewBinding {
    /**
     * Also stored as loginFaceBookSegmentContainer; both fields refer to the view given to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout loginFaceBookSegmentContainer;

    @NonNull
    public final RelativeLayout loginFacebookSegmentLabelLoginWithFacebookBtnLogin;

    @NonNull
    public final FontTextView loginFacebookSegmentLabelLoginWithFacebookTvButtonTitle;

    private LoginFaceBookSegmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout loginFaceBookSegmentContainer,
            @NonNull RelativeLayout loginFacebookSegmentLabelLoginWithFacebookBtnLogin,
            @NonNull FontTextView loginFacebookSegmentLabelLoginWithFacebookTvButtonTitle) {
        this.rootView = rootView;
        this.loginFaceBookSegmentContainer = loginFaceBookSegmentContainer;
        this.loginFacebookSegmentLabelLoginWithFacebookBtnLogin = loginFacebookSegmentLabelLoginWithFacebookBtnLogin;
        this.loginFacebookSegmentLabelLoginWithFacebookTvButtonTitle = loginFacebookSegmentLabelLoginWithFacebookTvButtonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFaceBookSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFaceBookSegmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies layout parameters; the addView
        // below does the attaching when requested and needs parent to be non-null.
        View root = inflater.inflate(R.layout.login_face_book_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFaceBookSegmentBinding bind(@NonNull View rootView) {
        // Tracks the last id tried so the code after the labeled block can name it.
        int id;
        missingId: {
            // The container is the root cast to LinearLayout, so a different root type fails with
            // ClassCastException before any child lookup.
            LinearLayout loginFaceBookSegmentContainer = (LinearLayout) rootView;

            id = R.id.login_facebook_segment_label_login_with_facebook_btn_login;
            RelativeLayout loginFacebookSegmentLabelLoginWithFacebookBtnLogin = ViewBindings.findChildViewById(rootView, id);
            if (loginFacebookSegmentLabelLoginWithFacebookBtnLogin == null) {
                // Leaves the labeled block with id set to this button's id, skipping the title
                // lookup.
                break missingId;
            }

            id = R.id.login_facebook_segment_label_login_with_facebook_tv_button_title;
            FontTextView loginFacebookSegmentLabelLoginWithFacebookTvButtonTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginFacebookSegmentLabelLoginWithFacebookTvButtonTitle == null) {
                break missingId;
            }

            return new LoginFaceBookSegmentBinding((LinearLayout) rootView, loginFaceBookSegmentContainer,
                    loginFacebookSegmentLabelLoginWithFacebookBtnLogin,
                    loginFacebookSegmentLabelLoginWithFacebookTvButtonTitle);
        }
        // getResourceName turns the numeric id into its full resource name, for example the
        // title's name when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
