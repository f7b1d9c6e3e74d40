/*
 * Shows a screen that asks the user for an email, sends it through FillEmailPresenterImp, and
 * reacts to the FillEmailView callbacks. initView creates and attaches the presenter and watches
 * the text field to restyle the hint and the done button. The done click hands the trimmed text to
 * the presenter, which answers with invalidEmail, emailAlreadyExist, updateEmailFail or
 * updateEmailSuccessfully. A successful update and the not-now click both read a pending chat
 * payload from the social cache, open ChatRoomActivity for it if one is present, and close this
 * screen. The presenter lives from initView until onDestroy detaches it.
 */
package agc.com.ui.modules.messenger.chat.fillemail;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class FillEmailActivity extends BaseActivity
        implements FillEmailView {

    @BindView(R.id.activity_fill_email_field)
    LimitEditTextView limitEditEmail;

    @BindView(R.id.activity_fill_email_btn_done)
    Button btnDone;

    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.social_layout_toolbar_icon_left)
    FrameLayout flIconToolbar;
    @BindView(R.id.social_layout_toolbar_text)
    FontTextView tvTitle;
    /**
     * Created in initView and detached in onDestroy, so onUpdateEmailClicked and onDestroy depend
     * on initView having run first.
     */
    private FillEmailPresenterImp fillEmailPresenterImp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fill_email;
    }

    @Override
    protected void initView() {
        // Pads the toolbar top by the status bar height so its content sits below the status bar.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        tvTitle.setText(R.string.social_type_your_email);
        flIconToolbar.setVisibility(View.GONE);

        fillEmailPresenterImp = new FillEmailPresenterImp(new FillEmailInteractorImp());
        fillEmailPresenterImp.attachView(this);
        // textChanges emits the current text as soon as it is subscribed; skip(1) drops that first
        // emission, so the hint and button keep their layout defaults until the user actually
        // types.
        RxTextView.textChanges(limitEditEmail.getEditText())
                .skip(1)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence s) throws Exception {
                        // change color of float hint
                        TextView hint = (TextView) limitEditEmail.getFloatLabel().getChildAt(0);
                        // Typing resets the hint to this color and the plain email label, which
                        // undoes any error state set by invalidEmail or emailAlreadyExist.
                        hint.setTextColor(0xffbebcbc);
                        limitEditEmail.getFloatLabel().setHint(AppUtils.getString(R.string.social_email));

                        // The background only signals state; onUpdateEmailClicked repeats the
                        // empty check itself, so an empty field never reaches the presenter
                        // whatever the button looks like.
                        if (StringUtils.isEmpty(s.toString())) {
                            btnDone.setBackgroundResource(R.drawable.button_background_selector_disable);
                        } else {
                            btnDone.setBackgroundResource(R.drawable.button_background_selector);
                        }
                    }
                });
    }


    @Override
    public void updateEmailSuccessfully(GoSellUser goSellUser) {
        // Here the payload is read with the keys roomId, senderDisplayName and senderType;
        // onNotNowClicked reads the same keys, so both must match what was stored.
        String payload = GoSellCacheHelper.getSocialCache().getString("PUSH_CUPID_DATA");
        if (!StringUtils.isEmpty(payload)) {
            try {
                // clear payload after get data
                GoSellCacheHelper.getSocialCache().putString("PUSH_CUPID_DATA", "");
                // The cache is cleared before parsing, so a malformed payload, or one missing any
                // of the three keys, throws here, is logged and is dropped rather than retried on
                // the next visit.
                JSONObject payJson = new JSONObject(payload);

                Intent intent = new Intent(this, ChatRoomActivity.class);
                intent.putExtra("room_id", payJson.getString("roomId"));
                intent.putExtra("friend_name", payJson.getString("senderDisplayName"));
                intent.putExtra("friend_user_type", payJson.getString("senderType"));
                startActivity(intent);
            } catch (Exception ex) {
                LogUtils.e(ex.getMessage());
            }
        }
        // Runs whether or not a chat room was opened, so the screen closes even when the payload
        // is missing or bad.
        AppUtils.hideKeyboard(limitEditEmail.getEditText());
        finish();
    }

    @Override
    public void updateEmailFail() {
        // The field keeps its text, so the user can tap done again to retry.
        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_timeout_message));
    }

    @Override
    public void invalidEmail() {
        // Same hint restyle as the text watcher but with the error color and message; the next
        // keystroke restores the normal state.
        TextView hint = (TextView) limitEditEmail.getFloatLabel().getChildAt(0);
        hint.setTextColor(0xffff4f4c);
        limitEditEmail.getFloatLabel().setHint(AppUtils.getString(R.string.social_invalid_email));
    }

    @Override
    public void emailAlreadyExist() {
        TextView hint = (TextView) limitEditEmail.getFloatLabel().getChildAt(0);
        hint.setTextColor(0xffff4f4c);
        limitEditEmail.getFloatLabel().setHint(AppUtils.getString(R.string.social_email_exists));
    }

    /**
     * Skips the email update but still opens the chat for any pending payload, then closes the
     * screen the same way a successful update does.
     */
    @OnClick(R.id.activity_fill_email_btn_not_now)
    public void onNotNowClicked() {
        String payload = GoSellCacheHelper.getSocialCache().getString("PUSH_CUPID_DATA");
        if (!StringUtils.isEmpty(payload)) {
            try {
                // clear payload after get data
                GoSellCacheHelper.getSocialCache().putString("PUSH_CUPID_DATA", "");
                JSONObject payJson = new JSONObject(payload);

                Intent intent = new Intent(this, ChatRoomActivity.class);
                // This path reads roomId, senderDisplayName and senderType, like
                // updateEmailSuccessfully, and fills the same ChatRoomActivity extras.
                intent.putExtra("room_id", payJson.getString("roomId"));
                intent.putExtra("friend_name", payJson.getString("senderDisplayName"));
                intent.putExtra("friend_user_type", payJson.getString("senderType"));
                startActivity(intent);
            } catch (Exception ex) {
                LogUtils.e(ex.getMessage());
            }
        }
        AppUtils.hideKeyboard(limitEditEmail.getEditText());
        finish();
    }

    @OnClick(R.id.activity_fill_email_btn_done)
    public void onUpdateEmailClicked() {
        String email = limitEditEmail.getEditText().getText().toString();
        // Emptiness is checked before trimming, so whitespace-only input such as three spaces
        // passes here and reaches the presenter as an empty string, where validation decides the
        // outcome.
        if (!StringUtils.isEmpty(email)) {
            fillEmailPresenterImp.updateEmail(email.trim());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the keyboard hidden on each resume and makes the window resize when the keyboard
        // does open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super means presenter callbacks arriving after destruction fail
        // isViewAttached and are dropped.
        fillEmailPresenterImp.detachView();
        super.onDestroy();
    }
}
