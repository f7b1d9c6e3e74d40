/*
 * Base bottom sheet that stacks single-choice tag groups into one container and wires the close,
 * Reset and Apply controls to dismiss, reset and applyFilter. onViewCreated sets those listeners
 * and then calls super. Groups are built from rootView, so they can only be made after the view
 * exists. The selected colour is read when the Apply button is wired and when each group is made,
 * so setColorTagSelected affects only views made after the call.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;

/**
 * Filter sheet made of single-choice tag groups, with Reset and Apply. Subclasses add their groups
 * in initView with createSingleSelectHashtagView, clear them in reset and hand the choice over in
 * applyFilter.
 */
public abstract class BaseFilterBottomSheet extends BaseBottomSheetDialogFragment {

    /**
     * Colour of chosen tags and of the Apply background until setColorTagSelected replaces it.
     */
    private int colorTagSelected = 0xFF333333;

    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_base_filter;
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        view.findViewById(R.id.ivBaseFilterClose).setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // dismissAllowingStateLoss does not throw when the host state was already saved.
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.tvBaseFilterReset).setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Reset only clears the choices and leaves the sheet open; nothing reaches the
                // caller until Apply.
                reset();
            }
        });
        View tvApply = view.findViewById(R.id.tvBaseFilterApply);
        // The Apply button keeps the colour read at this moment, even if the colour changes later.
        tvApply.setBackgroundColor(colorTagSelected);
        tvApply.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                applyFilter();
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Clears every choice to its "all" value; the caller is told only by applyFilter.
     */
    public abstract void reset();

    public abstract void applyFilter();

    /**
     * Colour of a chosen tag and of the Apply button; set it before the sheet is shown.
     */
    public void setColorTagSelected(int color) {
        this.colorTagSelected = color;
    }

    /**
     * Reads rootView, so it must be called after the view is created.
     */
    protected void updateBottomSheetTitle(String title) {
        ((TextView) rootView.findViewById(R.id.tvBaseFilterTitle)).setText(title);
    }

    /**
     * Adds a titled group of tags of which exactly one is chosen, starting with the tag equal to
     * selectedItem. A tap on another tag chooses it and reports its position; a tap on the chosen
     * one keeps it.
     */
    protected HashtagView createSingleSelectHashtagView(String title, ArrayList<String> items, OnItemSelected onItemSelected, String selectedItem) {
        // Each call appends a new group, so calling it twice with the same title shows two groups.
        LinearLayout llGroups = rootView.findViewById(R.id.llBaseFilterGroups);
        View group = LayoutInflater.from(getContext()).inflate(R.layout.item_base_filter_group, llGroups, false);
        ((TextView) group.findViewById(R.id.tvBaseFilterGroupTitle)).setText(title);
        HashtagView hashtagView = group.findViewById(R.id.htvBaseFilterGroup);
        hashtagView.setInSelectMode(true);
        hashtagView.setTagSelectedColor(colorTagSelected);
        hashtagView.setData(items);
        // The first choice is made before the listener is added, so onItemSelected is not called
        // for it.
        handleSingleSelect(hashtagView, selectedItem);
        // A tap on the chosen tag deselects it in the library, so it is selected again to keep
        // exactly one choice. indexOf returns the first equal label, so with duplicate labels the
        // position of the first one is reported.
        hashtagView.addOnTagSelectListener((item, selected) -> {
            if (selected) {
                handleSingleSelect(hashtagView, item);
                onItemSelected.onSelected(items.indexOf(item));
            } else {
                hashtagView.selectItem(item);
            }
        });
        llGroups.addView(group);
        return hashtagView;
    }

    /**
     * Makes item the only chosen tag of the group; selecting and deselecting here tells no
     * listener.
     */
    protected void handleSingleSelect(HashtagView hashtagView, Object item) {
        // A null view returns at once without touching any group.
        if (hashtagView == null) return;
        for (Object selected : hashtagView.getSelectedItems()) {
            if (!selected.equals(item)) hashtagView.deselectItem(selected);
        }
        // selectItem also runs when item was already chosen.
        hashtagView.selectItem(item);
    }

    public interface OnItemSelected {
        void onSelected(int position);
    }
}
