/*
 * Popup layout that offers phone, Zalo and email contact buttons, plus close and next-time
 * buttons; each button dismisses the popup through the listener. bindView must be called with the
 * contact values first: it shows only the buttons whose value is non-empty and sets the row's
 * weightSum to how many are shown. Each contact button closes the popup first and then launches a
 * dial, web or mail intent with the stored value. The next-time button is tinted with the app
 * theme's primary colour.
 */
package agc.com.ui.general.popup;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ContactPopup extends RelativeLayout {

    @BindView(R.id.popup_contact_btn_close)
    RelativeLayout btnClose;
    @BindView(R.id.popup_contact_btn_next_time)
    LinearLayout btnNextTime;
    @BindView(R.id.popup_contact_btn_phone)
    LinearLayout btnPhone;
    @BindView(R.id.popup_contact_btn_email)
    LinearLayout btnEmail;
    @BindView(R.id.popup_contact_btn_zalo)
    LinearLayout btnZalo;
    @BindView(R.id.popup_contact_stack_group)
    LinearLayout stackGroup;

    /**
     * Start empty so a tap before bindView builds a URI such as a bare tel: instead of one
     * containing the text null.
     */
    private String phone = "";
    private String zalo = "";
    private String email = "";

    /**
     * Null until setListener is called; until then closePopup does nothing.
     */
    private CallBackListener listener;

    /**
     * This constructor inflates the layout and binds the buttons without any attributes.
     */
    public ContactPopup(Context context) {
        super(context);
        initView(context, null);
    }

    public ContactPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ContactPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ContactPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        // Inflated without attaching, then added by hand, so ButterKnife can bind the six views
        // from the inflated tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_contact, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        // Returning true consumes every touch that reaches the popup itself, so it is not passed
        // on to views beneath it.
        setOnTouchListener((v, event) -> true);

        btnClose.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                closePopup();
            }
        });

        btnNextTime.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                closePopup();
            }
        });

        btnPhone.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                closePopup();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is involved.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(callIntent);
            }
        });

        btnZalo.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                closePopup();
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://zalo.me/" + zalo));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });

        btnEmail.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                closePopup();
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
                Intent send = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    context.startActivity(send);
                } catch (ActivityNotFoundException e) {
                    // No mail app is installed; the popup is already closed.
                }
            }
        });

        // SRC_ATOP paints the primary colour only over the background's opaque pixels, so the
        // drawable keeps its shape and transparency.
        btnNextTime.getBackground().setColorFilter(
                GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(),
                PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Each string must be non-null, because length() is called on it. Example: phone "123", zalo
     * "" and email "a@b" give two visible buttons and a weightSum of 2. A value is stored only
     * when it is non-empty, so a later call with an empty string hides the button but keeps the
     * earlier value.
     */
    public void bindView(BaseActivity activity, String phone, String zalo, String email) {
        int weight = 0;
        if (phone.length() > 0) {
            weight++;
            this.phone = phone;
            btnPhone.setVisibility(VISIBLE);
        } else btnPhone.setVisibility(GONE);

        if (zalo.length() > 0) {
            weight++;
            this.zalo = zalo;
            btnZalo.setVisibility(VISIBLE);
        } else btnZalo.setVisibility(GONE);

        if (email.length() > 0) {
            weight++;
            this.email = email;
            btnEmail.setVisibility(VISIBLE);
        } else btnEmail.setVisibility(GONE);

        stackGroup.setWeightSum(weight);
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Only notifies the listener; hiding or removing the popup is left to it.
     */
    private void closePopup() {
        if (listener != null) listener.onExitClick();
    }

    public interface CallBackListener {
        void onExitClick();
    }
}
