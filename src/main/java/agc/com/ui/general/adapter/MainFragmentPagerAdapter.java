/*
 * Pages through a caller-supplied list of fragments, with optional page titles, and resumes only
 * the visible fragment. Because getItemPosition always answers POSITION_NONE, each
 * notifyDataSetChanged rebuilds every page from getItem, which lets setFragmentList swap in a
 * whole new set of pages.
 */
package agc.com.ui.general.adapter;

import agc.com.ui.general.base.BaseFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MainFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> mPageTitles;
    private List<Fragment> mFragmentList;

    public MainFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // With this behavior only the current page's fragment reaches the RESUMED state; the
        // others stay STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentList = fragmentList;
    }

    public void setPageTitles(List<String> pageTitles) {
        mPageTitles = pageTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    public void scrollPageToTop(int position) {
        // The cast assumes the fragment at this position extends BaseFragment; any other type
        // throws ClassCastException.
        BaseFragment fragmentScroll = (BaseFragment) getItem(position);
        fragmentScroll.scrollToTop();
    }

    @Override
    public int getItemPosition(Object object) {
        // This marks every existing page as stale, so the pager discards its fragments and asks
        // getItem again.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short title list yields a null title instead of an index error.
        if (mPageTitles == null || position >= mPageTitles.size()) {
            return null;
        }

        return mPageTitles.get(position);
    }

    /**
     * The pager does not redraw until the caller calls notifyDataSetChanged.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        mFragmentList = fragmentList;
    }

    public interface FragmentListener {
        void onSwitchToNextFragment(Fragment fragment);
    }
}
