/*
 * Stand-in for com.greenfrvr.hashtagview.HashtagView (hashtag-view is not served here): shows a list
 * of items as tags that wrap into rows. setData takes the items, how to show each (DataTransform;
 * a DataStateTransform can show selected items differently) and which start selected
 * (DataSelector). In select mode a tap toggles the tag and calls the select listeners.
 * selectItem/deselectItem change the selection from code without calling listeners. Tags are
 * rounded outlines; selected ones are filled with the selected colour (setTagSelectedColor) and
 * have white text.
 */
package com.greenfrvr.hashtagview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HashtagView extends ViewGroup {

    public interface DataTransform<T> {
        CharSequence prepare(T item);
    }

    public interface DataStateTransform<T> extends DataTransform<T> {
        CharSequence prepareSelected(T item);
    }

    public interface DataSelector<T> {
        boolean preselect(T item);
    }

    public interface TagsSelectListener {
        void onItemSelected(Object item, boolean selected);
    }

    private final List<Object> items = new ArrayList<>();
    private final List<Object> selectedItems = new ArrayList<>();
    private final List<TagsSelectListener> selectListeners = new ArrayList<>();
    private DataTransform<Object> transform = String::valueOf;
    private boolean inSelectMode;
    private int selectedColor = 0xFF333333;
    private final float textSize;
    private final int spacing;
    private final int paddingHorizontal;
    private final int paddingVertical;

    public HashtagView(Context context) {
        this(context, null);
    }

    public HashtagView(Context context, AttributeSet attrs) {
        // Only the super constructor sees attrs. This stub reads none of the library's own XML
        // attributes (tag text size, colours, padding and the like), so every tag gets the fixed
        // sizes and colours set here, whereas hashtag-view styles its tags from those attributes.
        super(context, attrs);
        spacing = dp(8);
        paddingHorizontal = dp(12);
        paddingVertical = dp(6);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public <T> void setData(List<T> list) {
        setData(list, String::valueOf, null);
    }

    public <T> void setData(List<T> list, DataTransform<T> transform) {
        setData(list, transform, null);
    }

    @SuppressWarnings("unchecked")
    public <T> void setData(List<T> list, DataTransform<T> transform, DataSelector<T> selector) {
        this.transform = (DataTransform<Object>) transform;
        items.clear();
        selectedItems.clear();
        removeAllViews();
        for (T item : list) {
            items.add(item);
            if (selector != null && selector.preselect(item)) {
                selectedItems.add(item);
            }
            addView(createTag(item));
        }
    }

    public List<Object> getData() {
        return new ArrayList<>(items);
    }

    public List<Object> getSelectedItems() {
        return new ArrayList<>(selectedItems);
    }

    public void setInSelectMode(boolean inSelectMode) {
        this.inSelectMode = inSelectMode;
    }

    public void addOnTagSelectListener(TagsSelectListener listener) {
        selectListeners.add(listener);
    }

    public void selectItem(Object item) {
        changeSelection(item, true);
    }

    public void deselectItem(Object item) {
        changeSelection(item, false);
    }

    public void setTagSelectedColor(int color) {
        selectedColor = color;
        refreshTags();
    }

    private TextView createTag(final Object item) {
        TextView tag = new TextView(getContext());
        tag.setGravity(Gravity.CENTER);
        tag.setSingleLine(true);
        tag.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        tag.setOnClickListener(v -> {
            if (inSelectMode) {
                boolean selected = !selectedItems.contains(item);
                changeSelection(item, selected);
                for (TagsSelectListener listener : new ArrayList<>(selectListeners)) {
                    listener.onItemSelected(item, selected);
                }
            }
        });
        styleTag(tag, item);
        return tag;
    }

    private void changeSelection(Object item, boolean selected) {
        int index = items.indexOf(item);
        if (index < 0 || selectedItems.contains(item) == selected) {
            return;
        }
        if (selected) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
        styleTag((TextView) getChildAt(index), item);
    }

    private void refreshTags() {
        for (int i = 0; i < getChildCount(); i++) {
            styleTag((TextView) getChildAt(i), items.get(i));
        }
    }

    private void styleTag(TextView tag, Object item) {
        boolean selected = selectedItems.contains(item);
        tag.setSelected(selected);
        tag.setText(selected && transform instanceof DataStateTransform
                ? ((DataStateTransform<Object>) transform).prepareSelected(item) : transform.prepare(item));
        tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tag.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.WHITE, 0xFF333333}));
        tag.setBackground(defaultBackground());
    }

    private Drawable defaultBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, rounded(selectedColor, selectedColor));
        states.addState(new int[]{}, rounded(Color.WHITE, 0xFFCCCCCC));
        return states;
    }

    private Drawable rounded(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(16));
        drawable.setColor(fill);
        drawable.setStroke(dp(1), stroke);
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), widthMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxX = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxX) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
