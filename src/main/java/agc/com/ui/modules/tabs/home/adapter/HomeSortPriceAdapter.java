/*
 * A RecyclerView adapter showing three fixed price-sort rows: default, ascending and descending.
 * The constructor builds the rows, and onBindViewHolder sets each row's label and its color from
 * the selected flag. A click on a row moves the selected flag to that row and reports a lowercase
 * sort key to the registered listener. The clicked row index lives in shared adapter state and is
 * read again by the next click.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.SortPriceModel;
import agc.com.ui.widget.FontTextView;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class HomeSortPriceAdapter extends RecyclerView.Adapter<HomeSortPriceAdapter.HomeSortPriceViewHolder> {

    // data
    private Context mContext;
    private List<SortPriceModel> mData;
    /**
     * Index of the row whose selected flag was last set; it starts at 0, the default row, so the
     * first click clears row 0.
     */
    private int mCurrentSelectedItemPosition = 0;

    // listener
    private OnSortPriceSelectedListener mOnSortPriceSelectedListener;


    /**
     * The row order here fixes the positions: 0 is default, 1 ascending, 2 descending.
     */
    public HomeSortPriceAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mData.add(new SortPriceModel(SortPriceType.PRICE_DEFAULT.toString()));
        mData.add(new SortPriceModel(SortPriceType.PRICE_ASC.toString()));
        mData.add(new SortPriceModel(SortPriceType.PRICE_DESC.toString()));
    }

    @NonNull
    @Override
    public HomeSortPriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_sort_price, parent, false);
        return new HomeSortPriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSortPriceViewHolder holder, int position) {
        SortPriceModel sortPriceModel = mData.get(position);


        // set data
        if (SortPriceType.PRICE_DEFAULT.toString().equals(sortPriceModel.getPriceSortType())) {
            holder.tvName.setText(mContext.getString(R.string.home_price_sorting_default));
        } else if (SortPriceType.PRICE_ASC.toString().equals(sortPriceModel.getPriceSortType())) {
            holder.tvName.setText(mContext.getString(R.string.home_price_sorting_asc));
        } else {
            holder.tvName.setText(mContext.getString(R.string.home_price_sorting_desc));
        }


        // for handling selection
        if (sortPriceModel.isSelected()) {
            holder.tvName.setTextColor(Color.parseColor("#FC776E"));
        } else {
            holder.tvName.setTextColor(Color.parseColor("#4A4A4A"));
        }


        // set listener for handling selection
        holder.llNameContainer.setTag(position);
        holder.llNameContainer.setOnClickListener(view -> {
            // With no listener set, a click changes neither the selection nor anything else.
            if (mOnSortPriceSelectedListener != null) {
                int currentPosition = (int) view.getTag();

                // unselect current
                unSelectItem(mCurrentSelectedItemPosition);

                // select new
                mCurrentSelectedItemPosition = currentPosition;
                selectItem(mCurrentSelectedItemPosition);

                // handle call back
                String sortPriceType = "";
                if (SortPriceType.PRICE_ASC.toString().equals(mData.get(mCurrentSelectedItemPosition).getPriceSortType())) {
                    sortPriceType = "ASC".toLowerCase();
                } else if (SortPriceType.PRICE_DESC.toString().equals(mData.get(mCurrentSelectedItemPosition).getPriceSortType())) {
                    sortPriceType = "DESC".toLowerCase();
                }
                mOnSortPriceSelectedListener.onPriceSelected(sortPriceType);


            }
        });

    }


    @Override
    public int getItemCount() {
        // If mData is null the list shows no rows instead of throwing.
        return mData != null ? mData.size() : 0;
    }


    /**
     * Positions at or beyond the list size are ignored.
     */
    private void unSelectItem(int position) {
        if (mData != null && mData.size() > position) {
            mData.get(position).setSelected(false);
        }
    }


    private void selectItem(int position) {
        if (mData != null && mData.size() > position) {
            mData.get(position).setSelected(true);
        }
    }


    /**
     * ButterKnife fills llNameContainer and tvName in the constructor, so they are usable as soon
     * as the holder exists.
     */
    class HomeSortPriceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sort_ll_name_container)
        LinearLayout llNameContainer;
        @BindView(R.id.item_sort_price_tv_name)
        FontTextView tvName;

        public HomeSortPriceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Only the toString() names of these values are stored in SortPriceModel and compared in the
     * adapter.
     */
    public enum SortPriceType {
        PRICE_DEFAULT,
        PRICE_ASC,
        PRICE_DESC
    }

    // setter - getter - listener

    public void setOnSortPriceSelectedListener(OnSortPriceSelectedListener onSortPriceSelectedListener) {
        mOnSortPriceSelectedListener = onSortPriceSelectedListener;
    }


    public interface OnSortPriceSelectedListener {
        void onPriceSelected(String sortType);
    }
}
