/*
 * Item decoration that reserves the divider drawable's intrinsic height below every item except
 * the last, and then draws the divider into that space. The horizontal insets are read from
 * dimension resources through the stored context and apply to every drawn divider. getItemOffsets
 * and onDraw must agree on which items skip the divider and how tall it is.
 */
package agc.com.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as a divider below every item of a vertical list but the last, at the
 * drawable's intrinsic height, optionally inset from the sides.
 */
public class ListDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Kept to resolve the padding dimension resources in the setters.
     */
    private final Context mContext;
    private final Drawable mDivider;
    private int mLeftPadding;
    private int mRightPadding;

    public ListDividerItemDecoration(Context context, int dividerResId) {
        mContext = context;
        mDivider = ContextCompat.getDrawable(context, dividerResId);
    }

    /**
     * Insets the divider on both sides by the given dimension resource.
     */
    public void setHorizontalPadding(int dimenResId) {
        mLeftPadding = mContext.getResources().getDimensionPixelSize(dimenResId);
        // Both sides get the same inset.
        mRightPadding = mLeftPadding;
    }

    /**
     * Insets the divider on the left side by the given dimension resource.
     */
    public void setLeftPadding(int dimenResId) {
        // The right inset keeps its earlier value, which starts at 0.
        mLeftPadding = mContext.getResources().getDimensionPixelSize(dimenResId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            // The space reserved here is where onDraw paints, so the divider never overlaps item
            // content.
            outRect.bottom = mDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The horizontal bounds honour the list's own padding plus the configured insets, and they
        // are the same for every child.
        int left = parent.getPaddingLeft() + mLeftPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightPadding;
        // Only attached children are visited, so only dividers that are on screen get drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the same item that getItemOffsets gave no space.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) continue;
            // Starts below the child's bottom margin, so the divider lines up with the space
            // reserved in getItemOffsets.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }
}
