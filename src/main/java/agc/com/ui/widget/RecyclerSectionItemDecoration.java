/*
 * Works in two passes that must agree. getItemOffsets reserves headerOffset pixels above each item
 * that isSection reports, and onDrawOver paints a header into that gap after the items are drawn.
 * One TextView, built lazily, is reused for every header: it gets new text and is drawn at a
 * translated canvas position, so no header views are added to the list. The callback is the only
 * source of section boundaries and titles, and both passes query it by adapter position.
 */
package agc.com.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Section headers for a vertical list: a header of headerOffset height is drawn above every item
 * that starts a section, with the title the callback gives. With sticky set, the header of the
 * section at the top stays pinned until the next header pushes it out.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    private TextView headerView;

    public RecyclerSectionItemDecoration(int headerOffset, boolean sticky, @NonNull SectionCallback sectionCallback) {
        this.headerOffset = headerOffset;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view already removed from the adapter reports NO_POSITION here, and that value is
        // passed to the callback unchanged.
        if (sectionCallback.isSection(parent.getChildAdapterPosition(view))) outRect.top = headerOffset;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Built on the first draw, when the parent has a width to measure against; it keeps that
        // width from then on.
        if (headerView == null) {
            headerView = createHeaderView(parent);
        }
        // Holds the last drawn title, so children of one section that follow each other share a
        // single header.
        CharSequence previousHeader = "";
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children being removed by an animation have no adapter position and are skipped.
            if (position == RecyclerView.NO_POSITION) continue;
            CharSequence title = sectionCallback.getSectionHeader(position);
            // The top child always gets its section's header (the pinned one when sticky); the
            // others only where a section starts.
            if (!previousHeader.equals(title) || sectionCallback.isSection(position)) {
                headerView.setText(title);
                drawHeader(c, child);
                previousHeader = title;
            }
        }
    }

    private void drawHeader(Canvas c, View child) {
        c.save();
        // Places the header just above the child. Sticky mode clamps it at 0: a child top of 20
        // with a header height of 48 gives -28 normally, but 0 when sticky.
        int top = child.getTop() - headerView.getHeight();
        c.translate(0, sticky ? Math.max(0, top) : top);
        headerView.draw(c);
        c.restore();
    }

    private TextView createHeaderView(RecyclerView parent) {
        TextView header = new TextView(parent.getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
        header.setTextColor(Color.parseColor("#FF6D6D72"));
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        header.setPadding(padding, 0, padding, 0);
        // Fixed layout params let setText relayout the text in place for every header drawn.
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerOffset));
        header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }
}
