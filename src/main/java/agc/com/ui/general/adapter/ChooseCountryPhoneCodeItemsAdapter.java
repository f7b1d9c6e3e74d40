/*
 * Keeps the full list and the list shown now. doSearch rebuilds the shown list, then buildSections
 * recomputes the index-bar labels and where each starts, and only after that are RecyclerView and
 * the listener notified. The popular block is simply the first POPULAR_SIZE rows of the full list,
 * so the caller must put those countries first. The selection is one item compared with equals; a
 * click replaces it, redraws every row and reports the row's position in the shown list.
 */
package agc.com.ui.general.adapter;

import agc.com.R;
import agc.com.databinding.SocialLayoutCountryBinding;
import agc.com.ui.general.fragment.ChooseCountryCodeListDialogFragment;
import agc.com.ui.general.model.CountryPhoneCodeModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Single-choice list of country phone codes. The first POPULAR_SIZE entries of the given list are
 * the popular section while no search is active; the rest are grouped by the first letter of the
 * country name. As a SectionIndexer it feeds the index bar: "#" for the popular section, then the
 * letters.
 */
public class ChooseCountryPhoneCodeItemsAdapter extends RecyclerView.Adapter<ChooseCountryPhoneCodeItemsAdapter.CountryViewHolder> implements SectionIndexer {

    private static final String POPULAR_SECTION = "#";

    /**
     * Copy of the caller's list in its order; it is filled only in the constructor and never
     * changed after.
     */
    private final List<CountryPhoneCodeModel> mAllItems = new ArrayList<>();
    /**
     * Rows on screen: the same as mAllItems when no search is active, otherwise the matching items
     * after the popular block.
     */
    private final List<CountryPhoneCodeModel> mShownItems = new ArrayList<>();
    /**
     * Parallel to mSectionPositions: entry k labels the run of rows starting at mSectionPositions
     * entry k, both in ascending row order.
     */
    private final List<String> mSections = new ArrayList<>();
    private final List<Integer> mSectionPositions = new ArrayList<>();
    /**
     * True while a non-blank keyword is applied; it switches off the popular block.
     */
    private boolean isSearching = false;
    /**
     * May be null, in which case no row shows the check.
     */
    private CountryPhoneCodeModel mItemSelected;
    private ChooseItemsAdapterItemSelectedListener mListener;

    public ChooseCountryPhoneCodeItemsAdapter(List<CountryPhoneCodeModel> items, CountryPhoneCodeModel itemSelected) {
        if (items != null) {
            mAllItems.addAll(items);
            mShownItems.addAll(items);
        }
        mItemSelected = itemSelected;
        buildSections();
    }

    public void setListener(ChooseItemsAdapterItemSelectedListener listener) {
        mListener = listener;
    }

    public CountryPhoneCodeModel getItemSelected() {
        return mItemSelected;
    }

    public boolean insidePopularSection(int position) {
        // While searching, no position counts as popular, since the shown list then starts with
        // alphabetical rows.
        return !isSearching && position >= 0 && position < ChooseCountryCodeListDialogFragment.POPULAR_SIZE;
    }

    /**
     * Upper-cased first letter of the country name at the position, "" for an empty name.
     */
    public String getSectionCharacterAt(int position) {
        // The position must be valid in the shown list.
        String name = mShownItems.get(position).getCountryName();
        // Upper-cases with the default locale; a null or empty name gives "", which forms a
        // section of its own.
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    /**
     * Position of the first row with that code, searching outside the popular section first so the
     * alphabetical row is preferred; 0 when there is none.
     */
    public int findIndexByCode(String code) {
        // Kept in case the code appears only in the popular block.
        int popularIndex = -1;
        for (int i = 0; i < mShownItems.size(); i++) {
            // A null code on any shown row throws NullPointerException here; a null code argument
            // matches nothing, so the result is 0.
            if (mShownItems.get(i).getCode().equalsIgnoreCase(code)) {
                if (!insidePopularSection(i)) {
                    return i;
                }
                if (popularIndex < 0) {
                    popularIndex = i;
                }
            }
        }
        // Not found (-1) becomes 0, the first row; e.g. a code present only at popular row 2
        // returns 2.
        return Math.max(popularIndex, 0);
    }

    /**
     * Filters by country name or code, ignoring case; the popular section is left out while a
     * keyword is set, so each country shows once.
     */
    public void doSearch(String keyword) {
        // Null or blank input means no search.
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.getDefault());
        isSearching = !key.isEmpty();
        mShownItems.clear();
        for (int i = 0; i < mAllItems.size(); i++) {
            CountryPhoneCodeModel item = mAllItems.get(i);
            if (!isSearching) {
                // Without a keyword every item is shown again, popular block included.
                mShownItems.add(item);
            } else if (i >= ChooseCountryCodeListDialogFragment.POPULAR_SIZE
                    && ((item.getCountryName() != null && item.getCountryName().toLowerCase(Locale.getDefault()).contains(key))
                    || (item.getCode() != null && item.getCode().contains(key)))) {
                // The name is matched case-insensitively, but the code is compared as stored with
                // the lower-cased key, e.g. "84" matches any code containing 84.
                mShownItems.add(item);
            }
        }
        // Sections are rebuilt before notifying, so the index bar and the rows agree when
        // RecyclerView rebinds.
        buildSections();
        notifyDataSetChanged();
        if (mListener != null) {
            // Reports the new row count, e.g. 0 when nothing matches.
            mListener.onAdapterSizeChanged(mShownItems.size());
        }
    }

    /**
     * Walks the shown rows once and starts a new section whenever a row's label differs from the
     * previous one. E.g. without a search, popular rows then Albania, Algeria, Brazil give #, A, B
     * at 0, POPULAR_SIZE and POPULAR_SIZE + 2. A letter that comes back after another letter gets
     * a second entry, so the labels follow row order.
     */
    private void buildSections() {
        mSections.clear();
        mSectionPositions.clear();
        for (int i = 0; i < mShownItems.size(); i++) {
            String section = insidePopularSection(i) ? POPULAR_SECTION : getSectionCharacterAt(i);
            if (mSections.isEmpty() || !mSections.get(mSections.size() - 1).equals(section)) {
                mSections.add(section);
                mSectionPositions.add(i);
            }
        }
    }

    @Override
    public Object[] getSections() {
        // Returns a new array on each call; changing it does not touch mSections.
        return mSections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mSectionPositions.isEmpty()) {
            // With no rows there are no sections, and 0 is returned.
            return 0;
        }
        // Indexes out of range are clamped, e.g. -1 gives the first section's start and 99 the
        // last one's.
        return mSectionPositions.get(Math.max(0, Math.min(sectionIndex, mSectionPositions.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        // Positions are ascending, so the last start at or before position is the section holding
        // it; e.g. starts [0, 5, 7] put position 6 in section 1, and anything below 0 in section
        // 0.
        for (int i = 0; i < mSectionPositions.size(); i++) {
            if (mSectionPositions.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryViewHolder(SocialLayoutCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        CountryPhoneCodeModel item = mShownItems.get(position);
        // A null name or code prints as "null".
        holder.binding.socialLayoutCountryName.setText(item.getCountryName() + " (" + item.getCode() + ")");
        holder.binding.socialLayoutCountryFlag.setVisibility(View.GONE);
        holder.binding.socialLayoutCountryCurrent.setImageResource(R.mipmap.ic_general_checked);
        // INVISIBLE rather than GONE keeps the check's space, so the text does not shift when the
        // selection moves.
        holder.binding.socialLayoutCountryCurrent.setVisibility(item.equals(mItemSelected) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, as rows may have moved since binding;
            // NO_POSITION during a pending layout is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            mItemSelected = mShownItems.get(pos);
            // A full refresh so the previously selected row loses its check.
            notifyDataSetChanged();
            if (mListener != null) {
                // pos is the row in the filtered list, not in the caller's original list.
                mListener.onChooseItemsAdapterItemSelected(pos, mItemSelected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShownItems.size();
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {
        final SocialLayoutCountryBinding binding;

        CountryViewHolder(SocialLayoutCountryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ChooseItemsAdapterItemSelectedListener {
        void onChooseItemsAdapterItemSelected(int position, CountryPhoneCodeModel item);

        void onAdapterSizeChanged(int size);
    }
}
