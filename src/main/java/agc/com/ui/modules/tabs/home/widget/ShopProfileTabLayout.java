/*
 * A TabLayout that restyles each tab's text with the semibold typeface at 15dp and no forced
 * capitals when the tab is added. It looks up the new tab's view by position in child 0 and styles
 * every TextView child of that view. This depends on TabLayout's view structure: child 0 holds the
 * tab views in order, and each tab view is a ViewGroup.
 */
package agc.com.ui.modules.tabs.home.widget;

import agc.com.utils.FontHelper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class ShopProfileTabLayout extends TabLayout {

    private Typeface mTypeface;

    public ShopProfileTabLayout(Context context) {
        super(context);
        init();
    }


    public ShopProfileTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShopProfileTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // The typeface is looked up once, at construction, and reused for every tab.
        mTypeface = FontHelper.getInstance().getTypeface("semibold");
    }

    @Override
    public void addTab(Tab tab) {
        super.addTab(tab);

        ViewGroup childAtViewGroup = (ViewGroup) getChildAt(0);
        // The tab's position is valid only after super.addTab has inserted the tab, so this lookup
        // must come after that call.
        ViewGroup vg = (ViewGroup) childAtViewGroup.getChildAt(tab.getPosition());
        int childCount = vg.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View tabViewChild = vg.getChildAt(i);
            getSelectedTabPosition();
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(mTypeface, Typeface.NORMAL);
                ((TextView) tabViewChild).setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                ((TextView)tabViewChild).setAllCaps(false);
            }
        }
    }
}
