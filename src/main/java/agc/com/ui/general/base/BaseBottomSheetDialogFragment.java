/*
 * Base for bottom sheets made from a layout id. onCreateView inflates getLayoutDialog and binds
 * ButterKnife to it, onViewCreated then calls initView, and onCreateDialog turns the three flags
 * into settings on the sheet's BottomSheetBehavior. The flags are read only when the dialog is
 * built, so changing them later does not alter a sheet already shown. Loading indicators are
 * passed to the host activity when it is a BaseActivity.
 */
package agc.com.ui.general.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet built from a layout, bound with ButterKnife and set up in initView. Subclasses may
 * set, before super.onCreateDialog: expand (open fully expanded), disable dragging, and disable
 * fly (the sheet can't be swiped away).
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView; it is the same view the fragment later returns from getView.
     */
    protected View rootView;

    private boolean isExpand = false;
    private boolean isDisableDragging = false;
    private boolean isDisableFly = false;

    @LayoutRes
    public abstract int getLayoutDialog();

    protected abstract void initView();

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setDisableDragging(boolean disableDragging) {
        isDisableDragging = disableDragging;
    }

    public void setDisableFly(boolean disableFly) {
        isDisableFly = disableFly;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        BottomSheetBehavior<?> behavior = dialog.getBehavior();
        if (isExpand) {
            // skipCollapsed means a downward drag goes straight to hidden instead of stopping at
            // the peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
        if (isDisableDragging) {
            // The sheet stays where it is when dragged, although the dialog can still be closed in
            // other ways.
            behavior.setDraggable(false);
        }
        if (isDisableFly) {
            behavior.setHideable(false);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        rootView = inflater.inflate(getLayoutDialog(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ButterKnife fields bound in onCreateView are ready by the time initView runs.
        initView();
    }

    /**
     * Nothing happens when the host is not a BaseActivity or the fragment is detached, because
     * instanceof is false for null.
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
