/*
 * Full-screen, swipeable photo viewer opened from a thumbnail. showImage writes the thumbnail's
 * window position, size, image matrix, scale type and tag index into intent extras. It stores the
 * image lists in AppUtils caches keyed by the current user's id and starts this activity with no
 * transition. onCreate reads the extras and caches back and builds a pager whose pages each
 * receive the thumbnail geometry and their own photo URL. Public methods expose the toolbar,
 * background, scrolling and exit-animation flags. asObservable emits "page_change" on page
 * selection and "exit_photo" on cancel, and onDestroy deletes the cached lists.
 */
package agc.com.ui.modules.messenger.chat.photo;

import agc.com.R;
import agc.com.ui.modules.messenger.dialog.SharePhotoBottomSheet;
import agc.com.ui.modules.messenger.model.ImageInfo;
import agc.com.ui.modules.messenger.model.NewsFeedImage;
import agc.com.ui.modules.messenger.utils.BCOnPageChangeListener;
import agc.com.ui.modules.messenger.utils.MatrixUtils;
import agc.com.ui.modules.messenger.widget.ViewPagerFixed;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PhotoViewerActivity extends AppCompatActivity {
    public static final String PACKAGE = "PhotoViewerActivity";

    @BindDimen(R.dimen.default_margin_viewpager)
    int marginViewPager;

    @BindView(R.id.activity_photo_viewer_container)
    FrameLayout mFrameLayout;
    @BindView(R.id.activity_photo_viewer_toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.activity_photo_viewer_indicator)
    FontTextView mTvIndicator;
    @BindView(R.id.activity_photo_viewer_viewpager)
    ViewPagerFixed mViewPager;

    private PhotoAdapter photoAdapter;

    /**
     * True only while a page sits partway between positions, set from onPageScrolled and reset
     * when a page is selected.
     */
    private boolean viewPagerIsScrolling = false;

    /**
     * Carries the "page_change" and "exit_photo" events; a PublishSubject delivers only to current
     * subscribers, so events sent before subscribing are lost.
     */
    private PublishSubject<Object> publishSubject = PublishSubject.create();

    /**
     * Thumbnail geometry in window coordinates, handed unchanged to every page fragment.
     */
    private int thumbnailTop;
    private int thumbnailLeft;
    private int thumbnailWidth;
    private int thumbnailHeight;
    /**
     * Replaced by the matrix extra in onCreate; Bundle.getFloatArray gives null if that key is
     * missing.
     */
    private float[] matrix = new float[9];
    /**
     * Index the viewer opened on; only its page gets enable_animation set to true.
     */
    private int currentimagepos;
    /**
     * Stays -1 until the first onPageSelected, because the initial setCurrentItem runs before the
     * listener is added.
     */
    private int currentPos = -1;
    private ImageView.ScaleType scaleType;

    private List<NewsFeedImage> mImageList;
    public List<NewsFeedImage> showImageList = null;
    private List<ImageInfo> imageInfoList;

    /**
     * The setter writes into this same instance, so a reference taken from the getter sees later
     * changes.
     */
    private AtomicBoolean isExitAnimationRunning = new AtomicBoolean(false);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero resource ids turn off the system enter animation.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_photo_viewer);
        ButterKnife.bind(this);

        // The cache key is the cached user's id as a string, the same key showImage saved under.
        String userGoSellID = String.valueOf(AppUtils.getGoSellUserCache().getId());
        showImageList = AppUtils.getListNewsFeedImage(userGoSellID);

        Bundle bundle = getIntent().getExtras();
        // Without extras no adapter or listener is set up and mImageList stays unset.
        if (bundle != null) {
            matrix = bundle.getFloatArray("PhotoViewerActivity.matrix");
            thumbnailTop = bundle.getInt("PhotoViewerActivity.top");
            thumbnailLeft = bundle.getInt("PhotoViewerActivity.left");
            thumbnailWidth = bundle.getInt("PhotoViewerActivity.width");
            thumbnailHeight = bundle.getInt("PhotoViewerActivity.height");
            scaleType = (ImageView.ScaleType) bundle.getSerializable("PhotoViewerActivity.scale_type");
            currentimagepos = bundle.getInt("PhotoViewerActivity.current");

            // mImageList and the public showImageList refer to the same list.
            mImageList = showImageList;
            imageInfoList = AppUtils.getListImageInfo(userGoSellID);
            photoAdapter = new PhotoAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(photoAdapter);
            mViewPager.setPageMargin(10);
            // Selecting before adding the listener means no onPageSelected fires for the opening
            // page, so the indicator is set by hand next.
            mViewPager.setCurrentItem(currentimagepos);
            setIndicator(currentimagepos);
            mViewPager.addOnPageChangeListener(new BCOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    setIndicator(position);
                    currentPos = position;
                    viewPagerIsScrolling = false;
                    publishSubject.onNext("page_change");
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    LogUtils.i("onPageScrolled=" + positionOffset);
                    // For example, an offset of 0.4 mid-swipe marks scrolling; 0 at rest clears
                    // it.
                    if (positionOffset > 0 && positionOffset < 1) {
                        viewPagerIsScrolling = true;
                    } else {
                        viewPagerIsScrolling = false;
                    }
                }
            });
        }
    }

    public boolean isViewPagerIsScrolling() {
        return viewPagerIsScrolling;
    }

    public void setViewPagerIsScrolling(boolean viewPagerIsScrolling) {
        this.viewPagerIsScrolling = viewPagerIsScrolling;
    }

    public void enableViewPager(boolean enable) {
        mViewPager.setEnabled(enable);
    }

    public float[] getInitMatrix() {
        return matrix;
    }

    /**
     * Shows a one-based position, e.g. mPos 2 of 5 images gives "3/5"; with a single image the
     * text is left untouched.
     */
    public void setIndicator(int mPos) {
        if (mImageList.size() > 1) {
            String text = String.format("%d/%d", (mPos + 1), mImageList.size());
            mTvIndicator.setText(text);
        }
    }

    public void showToolbar() {
        mToolbar.setVisibility(View.VISIBLE);
    }

    public void hideToolbar() {
        mToolbar .setVisibility(View.GONE);
    }

    public RelativeLayout getToolbarView() {
        return mToolbar;
    }

    public void setBlackBg() {
        // Opaque black.
        mViewPager.setBackgroundColor(0xFF000000);
    }

    public void removeBlackBg() {
        // Fully transparent, so whatever lies behind the pager shows through.
        mViewPager.setBackgroundColor(0x00000000);
    }

    public static void showImage(Activity context, ImageView vThumb, List<NewsFeedImage> mList, List<ImageInfo> mData) {
        // Returns silently on a null context, thumbnail or list, or an empty list.
        if (context == null || vThumb == null || mList == null || (mList != null && mList.size() == 0)) {
            return;
        }

        int[] screenLocation = new int[2];
        // Coordinates are relative to the window, not the whole screen.
        vThumb.getLocationInWindow(screenLocation);

        Intent intent = new Intent(context, PhotoViewerActivity.class);

        float[] thumbnailMatrix = new float[9];
        MatrixUtils.getImageMatrix(vThumb).getValues(thumbnailMatrix);

        intent.putExtra("PhotoViewerActivity.matrix", thumbnailMatrix)
                .putExtra("PhotoViewerActivity.left", screenLocation[0])
                .putExtra("PhotoViewerActivity.top", screenLocation[1])
                .putExtra("PhotoViewerActivity.width", vThumb.getWidth())
                .putExtra("PhotoViewerActivity.height", vThumb.getHeight())
                .putExtra("PhotoViewerActivity.scale_type", vThumb.getScaleType())
                .putExtra("PhotoViewerActivity.current", (int) vThumb.getTag());

        String userGoSellID = String.valueOf(AppUtils.getGoSellUserCache().getId());
        // The lists travel through the per-user cache rather than the intent; old entries are
        // removed before the new ones are saved.
        AppUtils.removeListImageInfo(userGoSellID);
        AppUtils.removeListNewsFeedImage(userGoSellID);
        AppUtils.saveListNewsFeedImage(mList, userGoSellID);
        AppUtils.saveListImageInfo(mData, userGoSellID);
        context.startActivity(intent);
        // Called right after startActivity so the opening transition is suppressed.
        context.overridePendingTransition(0, 0);
    }

    public void showSharePhotoDialog(String mUrl) {
        Bundle mBundle = new Bundle();
        mBundle.putString("photo_url", mUrl);
        SharePhotoBottomSheet photoBottomSheet = SharePhotoBottomSheet.newInstance(mBundle);
        photoBottomSheet.show(getSupportFragmentManager(), photoBottomSheet.getTag());
    }

    @OnClick(R.id.activity_photo_viewer_settings)
    public void photoSettingsClicked() {
        // Any exception, such as an index outside mImageList, is caught and only printed, so the
        // share sheet just does not open.
        try {
            // With no page change yet, the image the viewer opened on is used.
            if (currentPos == -1) {
                currentPos = currentimagepos;
            }
            showSharePhotoDialog(mImageList.get(currentPos).getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.activity_photo_viewer_cancel)
    public void photoExitClicked() {
        // The activity does not finish here; closing is left to subscribers of the event.
        publishSubject.onNext("exit_photo");
    }

    /**
     * Raw type; the items are the String event names sent through publishSubject.
     */
    public Observable asObservable() {
        return publishSubject;
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs only
     * when a position has no fragment yet.
     */
    class PhotoAdapter extends FragmentPagerAdapter {
        public PhotoAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putInt("postion", position);
            // With currentimagepos 2, only position 2 gets true, so just the tapped image animates
            // from its thumbnail.
            args.putBoolean("enable_animation", position == currentimagepos);
            args.putInt("thumbnail_width", thumbnailWidth);
            args.putInt("thumbnail_height", thumbnailHeight);
            args.putInt("thumbnail_top", thumbnailTop);
            args.putInt("thumbnail_left", thumbnailLeft);
            // Every page receives the full ImageInfo list and the same thumbnail geometry; only
            // the position and URL differ.
            args.putParcelableArrayList("array_thumbnail", (ArrayList<? extends Parcelable>) imageInfoList);
            args.putSerializable("thumbnail_scale_type", scaleType);
            args.putString("photo_url", mImageList.get(position).getUrl());
            return PhotoFragment.getInstance(args);
        }

        @Override
        public int getCount() {
            return mImageList.size();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Suppresses the close animation, matching the zero-transition open.
        overridePendingTransition(0, 0);
    }

    public void finishImmediately() {
        // Calls the superclass finish directly, skipping this class's finish override, with the
        // same zero transition.
        super.finish();
        overridePendingTransition(0, 0);
    }

    public AtomicBoolean getIsExitAnimationRunning() {
        return isExitAnimationRunning;
    }

    public void setIsExitAnimationRunning(final boolean isExitAnimationRunning) {
        this.isExitAnimationRunning.set(isExitAnimationRunning);
    }

    @Override
    protected void onDestroy() {
        // Removes both cached lists for this user so they do not outlive the viewer; showImage
        // saves fresh ones on the next open.
        String userGoSellID = String.valueOf(AppUtils.getGoSellUserCache().getId());
        AppUtils.removeListImageInfo(userGoSellID);
        AppUtils.removeListNewsFeedImage(userGoSellID);
        super.onDestroy();
    }
}
