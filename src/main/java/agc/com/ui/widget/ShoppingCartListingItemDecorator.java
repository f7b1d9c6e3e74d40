/*
 * Chooses each row's spacing by comparing its adapter position with the state's item count, so a
 * bottom gap goes under every row except the one at count - 1.
 */
package agc.com.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the rows of a shopping cart listing, none after the last row.
 */
public class ShoppingCartListingItemDecorator extends RecyclerView.ItemDecoration {

    private final int space;

    public ShoppingCartListingItemDecorator(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) outRect.bottom = space;
    }
}
