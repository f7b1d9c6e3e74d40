/*
 * Lists sort options as text rows, of which at most one is selected, and a tap on the selected row
 * clears the selection. selectedPos holds the selected index, or -1 for none. onBindViewHolder
 * reads it to set each row's selected state, and the click handler updates it and calls
 * notifyItemChanged so that the affected rows rebind. Each holder builds a selector background
 * whose selected state can carry a stroke in the given color, and the listener receives the
 * resulting index after every tap.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class SortListAdapter extends RecyclerView.Adapter<SortListAdapter.SortListViewHolder> {


    private ArrayList<String> listData;

    /**
     * -1 means no option is selected, which is the starting state.
     */
    private int selectedPos = -1;

    // for dynamic color
    private int colorRes;

    /**
     * May be null; taps still change the selection in that case.
     */
    private OnSortItemListener listener;


    public SortListAdapter(ArrayList<String> listData, int colorRes, OnSortItemListener listener) {
        this.listData = listData;
        this.colorRes = colorRes;
        this.listener = listener;
    }

    @Override
    public SortListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_option, parent, false);

        return new SortListViewHolder(view, colorRes);
    }

    @Override
    public void onBindViewHolder(SortListViewHolder holder, int position) {

        holder.tvSortItem.setText(listData.get(position));

        // selected state
        holder.tvSortItem.setSelected(position == selectedPos);

        // The handler is set again on every bind, and it reads getBindingAdapterPosition at click
        // time instead of the position argument passed to this bind.
        holder.tvSortItem.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {

                // With row 2 selected, a tap on row 5 rebinds row 2 as unselected and row 5 as
                // selected; a second tap on row 5 sets -1 and rebinds row 5 only.
                if (selectedPos == holder.getBindingAdapterPosition()) {

                    // reset selection
                    int oldSelection = selectedPos;

                    selectedPos = -1;

                    notifyItemChanged(oldSelection);


                } else if (selectedPos != -1) {

                    // The old row is notified before selectedPos moves, while its index is still
                    // known.
                    notifyItemChanged(selectedPos);

                    selectedPos = holder.getBindingAdapterPosition();

                    notifyItemChanged(selectedPos);

                } else {

                    selectedPos = holder.getBindingAdapterPosition();
                    notifyItemChanged(selectedPos);

                }


                if (listener != null) {
                    // Receives -1 after a deselect; otherwise it receives the newly selected
                    // index.
                    listener.onSortItemSelected(selectedPos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class SortListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sort_item)
        FontTextView tvSortItem;

        public SortListViewHolder(View itemView, int colorRes) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            StateListDrawable stateListDrawable = new StateListDrawable();

            // mutate gives this drawable its own state, so adding the stroke does not change other
            // uses of bg_sort_item, including the unselected background loaded below.
            GradientDrawable drawable = (GradientDrawable) tvSortItem.getContext().getDrawable(R.drawable.bg_sort_item);
            drawable.mutate();

            // When colorRes is -1, the selected background gets no colored stroke.
            if (colorRes != -1) {
                drawable.setStroke(AppUtils.dpToPixel(2f, tvSortItem.getContext()), colorRes);
            }

            // when selected
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawable);

            // non selected state
            stateListDrawable.addState(new int[]{}, tvSortItem.getContext().getDrawable(R.drawable.bg_sort_item));

            tvSortItem.setBackgroundDrawable(stateListDrawable);

        }
    }

    /**
     * The caller implements this to learn the selected index, or -1, after each tap.
     */
    public interface OnSortItemListener {
        void onSortItemSelected(int position);
    }
}
