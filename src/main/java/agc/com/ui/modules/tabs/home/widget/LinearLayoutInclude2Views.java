/*
 * After every layout, sets its own layout width to twice the wider of its first two children,
 * capped at the screen width minus 30dp. The width is changed on the layout params and no layout
 * is requested here, so it takes effect on a later layout pass. The view requires at least two
 * children.
 */
package agc.com.ui.modules.tabs.home.widget;

import agc.com.utils.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutInclude2Views extends LinearLayout {
    private int mWidth;

    public LinearLayoutInclude2Views(Context context) {
        super(context);
    }

    public LinearLayoutInclude2Views(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The listener is skipped in the layout editor preview, and the context-only constructor
        // never installs it.
        if (!isInEditMode()) {
            init();
        }
    }

    public LinearLayoutInclude2Views(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            init();
        }
    }

    private void init() {
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                int lineInfoWidth = 0;

                LinearLayoutInclude2Views layout = (LinearLayoutInclude2Views)v;
                int viewMainInfoWidth = layout.getChildAt(0).getMeasuredWidth();
                int viewExInfoWidth = layout.getChildAt(1).getMeasuredWidth();

                lineInfoWidth = Math.max(viewMainInfoWidth,viewExInfoWidth);

                int twourLineInfoWidth = lineInfoWidth * 2;
                int screenWidth = AppUtils.getScreenWidth(getContext());
                int paddingItemTabWidth = AppUtils.dpToPixel(30,getContext());

                // Example: children 200 and 150 px give 400, and with a 1080 px screen and 90 px
                // of padding the cap is 990, so the width becomes 400.
                if(twourLineInfoWidth > screenWidth - paddingItemTabWidth){
                    v.getLayoutParams().width = screenWidth - paddingItemTabWidth;
                }else{
                    v.getLayoutParams().width = twourLineInfoWidth;
                }
            }
        });

    }
}
