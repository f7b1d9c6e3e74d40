/*
 * The class is concrete, so an instance without overrides is already a valid listener for
 * ViewPager.addOnPageChangeListener that ignores every page event. Subclasses inherit the empty
 * bodies for anything they leave alone.
 */
package agc.com.ui.modules.messenger.utils;

import androidx.viewpager.widget.ViewPager;

/**
 * No-op ViewPager.OnPageChangeListener; subclasses override only the callbacks they need, and all
 * of them default to doing nothing.
 */
public class BCOnPageChangeListener implements ViewPager.OnPageChangeListener {

    public BCOnPageChangeListener() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
