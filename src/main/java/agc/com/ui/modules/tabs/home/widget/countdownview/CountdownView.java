/*
 * start replaces any CountDownTimer with a new one that ticks every second. Each tick and the
 * finish render the remaining time through showTime, and the finish also calls the end listener.
 * stop, pause and detaching from the window all cancel the timer without clearing the text or
 * calling the listener.
 */
package agc.com.ui.modules.tabs.home.widget.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left as hh:mm:ss and counts down each second; the listener is told when it
 * reaches zero.
 */
public class CountdownView extends AppCompatTextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private CountDownTimer timer;
    private OnCountdownEndListener onCountdownEndListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from millis, replacing any running countdown.
     */
    public void start(long millis) {
        stop();
        // Zero or negative time shows 00:00:00 at once and never calls the end listener.
        if (millis <= 0) {
            showTime(0);
            return;
        }
        showTime(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        timer.start();
    }

    /**
     * Stops counting; the time shown stays.
     */
    public void pause() {
        // The remaining time is not kept; to resume, the caller must call start with its own
        // value.
        stop();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.onCountdownEndListener = onCountdownEndListener;
    }

    private void showTime(long millis) {
        long seconds = millis / 1000;
        // 3,725,000 ms gives 3725 s, shown as 01:02:05. Fractions of a second are dropped, and 100
        // hours or more show three hour digits.
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
