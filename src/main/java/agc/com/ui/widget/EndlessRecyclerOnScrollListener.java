/*
 * Scroll listener that pages a linear list. On every scroll it compares the adapter's item count
 * and the last visible position against the state left by the previous request, and then calls
 * onLoadMore with the next page number. The loading flag stays set until the item count grows,
 * which is what limits it to one request per page.
 */
package agc.com.ui.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end: onLoadMore gets page 1, 2, ...
 * (page 0 is the first load). A page is asked for once, until the item count grows.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many items may remain below the last visible one before the next page is loaded.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager mLinearLayoutManager;
    /**
     * Item count at the moment the last requested page arrived.
     */
    private int previousTotal = 0;
    /**
     * Starts true, so the first load counts as in flight until its items show up.
     */
    private boolean loading = true;
    private int currentPage = 0;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // A larger count means the awaited page has arrived. For example, when the count goes from
        // 0 to 20, loading clears and previousTotal becomes 20. A page that adds nothing leaves
        // loading set, so no further pages are requested.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // With 20 items and last visible position 15, 15 + 5 >= 20 is true, so page 1 is
        // requested.
        if (!loading && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    /**
     * For a reload from the start (e.g. pull to refresh).
     */
    public void resetState() {
        // Call this before the list is refilled, because a stale previousTotal would hide the
        // arrival of the new first page.
        previousTotal = 0;
        loading = true;
        currentPage = 0;
    }

    public abstract void onLoadMore(int current_page);
}
