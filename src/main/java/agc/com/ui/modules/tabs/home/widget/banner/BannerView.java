/*
 * Shows a full-width banner carousel. init inflates banner_view and binds the pager and indicator
 * through Holder; setData then stores the list and builds a fresh BannerPagerAdapter for it. With
 * more than one banner the pager auto-scrolls and the indicator is shown. With a single banner
 * scrolling stops, the indicator is hidden and swipes are disabled.
 */
package agc.com.ui.modules.tabs.home.widget.banner;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.GSBannerModel;
import agc.com.ui.modules.tabs.home.widget.banner.indicator.CirclePageIndicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BannerView extends RelativeLayout {

    /**
     * The same ratio sets this view's height and each page image's aspect ratio in the adapter.
     */
    public static final float RATIO = 0.42578125F;

    private List<GSBannerModel> data;

    //UI elements
    private Holder holder;

    public BannerView(Context context) {
        super(context);
        init();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setData(List<GSBannerModel> data) {
        this.data = data;
        bind(this.data, holder);
    }

    public List<GSBannerModel> getData() {
        return data;
    }

    //private
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.banner_view, this, false);

        holder = new Holder(view);

        addView(view);
    }
    
    //Binding data
    private void bind(List<GSBannerModel> data, Holder holder) {
        // Null or empty data returns early and leaves any previously set adapter in place.
        if (data == null || holder == null || (data != null && data.size() == 0))
            return;

        //Set up view pager
        BannerPagerAdapter adapter = new BannerPagerAdapter(getContext());
        adapter.setDataList(data);
        holder.infiniteViewPager.setAdapter(adapter);

        //Check page number
        if (data.size() > 1) {
            holder.infiniteViewPager.startAutoScroll();

            //Set up indicator
            holder.circlePageIndicator.setViewPager(holder.infiniteViewPager);
            holder.circlePageIndicator.setVisibility(VISIBLE);
        } else {
            holder.infiniteViewPager.stopAutoScroll();
            holder.circlePageIndicator.setVisibility(GONE);

            //Disable swipe
            holder.infiniteViewPager.setEnableSwipe(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int screenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
        // Height is the screen width times RATIO, truncated. For example, 1080 pixels gives
        // 459.84, which becomes 459.
        int bannerHeight = (int) (screenWidth * RATIO);
        // The parent's specs are overridden: the width is always the full screen width, whatever
        // the parent offers.
        setMeasuredDimension(screenWidth, bannerHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This asks ancestors to stop intercepting the gesture so the touch stays within the
        // banner.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    public class Holder {
        @BindView(R.id.banner_view_viewpager)
        InfiniteViewPager infiniteViewPager;
        @BindView(R.id.banner_view_indicator)
        CirclePageIndicator circlePageIndicator;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
