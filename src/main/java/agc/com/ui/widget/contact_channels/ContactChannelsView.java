/*
 * Shows a draggable floating button that opens a popup list of contact channels, each item
 * redirecting to its channel URL. init inflates and binds the layout, wires touch and click
 * handling, then loads the channel data from the shared-preference cache or else the API, and
 * showContactChannels sets visibility from it. onTouch splits drags from taps: drags move the view
 * inside its parent and record room for the popup, taps reach the click listener, which toggles
 * isExpanded and calls expandItems or collapseItems. The popup's dismiss listener also resets the
 * toggle.
 */
package agc.com.ui.widget.contact_channels;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.contact_channel.ResponseContactChannelsModel;
import agc.com.shared.model.contact_channel.WidgetContactChannelModel;
import agc.com.theme_engine.GoSellUrlRedirectCenter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

public class ContactChannelsView extends LinearLayout implements View.OnTouchListener {

  private final static float CLICK_DRAG_TOLERANCE = 10; // Often, there will be a slight, unintentional, drag when the user taps the FAB, so we need to account for this.
  /**
   * Screen coordinates of the last ACTION_DOWN, used on ACTION_UP to measure how far the finger
   * moved.
   */
  private float downRawX, downRawY;
  /**
   * Offset from the touch point to the view's position, so the grabbed spot stays under the finger
   * while dragging.
   */
  private float dX, dY;
  @BindView(R.id.fabMain) FloatingActionButton fabMain;
  @BindView(R.id.llContainer) ConstraintLayout llContainer;
  private List<WidgetContactChannelModel> contactChannels;
  private ListPopupWindow contactChannelPopup;
  private boolean isExpanded = false;
  /**
   * Set only from a channel response; visible() checks it before showing the view again.
   */
  private boolean isVisibleOnMobile = false;
  private CoordinatorLayout.LayoutParams coordinatorLayout;
  /**
   * Pixel room for the popup, set on ACTION_UP; while it is 0 the popup height is never reduced.
   */
  private int maxHeightPopup = 0;

  /**
   * This constructor skips init, so no layout is inflated, no views are bound and no data is
   * loaded.
   */
  public ContactChannelsView(Context context) {
    super(context);
  }

  public ContactChannelsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) init(attrs);
  }

  public ContactChannelsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) init(attrs);
  }

  private void init(AttributeSet attrs) {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_contact_channels, this, false);
    // Fills fabMain and llContainer from the inflated layout; both must be set before the first
    // expand or collapse uses them.
    ButterKnife.bind(this, view);
    this.addView(view);

    // The touch listener consumes ACTION_DOWN, so taps reach the click listener only through
    // performClick in onTouch.
    this.setOnTouchListener(this);
    this.setOnClickListener(new OnOneClickListener() {
      @Override public void onOneClick(View v) {
        if (isExpanded) {
          isExpanded = false;
          collapseItems();
        } else {
          isExpanded = true;
          expandItems();
        }
      }
    });

    getContactChannels();
  }

  private void getContactChannels() {
    ResponseContactChannelsModel responseContactChannel = null;

    // A cache read that throws leaves the response null, so the code falls back to the API.
    if (GoSellCacheHelper.getGoSellCache().isCachedOnSP("STORE_CONTACT_CHANNELS")) {
      try {
        responseContactChannel = GoSellCacheHelper.getGoSellCache().getObjectFromSharePreferenceSync("STORE_CONTACT_CHANNELS", ResponseContactChannelsModel.class);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (responseContactChannel != null) {
      showContactChannels(responseContactChannel);
    } else {
      GoSellApi.getGoSellService()
               .getContactChannels(GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
               .compose(RxFunctions.applyIOSchedulersSingle())
               .subscribe(new DisposableSingleObserver<Response<ResponseContactChannelsModel>>() {
                 @Override public void onSuccess(Response<ResponseContactChannelsModel> responseContactChannelsModelResponse) {
                   if (responseContactChannelsModelResponse.isSuccessful() && responseContactChannelsModelResponse.body() != null) {
                     showContactChannels(responseContactChannelsModelResponse.body());
                   } else {
                     setVisibility(View.GONE);
                   }
                 }

                 @Override public void onError(Throwable e) {
                   setVisibility(View.GONE);
                 }
               });
    }
  }

  private void showContactChannels(ResponseContactChannelsModel responseContactChannel) {
    if (responseContactChannel != null) {
      contactChannels = responseContactChannel.getWidgetContactChannelList();
      // Both flags must be true to show the widget.
      isVisibleOnMobile = responseContactChannel.getIsConnect() && responseContactChannel.getIsResponsiveAndMobile();
    }

    if (isVisibleOnMobile) {
      setVisibility(View.VISIBLE);
    } else {
      setVisibility(View.GONE);
    }
  }

  private void openContactChannelView(List<WidgetContactChannelModel> contactChannels) {
    // Built once, on the first expand: later calls reuse the popup, so its adapter keeps the first
    // list and its width stays the container width measured then.
    if (contactChannelPopup == null) {
      final ContactChannelAdapter adapter = new ContactChannelAdapter(getContext(), R.layout.item_contact_channel, contactChannels);
      contactChannelPopup = new ListPopupWindow(getContext());
      contactChannelPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
      contactChannelPopup.setAdapter(adapter);
      contactChannelPopup.setOnItemClickListener((adapterView, view, i, l) -> {
        // Redirects only when the view sits in a BaseActivity and the item has a non-empty URL,
        // which is trimmed first.
        if (getContext() instanceof BaseActivity && adapter.getItem(i) != null && !StringUtils.isEmpty(adapter.getItem(i).getWidgetUrl())) {
          GoSellUrlRedirectCenter.getInstance((BaseActivity) getContext()).redirectUrlToScreen(adapter.getItem(i).getWidgetUrl().trim());
        }
      });
      contactChannelPopup.setAnchorView(ContactChannelsView.this);// Where you want to pop
      contactChannelPopup.setModal(true);
      contactChannelPopup.setContentWidth(llContainer.getWidth());// width of the popup, the container view width
      // Touches outside the modal popup dismiss it, and this resets the toggle and rotates the
      // button back.
      contactChannelPopup.setOnDismissListener(() -> {// A listener when popup is dismissed
        isExpanded = false;
        collapseItems();
      });
    }

    int newLayoutParamsHeight = 0;

    if (contactChannels.size() > 6) {
      newLayoutParamsHeight = AppUtils.dpToPixel(60, getContext()) * 6;
    } else {
      newLayoutParamsHeight = contactChannels.size() * AppUtils.dpToPixel(60, getContext());
    }

    // Shrinks to the most whole rows, from six down to two, that fit strictly under
    // maxHeightPopup. With 120 px rows, eight channels give 720 px; at maxHeightPopup 500 the loop
    // rejects 720 and 600 and picks 480. If two rows don't fit, the height stays.
    if (newLayoutParamsHeight > maxHeightPopup) {
      for (int j = 6; j >= 2; j--) {
        if (AppUtils.dpToPixel(60, getContext()) * j < maxHeightPopup) {
          newLayoutParamsHeight = AppUtils.dpToPixel(60, getContext()) * j;
          break;
        }
      }
    }

    contactChannelPopup.setHeight(newLayoutParamsHeight);// height of the popup

    contactChannelPopup.show();

    // The list view exists only after show(), so this check must follow it; a 4 dp gap is set only
    // when no divider height is set.
    if (contactChannelPopup.getListView() != null && contactChannelPopup.getListView().getDividerHeight() <= 0) {
      contactChannelPopup.getListView().setDividerHeight(AppUtils.dpToPixel(4, getContext()));
    }
  }

  private void expandItems() {
    openContactChannelView(contactChannels);

    ObjectAnimator anim = ObjectAnimator.ofFloat(fabMain, "rotation", 0, 360).setDuration(400);
    anim.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {

      }

      @Override public void onAnimationEnd(Animator animation) {
        fabMain.setImageResource(R.drawable.ic_close_white_24dp);
      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
    anim.start();
  }

  private void collapseItems() {
    // Mirrors expandItems: the popup closes, then the button turns back and shows the messages
    // icon.
    contactChannelPopup.dismiss();

    ObjectAnimator anim = ObjectAnimator.ofFloat(fabMain, "rotation", 360, 0).setDuration(400);
    anim.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {

      }

      @Override public void onAnimationEnd(Animator animation) {
        fabMain.setImageResource(R.drawable.ic_messages);
      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
    anim.start();
  }

  public void visible() {
    if (isVisibleOnMobile) {
      setVisibility(View.VISIBLE);
    }
  }

  @Override public boolean onTouch(View view, MotionEvent motionEvent) {

    // Returning false while expanded leaves the event unhandled here, so the view can't be dragged
    // while the popup is open.
    if (isExpanded) {
      return false;
    }

    switch (motionEvent.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downRawX = motionEvent.getRawX();
        downRawY = motionEvent.getRawY();
        dX = view.getX() - downRawX;
        dY = view.getY() - downRawY;

        return true; // Consumed

      case MotionEvent.ACTION_UP:
        float upRawX = motionEvent.getRawX();
        float upRawY = motionEvent.getRawY();

        float upDX = upRawX - downRawX;
        float upDY = upRawY - downRawY;

        // Movement under the tolerance on both axes counts as a tap; if performClick reports it
        // handled, the event ends here.
        if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE && performClick()) // A handled click
        {
          return true;
        }

        // A drag, or a click nobody handled
        int viewHeight = view.getHeight();

        float destinationX = view.getX();
        float destinationY = view.getY();

        float heightScreen = AppUtils.getScreenHeight(getContext());

        // Released in the upper half, the room is the distance to the bottom less half the view;
        // in the lower half, the distance to the top less the whole view. With a 2000 px screen
        // and 100 px view, release at y 600 gives 1350, at y 1500 gives 1400.
        if (upRawY < heightScreen / 2) {
          maxHeightPopup = (int) (heightScreen - upRawY) - (int) (viewHeight / 2);
        } else {
          maxHeightPopup = (int) upRawY - viewHeight;
        }

        view.animate().x(destinationX).y(destinationY).setDuration(400).start();
        return false;
      case MotionEvent.ACTION_MOVE:

        int fabWidth = view.getWidth();
        int fabHeight = view.getHeight();

        View parent = (View) view.getParent();
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();

        // Adding the offset stored on ACTION_DOWN to the raw finger position keeps the grab point
        // fixed under the finger.
        float newX = motionEvent.getRawX() + dX;
        newX = Math.max(0, newX); // Don't allow the FAB past the left hand side of the parent
        newX = Math.min(parentWidth - fabWidth, newX); // Don't allow the FAB past the right hand side of the parent

        float newY = motionEvent.getRawY() + dY;
        newY = Math.max(0, newY); // Don't allow the FAB past the top of the parent
        newY = Math.min(parentHeight - fabHeight, newY); // Don't allow the FAB past the bottom of the parent

        view.animate().x(newX).y(newY).setDuration(0).start();

        return true; // Consumed

      default:
        // Other actions, such as cancel, go to the view's own touch handling.
        return super.onTouchEvent(motionEvent);
    }
  }

  public CoordinatorLayout.LayoutParams getCoordinatorLayout() {
    return coordinatorLayout;
  }

  public void setCoordinatorLayout(CoordinatorLayout.LayoutParams coordinatorLayout) {
    this.coordinatorLayout = coordinatorLayout;
  }
}
