/*
 * Connects the chat button in EmptyFragmentForReviewUser to btnChatClicked and removes that
 * connection on unbind.
 */
package agc.com.ui.modules.tabs.me.beecow_profile.empty_for_review_user;

import agc.com.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmptyFragmentForReviewUser_ViewBinding implements Unbinder {
    private EmptyFragmentForReviewUser target;

    private View view7f0a0538;

    public EmptyFragmentForReviewUser_ViewBinding(final EmptyFragmentForReviewUser target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fragment_market_user_profile_empty_btn_chat, "method 'btnChatClicked'");
        // The button is kept so unbind can remove its listener.
        view7f0a0538 = view;
        // A DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps opens the
        // chat screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnChatClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener ends the button's reference to the fragment.
        view7f0a0538.setOnClickListener(null);
        view7f0a0538 = null;
    }
}
