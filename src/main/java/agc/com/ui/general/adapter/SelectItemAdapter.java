/*
 * Shows a bottom sheet's choices as rows of display text, with a tick drawable at the end of the
 * row at selectedPos. On a row click the listener is told the row's current position first, then
 * the tick moves there. The list is held by reference, and updateData swaps it and redraws.
 */
package agc.com.ui.general.adapter;

import agc.com.R;
import agc.com.ui.general.dialog.SelectItemBottomSheetDialog;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class SelectItemAdapter extends RecyclerView.Adapter<SelectItemAdapter.SelectItemViewHolder>{
    private SelectItemBottomSheetDialog.SelectItemListener listener;
    private ArrayList<SelectItemBottomSheetDialog.Item> listData;
    /**
     * Index of the ticked row. Any value outside the list, such as -1, shows no tick.
     */
    private int selectedPos;

    public SelectItemAdapter(SelectItemBottomSheetDialog.SelectItemListener listener, ArrayList<SelectItemBottomSheetDialog.Item> listData, int selectedPos) {
        this.listener = listener;
        this.listData = listData;
        this.selectedPos = selectedPos;
    }

    @Override
    public SelectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false);
        return new SelectItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SelectItemViewHolder holder, int position) {
        holder.tvItemData.setText(listData.get(position).displayText);
        if(selectedPos == position){
            // The relative end slot places the tick on the right in left-to-right layouts and on
            // the left in right-to-left ones.
            holder.tvItemData.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_lang_ticked, 0);
        }else{
            holder.tvItemData.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        holder.tvItemData.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if(listener != null){
                    // The position is read at click time, not captured at bind, so it stays
                    // correct after rows move.
                    listener.onItemSelected(holder.getBindingAdapterPosition());

                    // The tick moves only if a valid row was already ticked. With selectedPos -1,
                    // the listener is told but no tick appears. Without a listener, nothing
                    // happens.
                    if(selectedPos >=0 && selectedPos < listData.size()){
                        notifyItemChanged(selectedPos);
                        selectedPos = holder.getBindingAdapterPosition();
                        notifyItemChanged(selectedPos);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * selectedPos is kept and not checked against the new list's size.
     */
    public void updateData(ArrayList<SelectItemBottomSheetDialog.Item> data) {
        this.listData = data;
        this.notifyDataSetChanged();
    }

    public class SelectItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemData)
        FontTextView tvItemData;

        public SelectItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SelectItemBottomSheetDialog.Item getItemByPosition(int pos) {
        // Outside 0 to size-1, this returns null instead of throwing.
        if(pos >= 0 && pos < listData.size()){
            return listData.get(pos);
        }
        return null;
    }
}
