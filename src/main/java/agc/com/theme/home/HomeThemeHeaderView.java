/*
 * Base for a collapsing header that inflates a subclass-chosen AppBarLayout into the given
 * coordinator layout and binds its views. It turns the bar's vertical offset into a progress
 * value, 1 when fully expanded and 0 when fully collapsed. Each offset change goes first to the
 * subclass's onScrollProgress and then to an optional ScrollProgressListener. Subclasses also fill
 * in store and user info and may drive a banner through a repeating RxJava timer that calls
 * onTimerTick on the main thread. getLayoutId and initView are called from this constructor, so
 * they run before any subclass field initializers.
 */
package agc.com.theme.home;

import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.theme.ThemeComponent;
import agc.com.theme.ThemeSchema;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.widget.CustomCoordinatorLayout;
import agc.com.utils.LogUtils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.Timed;

import java.util.concurrent.TimeUnit;

/**
 * Home Theme Header View
 */

public abstract class HomeThemeHeaderView implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Holds -1 until the first offset arrives; onOffsetChanged compares against it to skip
     * repeats.
     */
    protected int curOffset = -1;
    /**
     * Last computed progress, read by toggleAppBarLayout.
     */
    protected float progress;

    public interface ScrollProgressListener {
        void onScrollProgress(float offset);
    }

    /**
     * When true, repeated identical offsets are still processed and re-reported.
     */
    protected boolean isKeepRefresh = false;
    /**
     * Tick period in milliseconds; zero or a negative value means startBannerAutoScrollTimer
     * starts nothing.
     */
    protected long bannerAutoScrollTimerPeriod = -1;

    protected BaseActivity mBaseActivity;
    protected ThemeComponent mThemeComponent;
    protected ThemeSchema mData;
    protected AppBarLayout mAppBarLayout;

    private ScrollProgressListener scrollProgressListener;
    private Disposable timer;

    protected abstract void initView();

    protected abstract int getLayoutId();

    /**
     * Update luôn tên shop
     */

    public abstract void updateInfo(GSStoreInfoModel mStoreInfoModel);

    public abstract void updateUserInfo(GoSellUser mGoSellUser);


    /**
     * Handle Timer
     */

    protected abstract void onTimerTick();

    protected void startBannerAutoScrollTimer() {
        // Disposing any running timer first keeps at most one subscription alive, so a restart
        // replaces the old one.
        stopBannerAutoScrollTimer();
        if (bannerAutoScrollTimerPeriod > 0) {
            // interval waits one full period before the first tick; a period of 3000 gives ticks
            // at 3 s, 6 s, 9 s. The timed value itself is ignored.
            timer = Observable.interval(bannerAutoScrollTimerPeriod, TimeUnit.MILLISECONDS)
                    .timeInterval()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Timed<Long>>() {
                        @Override
                        public void accept(Timed<Long> longTimed) throws Exception {
                            // observeOn moves each tick to the main thread, so onTimerTick can
                            // touch views.
                            onTimerTick();
                        }
                    });
        }
    }

    protected void stopBannerAutoScrollTimer() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }


    public HomeThemeHeaderView(BaseActivity baseActivity, CustomCoordinatorLayout coordinatorLayout, ThemeComponent component) {
        this.mBaseActivity = baseActivity;
        this.mThemeComponent = component;

        try {
            if (coordinatorLayout != null && coordinatorLayout.getContext() != null) {
                // The layout is inflated without attaching, then added explicitly, so it takes the
                // coordinator's layout params.
                mAppBarLayout = (AppBarLayout) LayoutInflater.from(baseActivity).inflate(getLayoutId(), coordinatorLayout, false);
                coordinatorLayout.addView(mAppBarLayout);
                mAppBarLayout.addOnOffsetChangedListener(this);
            }
            // Runs even when no bar was inflated, with mAppBarLayout null. Any exception from
            // binding or initView is only logged, leaving the header partly set up.
            ButterKnife.bind(this, mAppBarLayout);
            initView();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Unchanged offsets are skipped unless keep-refresh is on.
        if (verticalOffset == curOffset && !isKeepRefresh) {
            return;
        }

        curOffset = verticalOffset;

        int scrollRange = appBarLayout.getTotalScrollRange();
        // With a scroll range of 200, an offset of -50 gives 1 - 50/200 = 0.75, and -200 gives 0.
        progress = 1f - Math.abs(verticalOffset) / (float) scrollRange;

        onScrollProgress(progress);

        if (this.scrollProgressListener != null) {
            scrollProgressListener.onScrollProgress(progress);
        }
    }

    protected abstract void onScrollProgress(float progress);

    /**
     * Listener
     */

    public void removeFromParent() {
        // Detaches the bar from whatever view group currently holds it.
        if (mAppBarLayout != null) {
            ((ViewGroup) mAppBarLayout.getParent()).removeView(mAppBarLayout);
        }
    }

    public void setScrollProgressListener(ScrollProgressListener listener) {
        this.scrollProgressListener = listener;
    }

    /**
     * Lets callers resume offset callbacks after removeOnOffsetChangedListener has paused them.
     */
    public void addOnOffsetChangedListener() {
        if (mAppBarLayout != null) {
            mAppBarLayout.addOnOffsetChangedListener(this);
        }
    }
    public void removeOnOffsetChangedListener() {
        if (mAppBarLayout != null) {
            mAppBarLayout.removeOnOffsetChangedListener(this);
        }
    }



    /**
     * Toggle App Bar Layout
     */

    public void toggleAppBarLayout() {
        if (mAppBarLayout != null) {
            // Snaps to the nearer state with animation: expands at progress 0.5 or more and
            // collapses below it.
            mAppBarLayout.setExpanded(progress >= 0.5, true);
        }
    }


    /**
     * Keep Refresh
     */

    public void setKeepRefresh(boolean isKeepRefresh) {
        this.isKeepRefresh = isKeepRefresh;
    }


}
