/*
 * Lets the user pick a variation of an item by choosing values in up to two tag groups, then
 * returns the matching ItemModel through the listener. setData, setSelectedVariationId and
 * setListener must be called before the view is built, because initView reads the data and the
 * preselected id once. The preselected model's values seed selectedValue1 and selectedValue2. Each
 * group's tag listener keeps its value current, and OK looks up the model whose two values both
 * match.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;
import agc.com.databinding.BottomSheetBxgySelectVariationBinding;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.home.model.ItemModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.StringUtils;

import android.view.View;

import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one variation (model) of a buy-x-get-y item. A model name holds up to two values joined by
 * "|" (e.g. "Red|M"); each value has its tag group, and OK returns the model whose values are the
 * chosen ones.
 */
public class BxgySelectVariationBottomSheet extends BaseBottomSheetDialogFragment {

    private BottomSheetBxgySelectVariationBinding binding;
    private List<ItemModel> data = new ArrayList<>();
    private String selectedVariationId;
    private OnSelectVariationListener listener;

    private String selectedValue1;
    private String selectedValue2;

    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_bxgy_select_variation;
    }

    @Override
    protected void initView() {
        binding = BottomSheetBxgySelectVariationBinding.bind(rootView);
        // The deposit and text-variation sections of the layout are hidden on this sheet.
        binding.llDepositContainer.setVisibility(View.GONE);
        binding.llGroupTextVariation.setVisibility(View.GONE);
        // An empty or unknown id leaves both values null, so no tag starts chosen.
        ItemModel selectedModel = findModelById(selectedVariationId);
        if (selectedModel != null) {
            selectedValue1 = valueAt(selectedModel, 0);
            selectedValue2 = valueAt(selectedModel, 1);
        }
        setupGroup(binding.htvVariation1Values, binding.llVariation1Container, 0);
        setupGroup(binding.htvVariation2Values, binding.llVariation2Container, 1);

        binding.ivCloseVariation.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        binding.ivOkVariation.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                ItemModel model = findModelByValues();
                // Nothing is returned until a value of every group is chosen.
                if (model == null) return;
                if (listener != null) listener.onSelected(model);
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Tags of the distinct values at one position of the model names; the group is hidden when no
     * model has a value there.
     */
    private void setupGroup(HashtagView hashtagView, View container, int position) {
        // Values keep first-seen order and drop duplicates. For example, Red|M, Blue|M, Red|L give
        // Red, Blue at position 0 and M, L at position 1.
        ArrayList<String> values = new ArrayList<>();
        for (ItemModel model : data) {
            String value = valueAt(model, position);
            if (value != null && !values.contains(value)) values.add(value);
        }
        container.setVisibility(values.isEmpty() ? View.GONE : View.VISIBLE);
        hashtagView.setVisibility(values.isEmpty() ? View.GONE : View.VISIBLE);
        hashtagView.setInSelectMode(true);
        hashtagView.setData(values);
        String selected = position == 0 ? selectedValue1 : selectedValue2;
        // The preselection is made before the listener is added, so it does not go through the
        // listener.
        if (selected != null) hashtagView.selectItem(selected);
        hashtagView.addOnTagSelectListener((item, isSelected) -> {
            // Other tags are cleared for single choice. Deselecting the chosen tag sets the
            // group's value to null, which then matches only models with no value at that
            // position.
            for (Object other : hashtagView.getSelectedItems()) {
                if (!other.equals(item)) hashtagView.deselectItem(other);
            }
            String value = isSelected ? (String) item : null;
            if (position == 0) selectedValue1 = value;
            else selectedValue2 = value;
        });
    }

    /**
     * Both values must match, and null matches only null. With Red|M and Red|L, choosing only Red
     * returns nothing, while a model named Red matches when the second group is unchosen. The
     * first match in data wins.
     */
    private ItemModel findModelByValues() {
        for (ItemModel model : data) {
            String value1 = valueAt(model, 0);
            String value2 = valueAt(model, 1);
            if (equals(value1, selectedValue1) && equals(value2, selectedValue2)) return model;
        }
        return null;
    }

    private ItemModel findModelById(String modelId) {
        if (StringUtils.isEmpty(modelId)) return null;
        for (ItemModel model : data) {
            if (modelId.equals(model.getModelId())) return model;
        }
        return null;
    }

    /**
     * Splits on a literal bar, which the regex must escape, and trims each part, so "Red | M"
     * gives Red and M. An empty name or a position past the parts gives null; "Red|" has one part,
     * because split drops trailing empties.
     */
    private static String valueAt(ItemModel model, int position) {
        if (StringUtils.isEmpty(model.getModelName())) return null;
        String[] values = model.getModelName().split("\\|");
        return position < values.length ? values[position].trim() : null;
    }

    /**
     * Null-safe string equality in which null equals only null.
     */
    private static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Stores the list as given without copying it.
     */
    public void setData(List<ItemModel> data) {
        this.data = data;
    }

    public void setSelectedVariationId(String selectedVariationId) {
        this.selectedVariationId = selectedVariationId;
    }

    public void setListener(OnSelectVariationListener listener) {
        this.listener = listener;
    }

    public interface OnSelectVariationListener {
        void onSelected(ItemModel itemModel);
    }
}
