/*
 * Fills the rows of a popup list of store suggestions, showing each suggestion's description as an
 * address split over two lines at its last comma. The constructor copies the given list into items
 * and gets a LayoutInflater. getView inflates a row layout only when no recycled view is given,
 * and keeps its three child views in a holder stored as the row's tag so later calls skip
 * findViewById. Rows are drawn from the copy made at construction, not from ArrayAdapter's own
 * list.
 */
package agc.com.ui.modules.tabs.cart.checkout.adapter;

import agc.com.R;
import agc.com.shared.model.suggest_places.StoreSuggestPlaceModel;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopupStoreSuggestPlaceAdapter extends ArrayAdapter<StoreSuggestPlaceModel> {
    /**
     * Private copy of the suggestions that getView reads by position; changes made later through
     * ArrayAdapter's add or clear don't reach it.
     */
    private ArrayList<StoreSuggestPlaceModel> items = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public PopupStoreSuggestPlaceAdapter(Context context, List<StoreSuggestPlaceModel> objects) {
        super(context, R.layout.item_store_suggest_place, objects);
        items.addAll(objects);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupStoreSuggestPlaceViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_store_suggest_place, null);
            holder = new PopupStoreSuggestPlaceViewHolder();
            holder.tvAddress1 = (TextView)convertView.findViewById(R.id.tvAddress1);
            holder.tvAddress2 = (TextView)convertView.findViewById(R.id.tvAddress2);
            holder.vLineDivider = convertView.findViewById(R.id.vLineDivider);

            // The tag lets the reuse branch below get the cached views back from a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (PopupStoreSuggestPlaceViewHolder) convertView.getTag();
        }

        String storeAddressText = items.get(position).getDescription();
        // Splits at the last comma only, so "A, B, C" gives "A, B" on the first line and "C" on
        // the second, both trimmed.
        if(!StringUtils.isEmpty(storeAddressText) && storeAddressText.contains(",")) {
            int lastIndex = storeAddressText.lastIndexOf(",");
            String address1 = storeAddressText.substring(0, lastIndex);
            String address2 = storeAddressText.substring(lastIndex + 1);
            holder.tvAddress1.setText(address1.trim());
            holder.tvAddress2.setText(address2.trim());
            holder.tvAddress2.setVisibility(View.VISIBLE);

        } else {
            // With no comma, or an empty description, the whole text goes on the first line and
            // the second line is removed from the layout.
            holder.tvAddress1.setText(storeAddressText);
            holder.tvAddress2.setVisibility(View.GONE);
        }

        // Every row but the last shows a divider. The null checks let the row layout leave out
        // vLineDivider.
        if(position < items.size() - 1){
            if(holder.vLineDivider != null) {
                holder.vLineDivider.setVisibility(View.VISIBLE);
            }
        }else{
            if(holder.vLineDivider != null) {
                holder.vLineDivider.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    static class PopupStoreSuggestPlaceViewHolder {
        TextView tvAddress1;
        TextView tvAddress2;
        View vLineDivider;
    }
}
