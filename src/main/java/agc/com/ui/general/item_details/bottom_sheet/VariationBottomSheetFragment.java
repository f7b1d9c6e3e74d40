/*
 * Lets the user pick one model of a combo item from up to two rows of tags, built by splitting
 * each model name on "|". initView builds both rows from the item's models and preselects the
 * values of the model whose id equals modelId. It also wires OK and close. OK marks isResultSent,
 * passes the model matched by findSelectedModel to the listener and dismisses the sheet. onDismiss
 * then reports onHideBottomSheet only when no result was sent. All settings are held in fields
 * that only newInstance sets.
 */
package agc.com.ui.general.item_details.bottom_sheet;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.databinding.BottomSheetBxgySelectVariationBinding;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.home.model.ComboInfo;
import agc.com.ui.modules.tabs.home.model.ItemModel;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;
import java.util.List;

/**
 * Variant picker of a promotion item. A model name holds one value per variation, separated by
 * "|" (e.g. "Red|M"); each variation gets a row of tags and the model matching the picked tags is
 * handed to the listener on OK. In view-only mode the current model is shown and nothing can be
 * picked.
 */
public class VariationBottomSheetFragment extends BaseBottomSheetDialogFragment {

    /**
     * String.split takes a regex, so the bar must be escaped; a bare "|" would split between every
     * character.
     */
    private static final String SEPARATOR = "\\|";

    private int variantSelectedPos;
    private boolean isJustView;
    private String modelId;
    private ComboInfo item;
    private OnSelectedVariation listener;
    private BottomSheetBxgySelectVariationBinding binding;
    /**
     * Tells onDismiss whether the sheet closed through OK, so the listener gets exactly one of its
     * two callbacks.
     */
    private boolean isResultSent = false;

    public static VariationBottomSheetFragment newInstance(int variantSelectedPos, boolean isJustView, String modelId, ComboInfo item) {
        VariationBottomSheetFragment fragment = new VariationBottomSheetFragment();
        fragment.variantSelectedPos = variantSelectedPos;
        fragment.isJustView = isJustView;
        fragment.modelId = modelId;
        fragment.item = item;
        return fragment;
    }

    public void setListener(OnSelectedVariation listener) {
        this.listener = listener;
    }

    /**
     * Returns the position passed to newInstance unchanged; nothing here reads or updates it.
     */
    public int getVariantSelectedPos() {
        return variantSelectedPos;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_bxgy_select_variation;
    }

    @Override
    protected void initView() {
        binding = BottomSheetBxgySelectVariationBinding.bind(rootView);
        binding.llDepositContainer.setVisibility(View.GONE);
        binding.llDepositValueContainer.setVisibility(View.GONE);
        binding.tvVariation1Label.setText(R.string.variation_label_1);
        binding.tvVariation2Label.setText(R.string.variation_label_2);

        // A null item or model list becomes an empty list. Both rows then hide, and OK reports
        // null.
        List<ItemModel> models = item != null && item.getItemModels() != null ? item.getItemModels() : new ArrayList<>();
        // If modelId matches a model named "Red|M", this yields ["Red", "M"]. With no match it
        // yields an empty array, so no tag starts selected.
        String[] currentParts = findCurrentParts(models);
        fillVariation(binding.htvVariation1Values, binding.llVariation1Container, models, 0, currentParts);
        fillVariation(binding.htvVariation2Values, binding.llVariation2Container, models, 1, currentParts);

        binding.ivOkVariation.setVisibility(isJustView ? View.GONE : View.VISIBLE);
        // The flag is set before dismissing, so the onDismiss that follows skips
        // onHideBottomSheet. The listener may receive null when the picks match no model.
        binding.ivOkVariation.setOnClickListener(v -> {
            isResultSent = true;
            if (listener != null) {
                listener.onSelectedVariation(findSelectedModel(models));
            }
            dismissAllowingStateLoss();
        });
        // Closing leaves isResultSent false, so only onHideBottomSheet fires.
        binding.ivCloseVariation.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    private String[] findCurrentParts(List<ItemModel> models) {
        for (ItemModel model : models) {
            if (model.getModelId() != null && model.getModelId().equals(modelId) && model.getModelName() != null) {
                // The first model with a matching id wins.
                return model.getModelName().split(SEPARATOR);
            }
        }
        return new String[0];
    }

    /**
     * Fills one row with the distinct values of the variation at index, in model order; the row is
     * hidden when no model has that variation.
     */
    private void fillVariation(HashtagView tagView, View container, List<ItemModel> models, int index, String[] currentParts) {
        List<String> values = new ArrayList<>();
        for (ItemModel model : models) {
            String[] parts = model.getModelName() == null ? new String[0] : model.getModelName().split(SEPARATOR);
            // With models "Red|M", "Red|L" and "Blue|M", index 0 gives Red, Blue and index 1 gives
            // M, L. A model named just "Red" adds only to row 0.
            if (parts.length > index && !values.contains(parts[index])) {
                values.add(parts[index]);
            }
        }
        if (values.isEmpty()) {
            container.setVisibility(View.GONE);
            (index == 0 ? binding.tvVariation1Label : binding.tvVariation2Label).setVisibility(View.GONE);
            tagView.setVisibility(View.GONE);
            return;
        }
        // In view-only mode tags can't be toggled, but the current model's value is still shown
        // selected.
        tagView.setInSelectMode(!isJustView);
        tagView.setTagSelectedColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        String current = currentParts.length > index ? currentParts[index] : null;
        // Each value is its own label, and only the value equal to the current model's part starts
        // selected.
        tagView.setData(values, value -> value, value -> value.equals(current));
        // One value per variation: picking a tag drops the one picked before.
        tagView.addOnTagSelectListener((picked, selected) -> {
            if (selected) {
                // Every other selected tag in this row is cleared, so at most one tag per row
                // stays selected.
                for (Object other : tagView.getSelectedItems()) {
                    if (!other.equals(picked)) {
                        tagView.deselectItem(other);
                    }
                }
            }
        });
    }

    /**
     * The model whose values are exactly the picked tags, or null when the picks match no model.
     */
    private ItemModel findSelectedModel(List<ItemModel> models) {
        List<Object> picked1 = binding.htvVariation1Values.getSelectedItems();
        List<Object> picked2 = binding.htvVariation2Values.getSelectedItems();
        for (ItemModel model : models) {
            String[] parts = model.getModelName() == null ? new String[0] : model.getModelName().split(SEPARATOR);
            // A model with fewer parts ignores the rows it lacks. For picks Red and M, "Red|L"
            // fails match2 and "Red|M" is returned. A nameless model has zero parts and is skipped
            // by the check below.
            boolean match1 = parts.length < 1 || picked1.contains(parts[0]);
            boolean match2 = parts.length < 2 || picked2.contains(parts[1]);
            if (parts.length > 0 && match1 && match2) {
                return model;
            }
        }
        return null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The superclass handles the dismissal first; the listener is notified afterwards.
        super.onDismiss(dialog);
        // Closing without OK (close icon, back, swipe) only tells that the sheet is gone.
        if (!isResultSent && listener != null) {
            listener.onHideBottomSheet();
        }
    }

    /**
     * onSelectedVariation fires only from OK, possibly with null. onHideBottomSheet fires on every
     * other way the sheet closes.
     */
    public interface OnSelectedVariation {
        void onSelectedVariation(ItemModel itemModel);

        void onHideBottomSheet();
    }
}
