/*
 * Overrides the measured height to fit the first totalLines children plus verticalSpacing after
 * each. The result is capped at maxHeight, which is three quarters of the screen height by
 * default. Child heights come from their last layout, so before any child is attached the sum is
 * 0.
 */
package agc.com.ui.modules.tabs.home.widget;

import agc.com.utils.AppUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import q.rorbin.badgeview.DisplayUtil;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;
    private int verticalSpacing = 0;
    private int totalLines = 5;

    /**
     * Unlike the others, this constructor always runs init. The attribute constructors skip it in
     * edit mode, which leaves maxHeight at 0 and clamps any measured height to 0.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
        init();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            init();
        }

    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init();
        }
    }
    private void init(){
        verticalSpacing = DisplayUtil.dp2px(getContext(),1);
        maxHeight = AppUtils.getScreenHeight(getContext()) * 3 / 4;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        int measuredHeight = 0;

        for(int i = 0; i < totalLines; i++){
            if(getChildAt(i) != null) {
                measuredHeight += getChildAt(i).getHeight();
                // Any child found at i satisfies this check, so every counted child adds one
                // spacing. Example: three children of 100 px with 3 px spacing give 309.
                if(i < getChildCount()){
                    measuredHeight += verticalSpacing;
                }
            }
        }
        int measuredWidth = getMeasuredWidth();

        if(measuredHeight > maxHeight){
            setMeasuredDimension(measuredWidth,maxHeight);
        }else{
            setMeasuredDimension(measuredWidth,measuredHeight);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getTotalLines() {
        return totalLines;
    }

    /**
     * Takes effect on the next measure, because no layout is requested here.
     */
    public void setTotalLinesVisible(int totalLines) {
        this.totalLines = totalLines;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }
}
