/*
 * Builds an opaque, centred offline screen from an inflated layout and sends two triggers to one
 * listener callback: a tap on the retry button, and an online InternetConnectionEvent from the
 * default EventBus. Bus registration depends on two things together, the notify flag and whether
 * the view is attached to a window. setNotifyWhenConnectionChanged registers at once only if the
 * view is already attached; otherwise onAttachedToWindow registers it later. Detaching always
 * unregisters, so a view that is off screen never calls the listener.
 */
package agc.com.ui.widget;

import agc.com.R;
import agc.com.ui.general.event.InternetConnectionEvent;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen shown while offline: a message and a retry button that calls the listener. With
 * setNotifyWhenConnectionChanged(true) the listener is also called each time the device comes
 * back online while the view is attached.
 */
public class NoInternetConnectionView extends LinearLayout {

    /**
     * May be null; both the button handler and the bus handler check it before calling.
     */
    private NoInternetConnectionViewListener mListener;
    private boolean mNotifyWhenConnectionChanged;

    public NoInternetConnectionView(Context context) {
        this(context, null);
    }

    public NoInternetConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // It covers the screen content, so it gets an opaque background unless the layout sets one.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.layout_no_internet_connection_content, this, true);
        findViewById(R.id.no_internet_connection_btn_retry).setOnClickListener(v -> {
            if (mListener != null) mListener.onNoInternetConnectionViewRetry();
        });
    }

    public void setListener(NoInternetConnectionViewListener listener) {
        mListener = listener;
    }

    public void setNotifyWhenConnectionChanged(boolean notify) {
        mNotifyWhenConnectionChanged = notify;
        // The isRegistered checks matter because EventBus throws when the same subscriber is
        // registered twice, and attach and flag changes can both try to register.
        if (notify && isAttachedToWindow() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else if (!notify && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mNotifyWhenConnectionChanged && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * MAIN thread mode delivers on the UI thread, so the listener may touch views. Offline events
     * reach this method but are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternetConnectionEvent(InternetConnectionEvent event) {
        if (event.isOnLine() && mListener != null) mListener.onNoInternetConnectionViewRetry();
    }

    public interface NoInternetConnectionViewListener {
        void onNoInternetConnectionViewRetry();
    }
}
