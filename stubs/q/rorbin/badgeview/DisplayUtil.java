/*
 * Stand-in for q.rorbin.badgeview.DisplayUtil (the badgeview library is not served here).
 */
package q.rorbin.badgeview;

import android.content.Context;

public class DisplayUtil {

    /** dp to whole pixels for the context's screen density, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
