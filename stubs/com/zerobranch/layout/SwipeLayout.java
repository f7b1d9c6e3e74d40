/*
 * Stand-in for com.zerobranch.layout.SwipeLayout (the SwipeLayout library is not served here): a
 * FrameLayout whose last child is the item that the user drags sideways; the children before it
 * are the menus lying behind it, laid out by their layout_gravity: a menu with gravity end/right is
 * revealed by swiping left, one with start/left by swiping right. On release the item opens fully
 * when dragged past half the menu width, otherwise it closes.
 */
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downTranslation;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * In this stub the dragged item is always the last child, and the menus are told apart only by
     * their layout_gravity. The library instead takes these views from its draggedItem, leftItem
     * and rightItem XML attributes, which are never read here.
     */
    private View draggedItem() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    /** Width of the widest menu on that side (left = revealed by swiping right). */
    private int menuWidth(boolean left) {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
                    getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if ((gravity == Gravity.LEFT) == left && child.getVisibility() != GONE) {
                width = Math.max(width, child.getWidth());
            }
        }
        return width;
    }

    public void close() {
        settle(0);
    }

    public void openRight() {
        settle(-menuWidth(false));
    }

    public void openLeft() {
        settle(menuWidth(true));
    }

    private void settle(float translation) {
        View item = draggedItem();
        if (item != null) {
            item.animate().translationX(translation).setDuration(200).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (draggedItem() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    private void startDrag(MotionEvent event) {
        View item = draggedItem();
        item.animate().cancel();
        downX = event.getX();
        downY = event.getY();
        downTranslation = item.getTranslationX();
        dragging = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View item = draggedItem();
        if (item == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = downTranslation + event.getX() - downX;
                item.setTranslationX(Math.max(-menuWidth(false), Math.min(menuWidth(true), translation)));
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float now = item.getTranslationX();
                if (now < 0 && -now > menuWidth(false) / 2f) {
                    openRight();
                } else if (now > 0 && now > menuWidth(true) / 2f) {
                    openLeft();
                } else {
                    close();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
