/*
 * Shows a list of IMEI strings, one text row each. onCreateViewHolder inflates item_imei_selected,
 * the holder binds its text view through ButterKnife, and onBindViewHolder writes the string at
 * that position into it. The adapter keeps the caller's list reference, so later changes to that
 * list show only after the caller notifies the adapter.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_list.adapter;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ListSelectedImeiAdapter extends RecyclerView.Adapter<ListSelectedImeiAdapter.ListSelectedImeiViewHolder> {

    private ArrayList<String> listData;

    public ListSelectedImeiAdapter(ArrayList<String> listData) {
        this.listData = listData;
    }

    @NonNull
    @Override
    public ListSelectedImeiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imei_selected, parent, false);
        return new ListSelectedImeiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListSelectedImeiViewHolder holder, int position) {
        holder.bindData(listData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return listData != null ? listData.size() : 0;
    }

    class ListSelectedImeiViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_imei)
        TextView tvImei;

        public ListSelectedImeiViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(String imei) {
            tvImei.setText(imei);
        }
    }

}
