/*
 * Shows a short toast-like dialog with an icon and a title that closes itself after showTime
 * milliseconds. Callers set the values through newInstance or the setters before showDialog.
 * onCreateDialog builds the transparent dialog and stores it in mDialog; onCreateView then binds
 * the views, and initView applies the icon and title and starts a one-shot CountDownTimer. The
 * timer's onFinish dismisses mDialog and tells the optional listener that the dialog closed.
 */
package agc.com.ui.general.fragment;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NoticeToastDialogFragment extends DialogFragment {

    public static final String TAG = "NoticeToastDialogFragment";

    /**
     * A value of 0 for icon or title means unset, and initView then leaves that view as the layout
     * defines it.
     */
    private int icon = 0;
    private int title = 0;
    private String sTitle = "";
    /**
     * Display time in milliseconds; 1000 gives a one-second notice.
     */
    private long showTime = 1000;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getTitleString() {
        return sTitle;
    }

    public void setTitleString(String title) {
        this.sTitle = title;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public NoticeToastDialogFragmentListener getListener() {
        return listener;
    }

    public void setListener(NoticeToastDialogFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; when null the timer still dismisses the dialog but notifies no one.
     */
    private NoticeToastDialogFragmentListener listener;

    public static NoticeToastDialogFragment newInstance() {
        return new NoticeToastDialogFragment();
    }

    public static NoticeToastDialogFragment newInstance(int icon, int title) {
        final NoticeToastDialogFragment fragment = new NoticeToastDialogFragment();
        fragment.setIcon(icon);
        fragment.setTitle(title);
        return fragment;
    }

    public static NoticeToastDialogFragment newInstance(int icon, String title) {
        final NoticeToastDialogFragment fragment = new NoticeToastDialogFragment();
        fragment.setIcon(icon);
        fragment.setTitleString(title);
        return fragment;
    }

    /**
     * Adds the dialog under TAG and returns this, so creation and showing can be chained in one
     * expression.
     */
    public NoticeToastDialogFragment showDialog(FragmentManager fm) {
        show(fm, TAG);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_general_center_notice_toast_dialog, container, false);
        ButterKnife.bind(this, v);
        initView();

        return v;
    }

    @BindView(R.id.fragment_general_center_notice_toast_dialog_iv_icon)
    ImageView ivIcon;
    @BindView(R.id.fragment_general_center_notice_toast_dialog_tv_title)
    FontTextView tvTitle;

    /**
     * Runs from onCreateView, so the countdown starts when the view is built, not when the caller
     * set the values.
     */
    public void initView() {
        if (icon != 0) {
            ivIcon.setImageResource(icon);
        }
        if (title != 0) {
            tvTitle.setText(title);
        }
        // Runs after the resource title, so a non-empty string replaces it; for example title set
        // to a string resource and sTitle "Saved" ends with "Saved" on screen.
        if (sTitle != null && !"".equals(sTitle)) {
            tvTitle.setText(sTitle);
        }

        // Interval and duration are both showTime, so at most one tick arrives; onTick does
        // nothing and only onFinish matters.
        new CountDownTimer(showTime, showTime) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // mDialog is assigned in onCreateDialog, which DialogFragment calls before
                // onCreateView, so it is set by the time the timer ends.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onNoticeToastDialogClose();
                }
            }
        }.start();
    }

    private Dialog mDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout rootRelativeLayout = new RelativeLayout(getActivity());
        rootRelativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The transparent theme and the full-screen size below let only the inflated layout show;
        // the window animation sets how the dialog enters and leaves.
        mDialog = new Dialog(getActivity(), R.style.DialogTransparentTheme);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.BeecowNoticeFadedDialogTheme;
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(rootRelativeLayout);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mDialog;
    }

    public interface NoticeToastDialogFragmentListener {
        void onNoticeToastDialogClose();
    }
}
