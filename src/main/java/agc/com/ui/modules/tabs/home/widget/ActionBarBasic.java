/*
 * Builds a reusable top bar by inflating its content layout into itself and keeping references to
 * the title, back button, back icon and the two right-hand widgets. The constructor picks a
 * background only when none came from the XML attributes, reading the app's mobile theme config
 * and using the colorPrimary resource when no config is loaded. After that, each setter changes
 * text, colour, icon, visibility or click listener directly on one of those child views. Nothing
 * else is stored, so each call takes effect at once and the last call wins.
 */
package agc.com.ui.modules.tabs.home.widget;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.ui.widget.FontTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

/**
 * Screen action bar: a centred title, a back button on the left and an optional right button,
 * shown either as an icon or as a text. Its children come from layout_action_bar_basic_content.
 * A bar that its layout gives no background has the shop's header colour; a screen may colour it again.
 */
public class ActionBarBasic extends RelativeLayout {

    private final FontTextView mTvTitle;
    private final RelativeLayout mBtnBack;
    private final ImageView mImgBack;
    private final ImageView mImgRight;
    private final FontTextView mTvRight;

    public ActionBarBasic(Context context) {
        this(context, null);
    }

    public ActionBarBasic(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's views children of this bar, which is
        // why the findViewById calls below can find them; they must come after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_action_bar_basic_content, this, true);
        mTvTitle = findViewById(R.id.activity_menu_collection_product_action_bar_basic_title);
        mBtnBack = findViewById(R.id.activity_menu_collection_product_action_bar_basic_back);
        mImgBack = findViewById(R.id.action_bar_basic_img_back);
        mImgRight = findViewById(R.id.action_bar_basic_img_right);
        mTvRight = findViewById(R.id.action_bar_basic_tv_right);
        // getBackground is read after super has applied the XML attributes, so an
        // android:background set where the bar is used takes priority over the theme colour.
        if (getBackground() == null) {
            GSMobileThemeConfigModel config = GoSellApplication.getInstance().getMobileThemeConfig();
            setBackgroundColor(config != null ? config.getColorPrimaryInt() : ContextCompat.getColor(context, R.color.colorPrimary));
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        mTvTitle.setTextColor(color);
    }

    public void setBackBtnClicked(View.OnClickListener listener) {
        mBtnBack.setOnClickListener(listener);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setVisibleBackBtn(int visibility) {
        mBtnBack.setVisibility(visibility);
    }

    public void setBackIcon(int resId) {
        mImgBack.setImageResource(resId);
    }

    public void setBackIconColorFilter(int color) {
        mImgBack.setColorFilter(color);
    }

    /**
     * Shows the right button as the given icon.
     */
    public void setRightButtonIcon(int resId, View.OnClickListener listener) {
        // Showing the icon does not hide the text button, and showing the text does not hide the
        // icon; call hideRightButton first to switch, or both stay visible.
        mImgRight.setImageResource(resId);
        mImgRight.setOnClickListener(listener);
        mImgRight.setVisibility(VISIBLE);
    }

    /**
     * Shows the right button as the given text.
     */
    public void setRightButtonText(String text, View.OnClickListener listener) {
        mTvRight.setText(text);
        mTvRight.setOnClickListener(listener);
        mTvRight.setVisibility(VISIBLE);
    }

    public void setRightButtonTextColor(int color) {
        mTvRight.setTextColor(color);
    }

    /**
     * Hides the right button, icon and text alike.
     */
    public void hideRightButton() {
        mImgRight.setVisibility(GONE);
        mTvRight.setVisibility(GONE);
    }
}
