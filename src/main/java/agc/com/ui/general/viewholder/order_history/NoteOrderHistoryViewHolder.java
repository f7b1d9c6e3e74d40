/*
 * Shows the free-text note of an order in one text view, which is looked up by id in the
 * constructor and refreshed from the model on each fillData call.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.NoteOrderHistoryModel;
import agc.com.ui.widget.FontTextView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NoteOrderHistoryViewHolder extends BaseOrderHistoryViewHolder {

    private TextView tvNote;

    public NoteOrderHistoryViewHolder(Context context, View itemView) {
        super(context, itemView);
        // The cast fails if the layout's view is not a FontTextView, even though the field only
        // needs a TextView.
        tvNote = (FontTextView) itemView.findViewById(R.id.tv_order_detail_note);
    }

    @Override
    public void fillData(BaseOrderHistoryModel order) {
        super.fillData(order);
        if(order != null) {
            // Any non-null model is cast without a check, so passing another model type throws
            // here.
            NoteOrderHistoryModel model = (NoteOrderHistoryModel) order;
            // A null or empty note clears the previous text, so a recycled holder does not keep
            // showing an earlier order's note.
            if(model.getNote() != null && !model.getNote().isEmpty()) {
                tvNote.setText(model.getNote());
            } else {
                tvNote.setText("");
            }
        }
    }
}
