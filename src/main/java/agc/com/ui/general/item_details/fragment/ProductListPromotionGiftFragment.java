/*
 * Lists the promotions that apply to one item or model, paged by SuggestItemPromotionViewModel,
 * and lets the buyer pick gifts inside them. showFragment puts the fragment in a container and
 * sets its inputs before it is attached. initView then builds the adapter around the current cart
 * item from the activity's SharedViewModel and configures and starts the view model. The adapter
 * reports each gift change back through its listener, which records which promotion changed.
 * Confirm, back and the system back press all end in onBackFromFragment on the host activity, with
 * a flag telling whether the result should be applied.
 */
package agc.com.ui.general.item_details.fragment;

import agc.com.R;
import agc.com.databinding.FragmentProductPromotionGiftBinding;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.general.item_details.adapter.MainItemPromotionAdapter;
import agc.com.ui.general.item_details.view_model.SharedViewModel;
import agc.com.ui.general.item_details.view_model.SuggestItemPromotionViewModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.tabs.home.model.Promo;
import agc.com.utils.AppUtils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

/**
 * Lists the promotions (Buy X Get Y, gifts) that apply to one item, paged from
 * SuggestItemPromotionViewModel. The buyer picks gifts in one promotion; confirm hands that
 * promotion back to the host, back hands nothing.
 */
public class ProductListPromotionGiftFragment extends BaseFragment {

    private FragmentProductPromotionGiftBinding binding;
    private SuggestItemPromotionViewModel viewModel;
    private MainItemPromotionAdapter adapter;
    private OnFragmentInteractionListener listener;

    /**
     * When true, the confirm bar is hidden and the adapter is built read-only, so nothing can be
     * changed or applied.
     */
    private boolean isJustView;
    private long branchId;
    private long customerId;
    private long itemId;
    private Long modelId;
    private boolean isFromProductDetail;
    /**
     * Starts empty so the view model never gets null when the caller passes no ids.
     */
    private ArrayList<Long> promoIds = new ArrayList<>();
    /**
     * The promotion chosen before this screen opened; back hands it back, and so does a confirm
     * made without any change.
     */
    private Promo selectedPromo;
    /**
     * Id of the promotion whose gifts were changed last; it is the one confirmed.
     */
    private Integer changedPromoId;

    /**
     * Replaces whatever is in the container with a new list; the ids below 0 are sent as none.
     */
    public static ProductListPromotionGiftFragment showFragment(FragmentManager fragmentManager, int containerId, boolean isJustView,
                                                                long branchId, long customerId, long itemId, Long modelId,
                                                                boolean isFromProductDetail, ArrayList<Long> promoIds, Promo selectedPromo) {
        // The inputs are set on fields before the transaction, so they must be in place before the
        // commit triggers initView.
        ProductListPromotionGiftFragment fragment = new ProductListPromotionGiftFragment();
        fragment.isJustView = isJustView;
        fragment.branchId = branchId;
        fragment.customerId = customerId;
        fragment.itemId = itemId;
        fragment.modelId = modelId;
        fragment.isFromProductDetail = isFromProductDetail;
        if (promoIds != null) {
            // The caller's list itself is kept, not a copy.
            fragment.promoIds = promoIds;
        }
        fragment.selectedPromo = selectedPromo;
        // replace drops whatever fragment the container held before.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener comes only from a host activity that implements the interface; otherwise
        // confirm and back do nothing.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_product_promotion_gift;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        binding = FragmentProductPromotionGiftBinding.bind(rootView);
        binding.rlActionBarPromotionGift.setBackgroundColor(colorPrimaryConfig);
        binding.rlActionBarPromotionGift.setPadding(0, AppUtils.getStatusBarHeightInPixel(requireContext()), 0, 0);
        binding.tvActionBarTitle.setText(R.string.general_promotion);
        binding.ivActionBarIconLeft.setOnClickListener(v -> backWithoutApplying());
        // In view-only mode the confirm bar is gone, so the back arrow and the back press are the
        // only ways out.
        binding.llConfirmButtonPromotionList.setVisibility(isJustView ? View.GONE : View.VISIBLE);
        binding.llConfirmButtonPromotionList.setBackgroundColor(colorPrimaryConfig);
        binding.tvConfirmButtonPromotionList.setText(R.string.btn_confirm);
        binding.llConfirmButtonPromotionList.setOnClickListener(v -> confirm());
        binding.rlBgOverlayPromotion.setVisibility(View.GONE);
        binding.rlNoServicePromotion.setVisibility(View.GONE);

        adapter = new MainItemPromotionAdapter(isJustView);
        ShoppingCartItem cartItem = new ViewModelProvider(requireActivity()).get(SharedViewModel.class).getShoppingCartItem().getValue();
        if (cartItem == null) {
            cartItem = new ShoppingCartItem();
            cartItem.setItemId(itemId);
            cartItem.setModelId(modelId);
            cartItem.setQuantity(1L);
        }
        // The earlier choice is filled in only when the cart item carries no promotion of its own.
        if (selectedPromo != null && cartItem.getPromo() == null) {
            cartItem.setPromo(selectedPromo);
        }
        adapter.updateData(cartItem);
        adapter.setListener(new MainItemPromotionAdapter.OnFragmentAdapterInteractionListener() {
            @Override
            public void onChangeQuantity(int promoId, boolean isProduct) {
                // Only the last change is remembered, so if gifts are edited in two promotions,
                // confirm applies the second.
                changedPromoId = promoId;
            }

            @Override
            public void onShowBottomSheet(boolean isShow) {
                // Dims the list behind the adapter's bottom sheet while it is open.
                binding.rlBgOverlayPromotion.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        binding.rvProductPromotionGiftList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvProductPromotionGiftList.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(SuggestItemPromotionViewModel.class);
        // An id of 0 or less goes to the view model as null.
        viewModel.setCurBranchId(branchId > 0 ? branchId : null);
        viewModel.setCustomerId(customerId > 0 ? customerId : null);
        viewModel.setItemId(itemId);
        viewModel.setModelId(modelId);
        viewModel.setLangKey(AppUtils.getUserChangedLang());
        viewModel.setPromoIds(promoIds);
        viewModel.setIsFromProductDetail(isFromProductDetail);
        // initData runs after every setter so the first load uses this item, model, language and
        // promotion filter.
        viewModel.initData();
        viewModel.getPromotionListLiveData().observe(this, promos -> adapter.submitList(promos));
        // The spinner follows every load, including the pages loaded while scrolling.
        viewModel.getNetworkState().observe(this, networkState ->
                binding.pbLoadingPromotion.setVisibility(networkState.getStatus() == NetworkState.Status.RUNNING ? View.VISIBLE : View.GONE));
        // Only the outcome of a full load or refresh decides the empty states; a running refresh
        // returns early and leaves them as they were.
        viewModel.getRefreshState().observe(this, networkState -> {
            if (networkState.getStatus() == NetworkState.Status.RUNNING) {
                return;
            }
            binding.srlProductPromotionGiftRefreshLayout.setRefreshing(false);
            boolean isEmpty = adapter.getItemCount() == 0;
            // A failure counts as offline only when the device also has no network. Otherwise an
            // empty list shows the no-service view: for example, a successful load with 0
            // promotions, or a failure while online.
            boolean isOffline = networkState.getStatus() == NetworkState.Status.FAILED && !AppUtils.isNetworkAvailable(requireContext());
            binding.widgetNoInternetPromotion.setVisibility(isOffline ? View.VISIBLE : View.GONE);
            binding.rlNoServicePromotion.setVisibility(!isOffline && isEmpty ? View.VISIBLE : View.GONE);
        });
        // Both the pull-to-refresh and the retry of the no-internet widget reload the whole list.
        binding.srlProductPromotionGiftRefreshLayout.setOnRefreshListener(() -> viewModel.refreshData());
        binding.widgetNoInternetPromotion.setListener(() -> viewModel.refreshData());
    }

    private void confirm() {
        Promo promo = null;
        // Walks every promotion loaded so far and keeps the last one that has the changed id and
        // at least one gift chosen.
        PagedList<Promo> promos = adapter.getAllItem();
        if (promos != null && changedPromoId != null) {
            for (Promo item : promos) {
                if (item != null && item.getPromoId() == changedPromoId
                        && item.getGiftInfo() != null && item.getGiftInfo().getTotalQuantityGift() > 0) {
                    promo = item;
                }
            }
        }
        // Confirming without touching any promotion keeps the one chosen before.
        if (promo == null && changedPromoId == null) {
            promo = selectedPromo;
        }
        if (listener != null) {
            listener.onBackFromFragment(promo, true);
        }
    }

    /**
     * Sends the earlier choice with the apply flag off, so the host can restore it unchanged.
     */
    private void backWithoutApplying() {
        if (listener != null) {
            listener.onBackFromFragment(selectedPromo, false);
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        // Always reports the back press as handled here, after returning the earlier choice.
        backWithoutApplying();
        return true;
    }

    public interface OnFragmentInteractionListener {
        void onBackFromFragment(Promo promoSelect, boolean isApplyPromo);
    }
}
