package agc.com.ui.general.dialog;

import agc.com.databinding.BottomSheetSelectItemBinding;
import agc.com.ui.general.adapter.SelectItemAdapter;
import agc.com.ui.widget.GoSellSearchBar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Bottom sheet listing items to pick one from, the selected one ticked. The search icon opens a
 * search bar that narrows the list by display text; the listener always gets the position in the
 * full list given to newInstance. The listener decides when to dismiss.
 */
public class SelectItemBottomSheetDialog extends BottomSheetDialogFragment {

    private String mTitle;
    private ArrayList<Item> mItems;
    private SelectItemListener mListener;
    private int mSelectedPos;
    private BottomSheetSelectItemBinding binding;

    /**
     * selectedPos is the index of the ticked item in items, or -1 for none.
     */
    public static SelectItemBottomSheetDialog newInstance(String title, ArrayList<Item> items, SelectItemListener listener, int selectedPos) {
        SelectItemBottomSheetDialog dialog = new SelectItemBottomSheetDialog();
        dialog.mTitle = title;
        dialog.mItems = items;
        dialog.mListener = listener;
        dialog.mSelectedPos = selectedPos;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetSelectItemBinding.inflate(inflater, container, false);
        // A sheet the system rebuilds has no items or listener; it closes, and the next tap opens a new one.
        if (mListener == null) {
            dismiss();
            return binding.getRoot();
        }
        binding.tvTitle.setText(mTitle);
        binding.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.searchBar.setVisibility(View.GONE);
        binding.searchBar.setBtnCancelVisible(true);
        binding.ivSearch.setOnClickListener(v -> {
            binding.rlHeader.setVisibility(View.GONE);
            binding.searchBar.setVisibility(View.VISIBLE);
            binding.searchBar.requestFocusSearch();
            binding.searchBar.showKeyboard();
        });
        binding.searchBar.setListener(new GoSellSearchBar.OnBeecowSearchBarListener() {
            @Override
            public void onCancelSearch() {
                binding.searchBar.hideKeyboard();
                binding.searchBar.setText("");
                binding.searchBar.setVisibility(View.GONE);
                binding.rlHeader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchInTyping(String keyword) {
                String lowerKeyword = keyword.trim().toLowerCase(Locale.getDefault());
                ArrayList<Item> filtered = new ArrayList<>();
                for (Item item : mItems) {
                    if (item.displayText != null && item.displayText.toLowerCase(Locale.getDefault()).contains(lowerKeyword)) {
                        filtered.add(item);
                    }
                }
                showItems(filtered);
            }

            @Override
            public void onSubmit(String keyword) {
                binding.searchBar.hideKeyboard();
            }

            @Override
            public void onClick() {
                // The list already follows the typed text.
            }
        });
        showItems(mItems);
        return binding.getRoot();
    }

    private void showItems(ArrayList<Item> items) {
        int selected = mSelectedPos >= 0 && mSelectedPos < mItems.size() ? items.indexOf(mItems.get(mSelectedPos)) : -1;
        binding.rvData.setAdapter(new SelectItemAdapter(position -> mListener.onItemSelected(mItems.indexOf(items.get(position))), items, selected));
        binding.tvNoData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static class Item {
        public String displayText;
        public String key;

        public Item(String displayText, String key) {
            this.displayText = displayText;
            this.key = key;
        }
    }

    public interface SelectItemListener {
        void onItemSelected(int position);
    }
}
