/*
 * Shows a captcha image and a field for its answer, and reports refresh, typing and submit to one
 * optional listener. The layout is inflated into the view itself in the constructor. The host sets
 * the listener, feeds images through setCaptchaImageBase64 and later reads the typed value and the
 * stored image string when it sends a request. Both values therefore come from this view's own
 * state.
 */
package agc.com.ui.modules.profile.account.verifycode;

import agc.com.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Level-1 captcha: an image sent by the server as base64, a field for the characters it shows, a
 * refresh button and an optional submit button. The typed value and the image are sent back
 * together so the server can check one against the other.
 */
public class CaptchaLevel1View extends LinearLayout {

    private final ImageView ivCaptcha;
    private final EditText etCaptcha;
    private final TextView tvError;
    private final TextView btnSubmit;

    /**
     * Kept exactly as given, prefix included, even when it could not be decoded; this string is
     * what submit and getCaptchaImageBase64 hand out.
     */
    private String captchaImageBase64;
    /**
     * May be null; every event checks for it and is dropped when none is set.
     */
    private CaptchaLevel1Listener listener;

    public CaptchaLevel1View(Context context) {
        this(context, null);
    }

    public CaptchaLevel1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated into this view itself, so the findViewById calls below only work after this
        // line.
        inflate(context, R.layout.view_captcha_level_1, this);
        ivCaptcha = findViewById(R.id.view_captcha_level_1_iv_captcha);
        etCaptcha = findViewById(R.id.view_captcha_level_1_et_captcha);
        tvError = findViewById(R.id.view_captcha_level_1_tv_error);
        btnSubmit = findViewById(R.id.view_captcha_level_1_btn_submit);

        findViewById(R.id.view_captcha_level_1_iv_refresh).setOnClickListener(v -> {
            if (listener != null) listener.onRefreshCaptchaClick();
        });
        btnSubmit.setOnClickListener(v -> {
            // Submit sends the trimmed typed text together with the stored image string, so the
            // answer and the image it was typed against travel together.
            if (listener != null) listener.onCaptchaSubmitClick(getCaptchaValue(), captchaImageBase64);
        });
        etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including the clearing done by resetCaptchaInput.
                if (listener != null) listener.onCaptchaTyping(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setListener(CaptchaLevel1Listener listener) {
        this.listener = listener;
    }

    public CaptchaLevel1Listener getListener() {
        return listener;
    }

    public void setBtnSubmitVisible(boolean visible) {
        btnSubmit.setVisibility(visible ? VISIBLE : GONE);
    }

    public void wrongCaptchaDisplay(boolean isWrong) {
        tvError.setVisibility(isWrong ? VISIBLE : GONE);
    }

    /**
     * The characters typed, trimmed.
     */
    public String getCaptchaValue() {
        return etCaptcha.getText().toString().trim();
    }

    public void resetCaptchaInput() {
        // Through the text watcher this also sends onCaptchaTyping with an empty string.
        etCaptcha.setText("");
    }

    public String getCaptchaImageBase64() {
        return captchaImageBase64;
    }

    /**
     * Shows the image; a "data:image/...;base64," prefix is allowed. An image that cannot be read
     * leaves the previous one.
     */
    public void setCaptchaImageBase64(String captchaImageBase64) {
        this.captchaImageBase64 = captchaImageBase64;
        // A null clears the stored string but leaves the image already shown.
        if (captchaImageBase64 == null) return;
        try {
            // indexOf gives -1 when there is no comma, so substring starts at 0 and the whole
            // string is decoded; for "data:image/png;base64,AAAA" only "AAAA" is decoded.
            byte[] bytes = Base64.decode(captchaImageBase64.substring(captchaImageBase64.indexOf(',') + 1), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Base64.decode throws IllegalArgumentException on bad base64 and decodeByteArray
            // returns null for bytes that are not an image; either way the current image stays.
            if (bitmap != null) ivCaptcha.setImageBitmap(bitmap);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public interface CaptchaLevel1Listener {
        void onRefreshCaptchaClick();

        void onCaptchaTyping(String captchaSubmit);

        void onCaptchaSubmitClick(String captchaSubmit, String matchCaptcha);
    }
}
