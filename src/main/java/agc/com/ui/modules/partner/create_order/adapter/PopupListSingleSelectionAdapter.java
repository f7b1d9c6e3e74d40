/*
 * Adapts a list of strings for a popup list view in which at most one row is marked. getView
 * reuses or inflates the row layout given to the constructor and fills tvTitle. It then compares
 * the row's position with selectedPosition to pick the title colour and show or hide the check.
 * setSelectedPosition moves the mark and redraws every row.
 */
package agc.com.ui.modules.partner.create_order.adapter;

import agc.com.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Rows of a popup list of which one is chosen: the chosen row is drawn in the shop colour with a
 * check mark. The row layout must hold tvTitle and ivChecked.
 */
public class PopupListSingleSelectionAdapter extends ArrayAdapter<String> {

    private final int layoutResource;
    private final int colorPrimary;
    /**
     * -1 (or any position outside the list) marks no row.
     */
    private int selectedPosition = -1;

    public PopupListSingleSelectionAdapter(@NonNull Context context, int layoutResource, ArrayList<String> items, int colorPrimary) {
        super(context, layoutResource, items);
        this.layoutResource = layoutResource;
        this.colorPrimary = colorPrimary;
    }

    /**
     * Any int is accepted. A value outside 0..count-1 matches no row, so every title is drawn
     * black and every check is hidden.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView ivChecked = view.findViewById(R.id.ivChecked);
        tvTitle.setText(getItem(position));
        // Both branches reset the colour and the check. A recycled row that was chosen before
        // therefore loses the mark when it is reused for another position.
        boolean isSelected = position == selectedPosition;
        tvTitle.setTextColor(isSelected ? colorPrimary : ContextCompat.getColor(getContext(), R.color.colorBlack));
        // INVISIBLE rather than GONE keeps the space of the check, so titles stay in the same
        // place whether or not they are marked.
        ivChecked.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        // The tint is set on every row, hidden checks included, so it is already right when the
        // row becomes the selected one.
        ivChecked.setColorFilter(colorPrimary);
        return view;
    }
}
