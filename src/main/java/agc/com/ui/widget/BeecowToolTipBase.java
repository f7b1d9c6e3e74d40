/*
 * Base for tooltips drawn in a translucent dialog over an anchor view. showTooltip records the
 * anchor's screen position, builds the dialog and lets the subclass fill the content through
 * bindData. It then places the arrow, fades in the backdrop and slides the content into place as
 * the dialog shows; tapping the backdrop closes it. dismissDialog and the backdrop listener both
 * use the dialog from the latest showTooltip, so showTooltip must have run first.
 */
package agc.com.ui.widget;

import agc.com.R;
import agc.com.utils.AppUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class BeecowToolTipBase {

    private Dialog dialog;
    // position of the anchor view on screen (x, y)
    private int[] containLocation = new int[2];
    public final Context mContext;
    private static final long ANIM_DURATION = 500;

    /**
     * The dialog field is read only when the click happens, so this closes the most recently shown
     * dialog.
     */
    private View.OnClickListener layoutClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    };

    public BeecowToolTipBase(Context context) {
        mContext = context;
    }

    public void showTooltip(View container) {
        // get the position of view on the screen
        container.getLocationOnScreen(containLocation);

        // Subclasses that return true from isFullScreen get the fullscreen translucent theme.
        dialog = new Dialog(mContext, isFullScreen() ? android.R.style.Theme_Translucent_NoTitleBar_Fullscreen: android.R.style.Theme_Translucent_NoTitleBar);
        //set content view
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.beecow_tooltip, null);
        dialog.setContentView(layout);
        LinearLayout layoutContent = dialog.findViewById(R.id.beecow_tooltip_content);
        bindData(layoutContent);
        ViewGroup rootLayout = dialog.findViewById(R.id.beecow_tooltip_root);
        ViewGroup content = dialog.findViewById(R.id.beecow_tooltip_group_content);
        showArrow();
        rootLayout.setOnClickListener(layoutClicked);
        // slide the content
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(content, "translationY", containLocation[1] - 10, containLocation[1]);
        // change the opacity
        ObjectAnimator alpha = ObjectAnimator.ofInt(rootLayout.getBackground(), "alpha", 25, 140);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideUp, alpha);
        animatorSet.setDuration(ANIM_DURATION);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
        //show dialog
        dialog.show();
    }

    private void showArrow() {
        ImageView arrow = dialog.findViewById(R.id.beecow_tooltip_arrow);
        LinearLayout.LayoutParams arrowLayout = (LinearLayout.LayoutParams) arrow.getLayoutParams();
        int widthArrow = AppUtils.dpToPixel(54, mContext);
        // Centres the 54 dp arrow on the anchor's left x. At 3x density the arrow is 162 px wide,
        // so an anchor at x 100 gives a left margin of 19.
        int leftMargin = containLocation[0] - widthArrow / 2;
        // When the arrow would run past the screen's right edge, it is pinned to the right instead
        // of using the margin.
        if (leftMargin + widthArrow > AppUtils.getScreenWidth(mContext)) {
            arrowLayout.gravity = Gravity.RIGHT;
            arrow.setScaleX(1);
        } else {
            arrowLayout.setMargins(leftMargin, 0, 0, 0);
        }
        arrow.setLayoutParams(arrowLayout);
    }

    protected abstract void bindData(LinearLayout contentLayout);

    public boolean isFullScreen() {
        return false;
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
