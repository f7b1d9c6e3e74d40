/*
 * Wraps a ListPopupWindow that lets the user pick a phone number or email from a list. createPopup
 * must run first: it builds the popup and the adapter, and an item click dismisses the popup and
 * passes the chosen model to the listener. show anchors the popup and opens it after a 500 ms
 * delay, applying a height from the caller when it is positive. onGlobalLayout records the
 * smallest laid-out list height in the shared maxHeight field, and hide cancels any pending show
 * before dismissing.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout;

import agc.com.ui.modules.tabs.cart.checkout.model.CustomerDataSelectMainModel;
import agc.com.ui.modules.tabs.home.adapter.SelectPhoneEmailAdapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListPopupWindow;

import java.util.ArrayList;

public class SelectPhoneOrEmailPopup implements ViewTreeObserver.OnGlobalLayoutListener {
    private ListPopupWindow popupWindow;
    private SelectPhoneEmailAdapter adapter;
    /**
     * A value of 0 means no height is known yet; show and onGlobalLayout both write this field.
     */
    private int maxHeight = 0;
    /**
     * Created on the first show with the no-argument constructor, so it is bound to the Looper of
     * the thread calling show.
     */
    private Handler showHandler;

    public enum SelectType {
        SELECT_PHONE,
        SELECT_EMAIL
    }

    public void show(View view, GetMaxHeightListener getMaxHeightListener) {
        // Does nothing before createPopup or while the popup is already showing.
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }

        popupWindow.setAnchorView(view);
        // Non-modal, and INPUT_METHOD_NEEDED keeps the soft keyboard usable while the list is
        // open.
        popupWindow.setModal(false);

        popupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);

        if (showHandler == null) {
            showHandler = new Handler();
        }
        showHandler.postDelayed(() -> {
            // The screen may have closed during the delay; a detached anchor has no window.
            if (!view.isAttachedToWindow()) {
                return;
            }
            // getMaxHeight is called twice, and only a positive result changes the popup height; 0
            // or less keeps the current height.
            if (getMaxHeightListener != null && getMaxHeightListener.getMaxHeight() > 0) {
                this.maxHeight = getMaxHeightListener.getMaxHeight();
                changePopupHeight(maxHeight);
            }

            popupWindow.show();

            if (popupWindow.getListView() != null) {
                // Keeps the scrollbar visible so users can see the list scrolls.
                popupWindow.getListView().setScrollbarFadingEnabled(false);
            }
        }, 500);
    }

    public void hide() {
        if (showHandler != null) {
            // Removing all callbacks stops a show that is still waiting on its delay, so hide
            // right after show leaves nothing open.
            showHandler.removeCallbacksAndMessages(null);
        }
        final ListPopupWindow popup = popupWindow;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void onGlobalLayout() {
        if (popupWindow.getListView() == null) {
            return;
        }

        // Remember the smallest non-zero list height seen, then stop listening
        if (popupWindow.getListView().getHeight() > 0) {
            if (maxHeight == 0) {
                maxHeight = popupWindow.getListView().getHeight();
            } else {
                if (popupWindow.getListView().getHeight() < maxHeight) {
                    maxHeight = popupWindow.getListView().getHeight();
                }
            }

            popupWindow.getListView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    private void changePopupHeight(int maxHeight) {
        popupWindow.setHeight(maxHeight);
    }

    public ListPopupWindow createPopup(Context context, DataSelectedListener dataSelectedListener) {
        popupWindow = new ListPopupWindow(context);
        adapter = new SelectPhoneEmailAdapter(context);
        // When no listener is given, clicks neither dismiss the popup nor report a choice.
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            if (dataSelectedListener != null) {
                popupWindow.dismiss();

                dataSelectedListener.onSelected(adapter.getItem(position));
            }
        });

        popupWindow.setAdapter(adapter);

        return popupWindow;
    }

    public void updateData(ArrayList<CustomerDataSelectMainModel> listData) {
        // Has no effect before createPopup, because the adapter is created there.
        if (adapter != null) {
            adapter.updateData(listData);
        }
    }

    /**
     * Returns false before createPopup rather than throwing.
     */
    public boolean isShow() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        } else {
            return false;
        }
    }

    public interface DataSelectedListener {
        void onSelected(CustomerDataSelectMainModel dataSelected);
    }

    public interface GetMaxHeightListener {
        int getMaxHeight();
    }
}
