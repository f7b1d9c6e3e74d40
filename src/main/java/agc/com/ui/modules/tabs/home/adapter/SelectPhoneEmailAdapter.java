/*
 * An ArrayAdapter that shows each CustomerDataSelectMainModel as a row with a name and a detail
 * text. New rows are inflated once, and their two text views are cached in a holder stored in the
 * view's tag. Recycled rows reuse that holder, so they skip the lookups.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.cart.checkout.model.CustomerDataSelectMainModel;
import agc.com.ui.widget.FontTextView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class SelectPhoneEmailAdapter extends ArrayAdapter<CustomerDataSelectMainModel> {

    private final Context context;

    public SelectPhoneEmailAdapter(Context context) {
        super(context, R.layout.item_select_phone_or_email);

        this.context = context;
    }

    /**
     * Replaces all entries with the given list, then redraws.
     */
    public void updateData(ArrayList<CustomerDataSelectMainModel> model) {
        clear();
        addAll(model);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectPhoneEmailHolder holder;

        if (view == null) {
            // Inflated with no parent, so the layout's root layout parameters are not applied from
            // a parent.
            view = LayoutInflater.from(context).inflate(R.layout.item_select_phone_or_email, null);

            holder = new SelectPhoneEmailHolder();
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.tvDetail = view.findViewById(R.id.tv_detail);
            view.setTag(holder);
        } else
            holder = (SelectPhoneEmailHolder) view.getTag();

        // Negative positions leave the texts as they were.
        if (position >= 0) {
            holder.tvName.setText(getItem(position).getName());
            holder.tvDetail.setText(getItem(position).getDetail());
        }

        return view;
    }

    class SelectPhoneEmailHolder {
        FontTextView tvName, tvDetail;
    }
}
