/*
 * Shows one full-screen loading dialog that cannot be cancelled and is shared through a single
 * static instance. getInstance creates that instance on first use and makes it non-cancelable on
 * every call. onCreateView inflates the layout, binds its views, chooses between a spinner and an
 * animation view by mStyle, tints the spinner with the theme's primary color and sets the showing
 * flag. The flag is static, so it is shared by every LoadingFragment, and it is cleared in
 * onDestroyView, onDestroy and closeLoading. closeLoading also drops the static instance, so the
 * next getInstance call builds a new dialog.
 */
package agc.com.ui.general.fragment;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.ui.widget.AnimationImageView;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadingFragment extends DialogFragment
{
    public static final String TAG = "LoadingFragment";

    public static final int STYLE_SPINNER = 0;
    public static final int STYLE_ANIM_BEE_COW = 1;

    private static LoadingFragment instance;

    /**
     * Static, so getIsShowing and setShowing read and write one flag for the whole process, not a
     * per-instance state; lifecycle callbacks and closeLoading clear it alongside any manual
     * setShowing calls.
     */
    private static AtomicBoolean isShowing = new AtomicBoolean(false);

    /**
     * Reuses the cached instance until closeLoading clears it; setCancelable(false) is applied
     * again on each call, so back presses and outside touches never close the dialog.
     */
    public static LoadingFragment getInstance()
    {
        if (instance == null)
            instance = newInstance();
        instance.setCancelable(false);
        return instance;
    }

    public boolean getIsShowing()
    {
        return isShowing.get();
    }

    public void setShowing(boolean b)
    {
        isShowing.set(b);
    }

    private static LoadingFragment newInstance()
    {
        return new LoadingFragment();
    }

    /**
     * Read only by initView during onCreateView, so setStyle must be called before the dialog is
     * shown; a later change has no effect until the view is created again.
     */
    private int mStyle = STYLE_SPINNER;

    protected void applyShopThemeMobileConfigs()
    {
        // Get Mobile Theme Configs
        GSMobileThemeConfigModel mobileThemeConfigs = GoSellApplication.getInstance().getMobileThemeConfig();

        // Change theme with Mobile Theme Configs
        if (mobileThemeConfigs != null)
        {
            // Runs only when a theme config exists, otherwise the spinner keeps its layout color;
            // SRC_ATOP keeps the drawable's shape and replaces its color with the primary color.
            progressBar.getIndeterminateDrawable().setColorFilter(mobileThemeConfigs.getColorPrimaryInt(), PorterDuff.Mode.SRC_ATOP);
        }
    }


    @BindView(R.id.fragment_loading_background)
    View bgView;
    @BindView(R.id.fragment_loading_animation_view)
    AnimationImageView animationView;
    @BindView(R.id.fragment_loading_progress_bar)
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_loading, container, false);
        // Binding must come before initView and applyShopThemeMobileConfigs, because both use
        // bgView, animationView and progressBar, which are null until bound.
        ButterKnife.bind(this, v);
        initView();
        applyShopThemeMobileConfigs();
        isShowing.set(true);

        return v;
    }

    public void initView()
    {
        // A style value other than the two constants matches neither case, so all three views keep
        // the visibility set in the layout.
        switch (mStyle)
        {
            case STYLE_SPINNER:
                animationView.setVisibility(View.GONE);
                bgView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case STYLE_ANIM_BEE_COW:
                animationView.setVisibility(View.VISIBLE);
                bgView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    public int getStyle()
    {
        return mStyle;
    }

    public void setStyle(int style)
    {
        this.mStyle = style;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // This empty layout only fills the dialog until DialogFragment sets the view returned by
        // onCreateView as the dialog's content.
        RelativeLayout rootRelativeLayout = new RelativeLayout(getActivity());
        rootRelativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().getAttributes().windowAnimations = R.style.LoadingDialogTheme;
        // requestWindowFeature has to run before setContentView, since Android rejects window
        // features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootRelativeLayout);
        // The transparent window background together with the MATCH_PARENT size below makes the
        // dialog cover the screen, with only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void onDestroyView()
    {
        isShowing.set(false);
        super.onDestroyView();
    }


    @Override
    public void onDestroy()
    {
        isShowing.set(false);
        super.onDestroy();
    }

    public void closeLoading()
    {
        // The flag is cleared before dismissal; any exception from dismissing is ignored, so
        // instance is still set to null and a later getInstance starts fresh;
        // dismissAllowingStateLoss also works after the activity has saved its state.
        isShowing.set(false);
        try {
            dismissAllowingStateLoss();
        } catch (Exception ex) {

        }
        instance = null;
    }
}
