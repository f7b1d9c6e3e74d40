/*
 * Base for centred dialogs built from a layout id. onCreate captures the host as a BaseActivity,
 * onCreateDialog removes the title, and onCreateView resolves the theme colours, inflates
 * getLayoutDialog, binds ButterKnife and calls initView. onStart then sizes the window and, in
 * parallax style, lifts the screen behind it; onDismiss lowers it again. rootView, mActivity and
 * both colour fields are ready for subclasses before initView runs. A child fragment can be
 * tracked as a sub screen and removed, and loading indicators go through the host activity.
 */
package agc.com.ui.general.base;

import agc.com.GoSellApplication;
import agc.com.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

/**
 * Dialog built from a layout, bound with ButterKnife and set up in initView, in the manner of
 * BaseFragment. The window has no title and a transparent background, so the layout draws the
 * whole dialog; it is 85% of the screen wide unless the dialog made its window full screen.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView before initView, so initView can search it.
     */
    protected View rootView;
    protected BaseActivity mActivity;

    //for setting style of SDK
    protected int colorPrimaryConfig;
    protected int colorSecondaryConfig;

    private BaseFragment mSubScreenFragment = null;

    // Parallax style: while the dialog slides in, the screen behind it moves up a little, and
    // back down when the dialog is dismissed.
    protected boolean isParalaxStyle = false;

    @LayoutRes
    public abstract int getLayoutDialog();

    protected abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            mActivity = (BaseActivity) getActivity();
        }
    }

    /**
     * No title, asked before the dialog has content; a dialog that builds its own window here
     * (full screen) asks for it itself.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Theme colours win; the app resource colours are used when no config is loaded.
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            colorPrimaryConfig = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
            colorSecondaryConfig = GoSellApplication.getInstance().getMobileThemeConfig().getColorSecondaryInt();
        } else {
            colorPrimaryConfig = getResources().getColor(R.color.colorPrimary);
            colorSecondaryConfig = getResources().getColor(R.color.colorSecondary);
        }
        // The colours are resolved before inflating, so initView can use them.
        rootView = inflater.inflate(getLayoutDialog(), container, false);
        ButterKnife.bind(this, rootView);
        // initView runs before the view is returned, so getView is still null inside it and
        // rootView must be used.
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment does not show as a dialog; in that case only the
        // parallax step runs.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A window already MATCH_PARENT wide keeps its size. Any other width becomes 85% of
            // the screen, so a 1080px screen gives 918px, and the height follows the content.
            if (window.getAttributes().width != ViewGroup.LayoutParams.MATCH_PARENT) {
                window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        if (isParalaxStyle && getActivity() != null) {
            View content = getActivity().findViewById(android.R.id.content);
            // Lifts the content by a tenth of its height, so a 2000px content view rises 200px.
            // onStart sets the same target each time, so returning from the background does not
            // stack the lift.
            content.animate().translationY(-content.getHeight() / 10f).start();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (isParalaxStyle && getActivity() != null) {
            // Resets to 0 only on dismiss, so the screen behind stays lifted for as long as the
            // dialog is up.
            getActivity().findViewById(android.R.id.content).animate().translationY(0).start();
        }
    }

    /**
     * Shows the dialog once: a dialog already added is not shown again.
     */
    public void showDialog(FragmentManager fragmentManager) {
        if (!isAdded()) {
            // The subclass's simple name is used as the fragment tag.
            show(fragmentManager, getClass().getSimpleName());
        }
    }

    public BaseFragment getSubScreenFragment() {
        return mSubScreenFragment;
    }

    /**
     * Removes the sub screen shown inside the dialog, if there is one.
     */
    public void hideSubScreenFragment(boolean needAnim) {
        if (mSubScreenFragment != null) {
            // commitAllowingStateLoss lets the removal go ahead even after state is saved, at the
            // cost of it not being kept if the dialog is restored.
            getChildFragmentManager().beginTransaction().remove(mSubScreenFragment).commitAllowingStateLoss();
            mSubScreenFragment = null;
        }
    }

    /**
     * This method and hideLoadingDialog do nothing when the host is not a BaseActivity.
     */
    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }
}
