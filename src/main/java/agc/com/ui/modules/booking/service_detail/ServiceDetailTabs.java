/*
 * A three-tab header: the selected tab shows a colored bottom bar and a semibold colored label,
 * while the others hide their bars and use regular weight and the unselected color. Initialization
 * inflates and binds the layout, picks the accent color, then selects the first tab. selectTab
 * changes only the look. A tap calls selectTab and then notifies the optional TabSelected listener
 * with the tab's index, so selecting a tab from code never reaches the listener.
 */
package agc.com.ui.modules.booking.service_detail;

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

public class ServiceDetailTabs extends RelativeLayout {
    @BindView(R.id.service_detail_content_tabs_bottom_bar_1)
    View bottomBar1;

    @BindView(R.id.service_detail_content_tabs_bottom_bar_2)
    View bottomBar2;

    @BindView(R.id.service_detail_content_tabs_bottom_bar_3)
    View bottomBar3;

    @BindView(R.id.service_detail_content_tabs_text_1)
    FontTextView mText1;

    @BindView(R.id.service_detail_content_tabs_text_2)
    FontTextView mText2;

    @BindView(R.id.service_detail_content_tabs_text_3)
    FontTextView mText3;

    /**
     * Accent used for the selected bar and label: the resource colorSecondary, unless the theme
     * config supplies a primary color.
     */
    private int colorSecondaryConfig;
    private TabSelected tabSelectedListener;
    /**
     * Callback for user taps, receiving 0, 1 or 2 for the first, second or third tab.
     */
    public interface TabSelected {
        void onTabSelected(int tabIndex);
    }

    public ServiceDetailTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ServiceDetailTabs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.service_detail_content_tabs, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        // When the application instance holds a theme config, its primary color overrides the
        // default; it is read only here, so a theme change after construction does not reach an
        // existing view.
        colorSecondaryConfig = getResources().getColor(R.color.colorSecondary);
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            colorSecondaryConfig = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
        }

        // Starts in the same state that selectTab(0) produces.
        setBarSelected(bottomBar1, true);
        setBarSelected(bottomBar2, false);
        setBarSelected(bottomBar3, false);
        setTextSelected(mText1, true);
        setTextSelected(mText2, false);
        setTextSelected(mText3, false);
    }

    /**
     * An index outside 0 to 2 matches no branch and leaves the current look unchanged; each branch
     * sets all six views, so exactly one tab looks selected.
     */
    public void selectTab(int tabIndex){
        if(tabIndex == 0) {
            setBarSelected(bottomBar1, true);
            setBarSelected(bottomBar2, false);
            setBarSelected(bottomBar3, false);
            setTextSelected(mText1, true);
            setTextSelected(mText2, false);
            setTextSelected(mText3, false);
        } else if(tabIndex == 1) {
            setBarSelected(bottomBar1, false);
            setBarSelected(bottomBar2, true);
            setBarSelected(bottomBar3, false);
            setTextSelected(mText1, false);
            setTextSelected(mText2, true);
            setTextSelected(mText3, false);
        } else if(tabIndex == 2) {
            setBarSelected(bottomBar1, false);
            setBarSelected(bottomBar2, false);
            setBarSelected(bottomBar3, true);
            setTextSelected(mText1, false);
            setTextSelected(mText2, false);
            setTextSelected(mText3, true);
        }
    }

    /**
     * Hidden bars use GONE; only a bar being shown is recolored, so it always picks up the current
     * accent.
     */
    private void setBarSelected(View bottomBar, boolean visible) {
        if(visible) {
            bottomBar.setVisibility(VISIBLE);
            bottomBar.setBackgroundColor(colorSecondaryConfig);
        } else {
            bottomBar.setVisibility(GONE);
        }
    }

    /**
     * The typefaces are looked up in FontHelper under the names "semibold" and "regular"; the
     * selected label takes the accent, the others take the home_tab_headline_text_unselected
     * color.
     */
    private void setTextSelected(FontTextView mTextView, boolean selected) {
        if(selected){
            mTextView.setTypeface(FontHelper.getInstance().getTypeface("semibold"));
            mTextView.setTextColor(colorSecondaryConfig);
        } else {
            mTextView.setTypeface(FontHelper.getInstance().getTypeface("regular"));
            mTextView.setTextColor(getResources().getColor(R.color.home_tab_headline_text_unselected));
        }
    }

    /**
     * The header is switched before the listener is notified, so the listener sees the new tab
     * already selected; a null listener just skips the callback.
     */
    @OnClick(R.id.service_detail_content_tabs_1)
    public void tab1Clicked(View view){
        selectTab(0);
        if(tabSelectedListener != null)
            tabSelectedListener.onTabSelected(0);

    }

    @OnClick(R.id.service_detail_content_tabs_2)
    public void tab2Clicked(View view){
        selectTab(1);
        if(tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(1);
        }
    }

    @OnClick(R.id.service_detail_content_tabs_3)
    public void tab3Clicked(View view){
        selectTab(2);
        if(tabSelectedListener != null)
            tabSelectedListener.onTabSelected(2);

    }

    public void setTabSelectedListener(TabSelected tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }
}
