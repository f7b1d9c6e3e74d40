/*
 * Filter button inflated from its binding, whose badge is hidden until a caller sets it. The badge
 * has two modes: setBadge shows the count, and setBadgeWithoutValue hides the number so only the
 * badge container shows as a dot. Each call overrides the other's state.
 */
package agc.com.ui.widget;

import agc.com.databinding.LayoutFilterButtonBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * Filter button with a badge that shows how many filters are applied, or only a dot when the
 * count does not matter.
 */
public class FilterButtonView extends RelativeLayout {

    private final LayoutFilterButtonBinding binding;

    public FilterButtonView(Context context) {
        this(context, null);
    }

    public FilterButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutFilterButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // The badge stays hidden until setBadge or setBadgeWithoutValue is called.
        binding.layoutBadge.setVisibility(GONE);
    }

    /**
     * Shows the number of applied filters on the badge; 0 or less hides the badge.
     */
    public void setBadge(int count) {
        binding.tvBadge.setText(String.valueOf(count));
        // Shows the number again in case setBadgeWithoutValue hid it earlier.
        binding.tvBadge.setVisibility(VISIBLE);
        binding.layoutBadge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the badge as a dot without a number.
     */
    public void setBadgeWithoutValue(boolean show) {
        // Hides only the number; the container on its own makes the dot.
        binding.tvBadge.setVisibility(GONE);
        binding.layoutBadge.setVisibility(show ? VISIBLE : GONE);
    }
}
