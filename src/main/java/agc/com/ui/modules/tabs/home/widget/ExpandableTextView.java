/*
 * Splits long text across two child views: a plain text view cut to maxLinesShowed lines that ends
 * in an expand link, and a library expandable view that holds the rest of the text followed by a
 * collapse link. setText waits for the first view's next layout, finds where its last visible line
 * ends, and rewrites the text there. The layout listener writes textPart1, textPart2 and
 * replacedText, and the click handler later reads them. Clicking expand puts the original
 * characters back in the first view and toggles the second view open. On collapse, the listener
 * calls setText again to rebuild both parts.
 */
package agc.com.ui.modules.tabs.home.widget;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Expandable text built from 2 text views: the first shows the collapsed part with an
 * expand link, the second expands to show the rest of the text when clicked.
 */

public class ExpandableTextView extends FrameLayout {

    private String fullText;
    private String replacedText;
    private int maxLinesShowed;
    private String expandText;
    private String collapseText;
    private int duration;

    private int color;
    private float textSize;

    private String textPart1;
    private String textPart2;

    @BindView(R.id.tv1)
    FontTextView mTextView1;
    @BindView(R.id.tv2)
    at.blogc.android.views.ExpandableTextView mTextView2;

    /**
     * Only the attribute constructors inflate the layout and bind views, so views built through
     * this one have null mTextView1 and mTextView2.
     */
    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    /**
     * The child layout is inflated without attaching, bound, then added, and all of this happens
     * before initView, which needs the bound views. Attributes are read by position in the
     * styleable array, with defaults of 1000 ms duration, 5 lines and the black colour.
     */
    private void init(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.market_expandable_text_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.MarketExpandableTextView);
        fullText = typedArray.getString(3);
        expandText = typedArray.getString(2);
        collapseText = typedArray.getString(0);
        duration = typedArray.getInt(1, 1000);
        maxLinesShowed = typedArray.getInt(4, 5);
        color = typedArray.getColor(5, getResources().getColor(R.color.colorBlack));
        textSize = typedArray.getDimension(6, -1);
        initView();
        typedArray.recycle();
    }

    private void initView() {
        mTextView2.setAnimationDuration(duration);
        mTextView1.setTextColor(color);
        mTextView2.setTextColor(color);
        mTextView1.setMaxLines(maxLinesShowed);
        // The first view's text is changed when expanding, so collapsing rebuilds both parts from
        // fullText through setText.
        mTextView2.setOnExpandListener(new at.blogc.android.views.ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(at.blogc.android.views.ExpandableTextView view) {
            }

            @Override
            public void onCollapse(at.blogc.android.views.ExpandableTextView view) {
                //clicked in expand mode
                setText(fullText);

            }
        });
    }


    public void setText(String text) {
        this.fullText = text;
        mTextView1.setText(text);
        // The split needs line offsets, which exist only after layout, so a listener runs once and
        // removes itself first to avoid running again on later layouts.
        mTextView1.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mTextView1.removeOnLayoutChangeListener(this);
                // Text that fits within maxLinesShowed lines stays plain, with no links and no
                // text in the second view.
                if (mTextView1.getLayout().getLineCount() <= maxLinesShowed) return;
                int lineEndIndex = mTextView1.getLayout().getLineEnd(maxLinesShowed - 1);

                //Case lengthLastLine use was enough character
                if (mTextView1.getLayout().getLineEnd(maxLinesShowed - 1) - mTextView1.getLayout().getLineStart(maxLinesShowed - 1) >= expandText.length() + 1) {
                    int splitIndex = lineEndIndex - (expandText.length() + 1);
                    textPart1 = String.format("%s%s", fullText.subSequence(0, splitIndex), expandText);
                    textPart2 = String.format("%s%s", fullText.substring(splitIndex + expandText.length() + 1), collapseText);
                    replacedText = fullText.substring(splitIndex, splitIndex + expandText.length() + 1);
                }
                // lengthLastLine use was not enough character
                else {
                    // Example: a last line spanning 78 to 80 is too short, so splitIndex = 79.
                    // Only the character at 79 is swapped for the whole expandText, and textPart2
                    // starts at 80.
                    int splitIndex = lineEndIndex - 1;
                    textPart1 = String.format("%s%s", fullText.subSequence(0, splitIndex), expandText);
                    textPart2 = String.format("%s%s", fullText.substring(splitIndex + 1), collapseText);
                    // replacedText holds only the replaced character, since the second view starts right
                    // after it.
                    replacedText = fullText.substring(splitIndex, splitIndex + 1);
                }
                // LinkMovementMethod is what routes touches to the ClickableSpan. Without it the
                // links would not respond.
                mTextView1.setText(addClickable(textPart1, expandText));
                mTextView1.setMovementMethod(LinkMovementMethod.getInstance());
                mTextView2.setText(addClickable(textPart2, collapseText));
                mTextView2.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }

    /**
     * Styles the last mode.length() characters as a link, which relies on text ending with mode,
     * as both parts are built to do.
     */
    private SpannableStringBuilder addClickable(String text, final String mode) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        //set color
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Before expanding, the link text is swapped back for the original characters in
                // replacedText, so the two views read as one continuous text.
                if (!mTextView2.isExpanded()) {
                    // The second view starts right after replacedText, so the first view now reads
                    // as one continuous text with it.
                    mTextView1.setText(textPart1.replace(expandText, replacedText));
                } else {
                    mTextView1.requestLayout();
                }

                // When the view is expanded, toggling collapses it, and the onCollapse listener
                // then rebuilds the collapsed text.
                mTextView2.toggle();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super sets only the colour, so the link is drawn
                // without the default link colour and underline.
                ds.setColor(getResources().getColor(R.color.colorTextDefault));
            }
        }, text.length() - mode.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTextDefault)), text.length() - mode.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    /**
     * Returns an empty string instead of null when no text was set.
     */
    public String getText() {
        return fullText == null ? "" : fullText;
    }
}
