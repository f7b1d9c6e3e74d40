/*
 * Draws a three-tab header. The selected tab shows a colored bottom bar and semibold colored text,
 * while the others hide their bar and use regular text in an unselected color. The accent color
 * comes from a resource and is replaced by the app's mobile theme config when one exists. A tap
 * updates the visuals through selectTab and then reports the index to a TabSelected listener,
 * while calling selectTab alone syncs the header without notifying anyone. The second tab is
 * hidden when reviews are disabled app-wide.
 */
package agc.com.ui.general.item_details.including;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.FontHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ItemDetail_Tabs extends RelativeLayout {

    /**
     * Accent color for the selected bar and text; read once in initView and used by both style
     * setters.
     */
    private int colorSecondaryConfig;

    @BindView(R.id.product_detail_content_include_tabs_1)
    RelativeLayout tab1;
    @BindView(R.id.product_detail_content_include_tabs_2)
    RelativeLayout tab2;
    @BindView(R.id.product_detail_content_include_tabs_3)
    RelativeLayout tab3;

    @BindView(R.id.product_detail_content_include_tabs_bottom_bar_1)
    View bottomBar1;
    @BindView(R.id.product_detail_content_include_tabs_bottom_bar_2)
    View bottomBar2;
    @BindView(R.id.product_detail_content_include_tabs_bottom_bar_3)
    View bottomBar3;

    @BindView(R.id.product_detail_content_include_tabs_text_1)
    FontTextView mText1;
    @BindView(R.id.product_detail_content_include_tabs_text_2)
    FontTextView mText2;
    @BindView(R.id.product_detail_content_include_tabs_text_3)
    FontTextView mText3;

    /**
     * Must be set before any tab is clicked, since the click handlers call it directly.
     */
    private TabSelected tabSelectedListener;

    public ItemDetail_Tabs(Context context,
                           AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemDetail_Tabs(Context context,
                           AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_content_include_tabs, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        // The color has to be settled before the setBarSelected and setTextSelected calls below,
        // which read it.
        colorSecondaryConfig = getResources().getColor(R.color.colorSecondary);
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            colorSecondaryConfig = GoSellApplication.getInstance().getMobileThemeConfig().getColorSecondaryInt();
        }
        setBarSelected(bottomBar1, true);
        setBarSelected(bottomBar2, false);
        setBarSelected(bottomBar3, false);

        setTextSelected(mText1, true);
        setTextSelected(mText2, false);
        setTextSelected(mText3, false);

        // Only tab2's container is hidden; its bar and text still receive styling, and
        // selectTab(1) still marks it selected.
        if (GoSellApplication.getInstance().isEnableReview()) {
            tab2.setVisibility(VISIBLE);
        } else {
            tab2.setVisibility(GONE);
        }
    }

    /**
     * Index 0, 1 or 2 selects that tab, and any other value leaves the current styling unchanged.
     * Every branch sets all six views, so the result does not depend on the previous selection.
     */
    public void selectTab(int index) {
        if (index == 0) {
            setBarSelected(bottomBar1, true);
            setBarSelected(bottomBar2, false);
            setBarSelected(bottomBar3, false);

            setTextSelected(mText1, true);
            setTextSelected(mText2, false);
            setTextSelected(mText3, false);
        } else if (index == 1) {
            setBarSelected(bottomBar1, false);
            setBarSelected(bottomBar2, true);
            setBarSelected(bottomBar3, false);

            setTextSelected(mText1, false);
            setTextSelected(mText2, true);
            setTextSelected(mText3, false);
        } else if (index == 2) {
            setBarSelected(bottomBar1, false);
            setBarSelected(bottomBar2, false);
            setBarSelected(bottomBar3, true);

            setTextSelected(mText1, false);
            setTextSelected(mText2, false);
            setTextSelected(mText3, true);
        }
    }

    /**
     * The color is applied only when selecting, so a hidden bar keeps its old background until it
     * is next selected.
     */
    private void setBarSelected(View bottomBar, boolean isSelected) {
        if (isSelected) {
            bottomBar.setVisibility(VISIBLE);
            bottomBar.setBackgroundColor(colorSecondaryConfig);
        } else {
            bottomBar.setVisibility(GONE);
        }
    }

    /**
     * Looks up the semibold and regular fonts by key in FontHelper; the unselected color comes
     * straight from resources and ignores the theme config.
     */
    @SuppressWarnings("deprecation")
    private void setTextSelected(FontTextView mTextView, boolean isSelected) {
        if (isSelected) {
            mTextView.setTypeface(FontHelper.getInstance().getTypeface("semibold"));
            mTextView.setTextColor(colorSecondaryConfig);
        } else {
            mTextView.setTypeface(FontHelper.getInstance().getTypeface("regular"));
            mTextView.setTextColor(getResources().getColor(R.color.home_tab_headline_text_unselected));
        }
    }

    @OnClick(R.id.product_detail_content_include_tabs_1)
    public void tab1Clicked(View view) {
        selectTab(0);
        tabSelectedListener.onTabSelected(0);
    }

    @OnClick(R.id.product_detail_content_include_tabs_2)
    public void tab2Clicked(View view) {
        selectTab(1);
        tabSelectedListener.onTabSelected(1);
    }

    @OnClick(R.id.product_detail_content_include_tabs_3)
    public void tab3Clicked(View view) {
        selectTab(2);
        tabSelectedListener.onTabSelected(2);
    }

    public void setTabSelectedListener(TabSelected tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * Receives the tapped tab's index, from 0 to 2, after the header has been restyled.
     */
    public interface TabSelected {
        void onTabSelected(int index);
    }
}
