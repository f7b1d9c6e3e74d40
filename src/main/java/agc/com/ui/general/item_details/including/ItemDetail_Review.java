/*
 * Shows a product's reviews inside a RelativeLayout: a vertical list when reviews exist, an
 * empty-state panel when none do, and a view-all row that hands off to the hosting
 * ItemDetailsActivity. Construction inflates the layout, binds the fields and sets up the list
 * adapter once. bindView then toggles the visibility of each part and pushes the list into the
 * shared ReviewAdapter.
 */
package agc.com.ui.general.item_details.including;

import agc.com.R;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.general.item_details.adapter.ReviewAdapter;
import agc.com.ui.modules.tabs.home.model.ProductReviewModel;
import agc.com.ui.widget.ListDividerItemDecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ItemDetail_Review extends RelativeLayout {

    @BindView(R.id.product_detail_content_include_review_rlv_reviews)
    RecyclerView rlvReviews;
    @BindView(R.id.product_detail_content_include_review_rl_review_empty)
    RelativeLayout rlReviewEmpty;
    @BindView(R.id.product_detail_content_include_review_rl_view_all)
    RelativeLayout rlViewAll;
    @BindView(R.id.product_detail_content_include_review_v_view_all_divider)
    View vViewAllDivider;

    public ItemDetail_Review(Context context,
                             AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemDetail_Review(Context context,
                             AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The inflated tree is bound first and added as a child second; binding needs only the
        // tree, so the fields are usable right after ButterKnife.bind.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_content_include_review, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        // Must follow the bind call, since it reads rlvReviews, which stays null until binding
        // fills it.
        initReviewRecyclerView();

        rlViewAll.setOnClickListener(v -> {
            // The click does nothing when the view's context is not itself an ItemDetailsActivity,
            // for example a context wrapping one.
            if (getContext() instanceof ItemDetailsActivity) {
                ((ItemDetailsActivity) getContext()).openFullReviewList();
            }
        });
    }

    public void bindView(List<ProductReviewModel> reviewModels) {
        // Null and empty lists are treated alike and both take the empty-state branch.
        if (reviewModels != null && reviewModels.size() != 0) {
            rlReviewEmpty.setVisibility(GONE);
            rlvReviews.setVisibility(VISIBLE);

            // For example, 4 reviews show the row and its divider, while exactly 3 hide both.
            if (reviewModels.size() >= 4) {
                // More than 3 reviews: show the view all button.
                rlViewAll.setVisibility(VISIBLE);
                vViewAllDivider.setVisibility(VISIBLE);
            } else {
                rlViewAll.setVisibility(GONE);
                vViewAllDivider.setVisibility(GONE);
            }

            // Ensures an adapter exists before the cast on the next line.
            if (rlvReviews.getAdapter() == null) {
                initReviewRecyclerView();
            }
            ((ReviewAdapter) rlvReviews.getAdapter()).setReviewList(reviewModels);
            // Redraws every row after the new list is handed to the adapter.
            rlvReviews.getAdapter().notifyDataSetChanged();
        } else {
            rlReviewEmpty.setVisibility(VISIBLE);
            rlvReviews.setVisibility(GONE);

            rlViewAll.setVisibility(GONE);
            vViewAllDivider.setVisibility(GONE);
        }
    }

    /**
     * Returns without change when an adapter is already present, so the divider decoration is
     * added at most once even though both initView and bindView call this.
     */
    private void initReviewRecyclerView() {
        if (rlvReviews.getAdapter() == null) {
            ReviewAdapter reviewAdapter = new ReviewAdapter();
            rlvReviews.setAdapter(reviewAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rlvReviews.setLayoutManager(linearLayoutManager);

            // Tells RecyclerView that content changes do not alter its own size, so it can skip
            // relayout of the parent on updates.
            rlvReviews.setHasFixedSize(true);
            rlvReviews.addItemDecoration(new ListDividerItemDecoration(getContext(), R.drawable.item_choose_folder_line_divider));
        }
    }
}
