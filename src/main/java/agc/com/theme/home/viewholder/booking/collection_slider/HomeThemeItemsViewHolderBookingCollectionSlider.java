/*
 * Binds one home-theme component that shows a horizontal slider of items from a collection, with
 * an optional title and a "view more" button. Each bind clears the observer from the previous bind
 * and resets the horizontal layout. It then asks HomeCollectionViewModel for data under a key
 * unique to this holder and collection, and observes the resulting LiveData. When data arrives, an
 * empty or null list removes the whole component from HomeThemeAdapter. A non-empty list is pushed
 * into a lazily created BookingCollectionItemSliderAdapter, whose item clicks open the product or
 * service detail.
 */
package agc.com.theme.home.viewholder.booking.collection_slider;

import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.booking.collection_slider.adapter.BookingCollectionItemSliderAdapter;
import agc.com.theme.home.viewmodel.HomeCollectionViewModel;
import agc.com.theme.schema.ThemeSchemaCollection1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.HorizontalDividerItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

public class HomeThemeItemsViewHolderBookingCollectionSlider extends HomeThemeItemsViewHolder {
    public static final int layoutId = R.layout.item_theme_home_booking_collection_slider;
    @BindView(R.id.item_theme_home_booking_header_tv_title_upcoming_booking)
    TextView tvTitle;
    @BindView(R.id.item_theme_home_booking_collection_slider_btn_view_more)
    TextView btnViewMore;
    @BindView(R.id.item_theme_home_booking_collection_slider_rlv_items)
    RecyclerView rlvItems;
    /**
     * Latest component bound here, read by the view-more click handler so a click acts on the
     * current bind.
     */
    private ThemeComponent mThemeComponent;
    private HorizontalDividerItemDecoration itemDecoration;
    /**
     * LiveData observed by the current bind, kept so the next bind can detach its observers from
     * the activity.
     */
    private LiveData<?> mCollectionLiveData;

    public HomeThemeItemsViewHolderBookingCollectionSlider(BaseActivity baseActivity, View itemView, HomeThemeAdapter mAdapter, int layoutType) {
        super(baseActivity, itemView, mAdapter, layoutType);
    }

    @Override
    public void onBindView(final ThemeComponent themeComponent) {
        this.mThemeComponent = themeComponent;
        if (mCollectionLiveData != null) {
            mCollectionLiveData.removeObservers(mBaseActivity);
            mCollectionLiveData = null;
        }
        // A fresh layout manager is set on every bind, so a recycled holder starts scrolled back
        // to the first item.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, RecyclerView.HORIZONTAL, false);
        rlvItems.setLayoutManager(linearLayoutManager);
        rlvItems.setHasFixedSize(true);
        // The decoration is added only once per holder, because adding it on every rebind would
        // stack the spacing. The spacing is 11dp converted to pixels, with the home padding
        // applied by the decoration.
        if (itemDecoration == null) {
            int space = AppUtils.dpToPixel(11.0F, mBaseActivity);
            int padding = mBaseActivity.getResources().getDimensionPixelSize(R.dimen.home_padding);
            itemDecoration = new HorizontalDividerItemDecoration(space, padding);
            rlvItems.addItemDecoration(itemDecoration);
        }
        // Only data of type ThemeSchemaCollection1[] is handled; for any other type or a null
        // component, the views keep whatever the previous bind left.
        if (themeComponent != null && themeComponent.getData() instanceof ThemeSchemaCollection1[]) {
            HomeCollectionViewModel viewModel = ViewModelProviders.of(mBaseActivity).get(HomeCollectionViewModel.class);
            ThemeSchemaCollection1[] items = (ThemeSchemaCollection1[]) themeComponent.getData();
            if (StringUtils.isEmpty(themeComponent.getComponentTitle())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(StringUtils.capitalizeString(themeComponent.getComponentTitle()));
            }
            btnViewMore.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // This checks the field, not the captured parameter, so the click always uses
                    // the most recently bound component.
                    if (mThemeComponent != null && mThemeComponent.getData() instanceof ThemeSchemaCollection1[]) {
                        ThemeSchemaCollection1[] items = (ThemeSchemaCollection1[]) mThemeComponent.getData();
                        if (items.length > 0) {
                            String title = mThemeComponent.getComponentTitle();
                            // Only the first collection in the array is used, both for the
                            // view-more destination and for the data fetch below.
                            long collectionId = items[0].getId();
                            GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(title, "COLLECTION_SERVICE", String.valueOf(collectionId));
                        }
                    }
                }
            });
            if (items.length > 0) {
                // Holder class name, identity hash and collection id joined by slashes, e.g.
                // "HomeThemeItemsViewHolderBookingCollectionSlider/12345/7", so two holders
                // showing the same collection get separate LiveData entries.
                String liveDataKey = getClass().getSimpleName() + "/" + hashCode() +  "/" + items[0].getId();
                viewModel.addCollectionLiveData(liveDataKey);
                viewModel.getCollectionGridData(liveDataKey, items[0].getId(), 6);
                // The observer is tied to the activity lifecycle, not the holder, so the previous
                // bind's observers are removed at the start of each bind.
                mCollectionLiveData = viewModel.getCollectionLiveData(liveDataKey);
                viewModel.getCollectionLiveData(liveDataKey).observe(mBaseActivity, gsProductModelHomeCollectionGridData -> {
                    // An empty or null product list drops this component from the home adapter
                    // entirely, rather than showing an empty slider.
                    if (gsProductModelHomeCollectionGridData.getData() == null || gsProductModelHomeCollectionGridData.getData().size() == 0) {
                        mAdapter.removeComponent(themeComponent.getComponentCode());
                        return;
                    }
                    // Results for a different collection id are ignored, so a rebound holder does
                    // not show another collection's items.
                    if (items[0].getId() == gsProductModelHomeCollectionGridData.getCollectionId()) {
                        loadDataOnUI(gsProductModelHomeCollectionGridData.getData());
                    }
                });
            }
        }
    }

    private void loadDataOnUI(List<GSProductModel> data) {
        // The adapter is built on the first data delivery, sized from the screen width. Later
        // deliveries reuse it and only swap its list.
        if (rlvItems.getAdapter() == null) {
            BookingCollectionItemSliderAdapter adapter = new BookingCollectionItemSliderAdapter(AppUtils.getScreenWidth(mBaseActivity));
            adapter.setListener(new BookingCollectionItemSliderAdapter.OnBookingCollectionItemListener() {
                @Override
                public void onItemClick(GSProductModel model) {
                    GoSellActionRedirectCenter.getInstance(mBaseActivity).openProductOrServiceDetail(model);
                }
            });
            rlvItems.setAdapter(adapter);
        }
        ((BookingCollectionItemSliderAdapter) rlvItems.getAdapter()).setData(data);
        rlvItems.getAdapter().notifyDataSetChanged();
    }

}
