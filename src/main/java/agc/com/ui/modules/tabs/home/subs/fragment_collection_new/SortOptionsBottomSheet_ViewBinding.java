/*
 * Connects a SortOptionsBottomSheet to its views: the constructor looks up the recycler view and
 * the close button in the given root, assigns the recycler to the sheet's field and routes close
 * clicks to onCloseBtnClicked, and unbind undoes both.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_collection_new;

import agc.com.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SortOptionsBottomSheet_ViewBinding implements Unbinder {
    private SortOptionsBottomSheet target;

    private View ivClose;

    public SortOptionsBottomSheet_ViewBinding(final SortOptionsBottomSheet target, View source) {
        this.target = target;

        // Throws when the layout lacks the view, naming the field in the message.
        target.rvSortItems = Utils.findRequiredViewAsType(source, R.id.rv_sort_items, "field 'rvSortItems'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseBtnClicked'");
        // Kept so unbind can remove the click listener.
        ivClose = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap runs onCloseBtnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SortOptionsBottomSheet target = this.target;
        // A second unbind throws, since the first one clears the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvSortItems = null;

        ivClose.setOnClickListener(null);
        ivClose = null;
    }
}
