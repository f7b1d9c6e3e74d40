/*
 * Supplies a two-page ViewPager whose pages are the earning and redeeming containers already
 * present in the layout, not views it creates. instantiateItem looks the page up by id,
 * isViewFromObject matches it by identity, and titles come from string resources once setContext
 * is called.
 */
package agc.com.ui.modules.loyalty_points.adapter;

import agc.com.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class LoyaltyPointPagerAdapter extends PagerAdapter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position 0 is the earning container, any other position the redeem container.
        return container.findViewById(position==0 ? R.id.rlEarningPointContainer : R.id.rlRedeemPointContainer);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are static views of the layout, so nothing is removed here
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Before setContext is called the default PagerAdapter title, null, is returned.
        if (context == null) return super.getPageTitle(position);
        return (position == 0) ? context.getString(R.string.loyalty_earning_point) : context.getString(R.string.loyalty_redeem_point);
    }
}
