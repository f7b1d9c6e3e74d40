/*
 * Lists redeemable gift campaigns in a RecyclerView and keeps its own copy of the campaign list.
 * onCreateViewHolder takes the context from the parent, and binding a row copies one
 * RedeemCampaignModel into its holder and draws it. bindData sets the button for one of three
 * states: sold out, outside the user's segment, or open to redeem. Tapping the name or image opens
 * ItemDetailsActivity. Tapping the button in the open state asks the host, which must be a
 * GsRedeemGiftList, to show the confirm dialog.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.modules.loyalty_points.GsRedeemGiftList;
import agc.com.ui.modules.loyalty_points.model.RedeemCampaignModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.FontHelper;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RedeemCampaignAdapter extends RecyclerView.Adapter<RedeemCampaignAdapter.RedeemCampaignItemHolder> {
    private List<RedeemCampaignModel> mCampaignItems = new ArrayList<>();
    private MultipleTypesAdapter.ItemSelected mCampaignItemselectedListener;

    private Context mContext;
    /**
     * The holder bound most recently, handed out by getHoder. It is not necessarily a row that is
     * on screen.
     */
    private RedeemCampaignItemHolder holder;
    /**
     * Only stored and returned here; nothing in this adapter reads it.
     */
    private int totalItems = 0;

    /**
     * Alpha for faded rows; NORMAL_OPACITY restores full visibility, since recycled holders keep
     * the alpha of their last row.
     */
    private final float OPACITY = 0.4f;
    private final float NORMAL_OPACITY = 1f;

    public RedeemCampaignAdapter() {
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * are not reflected here.
     */
    public RedeemCampaignAdapter(List<RedeemCampaignModel> items) {
        mCampaignItems.clear();
        mCampaignItems.addAll(items);
    }

    public List<RedeemCampaignModel> getData() {
        // Returns a copy, so callers cannot change the adapter's list through it.
        return new ArrayList<>(mCampaignItems);
    }

    public void setData(List<RedeemCampaignModel> items) {
        mCampaignItems.clear();
        // null or an empty list simply clears the rows.
        if (items != null && items.size() > 0)
            mCampaignItems.addAll(items);
        notifyDataSetChanged();
    }

    public void addMoreData(List<RedeemCampaignModel> items) {
        // A null or empty page is ignored without any notify.
        if (items != null && items.size() > 0) {
            mCampaignItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public class RedeemCampaignItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RedeemCampaignModel redeemCampaignModel;
        private boolean isSoldOut = false;

        @BindView(R.id.adapter_campaign_item_item_root)
        LinearLayout itemRootView;

        @BindView(R.id.tv_redeem_campaign_item_name)
        FontTextView tvItemName;

        @BindView(R.id.iv_redeem_campaign_item_image)
        ImageCardView imageItem;

        @BindView(R.id.tv_redeem_campaign_item_variant)
        FontTextView tvItemVariant;

        @BindView(R.id.tv_redeem_campaign_item_price)
        FontTextView tvItemPrice;

        @BindView(R.id.tv_redeem_campaign_item_point)
        FontTextView tvItemPoint;

        @BindView(R.id.tv_redeem_campaign_item_branch_name)
        FontTextView tvItemBranchName;

        @BindView(R.id.tv_redeem_item_add_to_cart)
        FontTextView tvAddToCart;

        @BindView(R.id.tv_redeem_item_expired)
        FontTextView tvEndDate;

        @BindView(R.id.pointIcon)
        ImageView pointIcon;

        @BindView(R.id.icLocation)
        ImageView icLocation;

        /**
         * Looks up every view with findViewById itself and makes a name tap open the details
         * screen.
         */
        public RedeemCampaignItemHolder(View rootView) {
            super(rootView);

            itemRootView = rootView.findViewById(R.id.adapter_campaign_item_item_root);

            tvItemName = rootView.findViewById(R.id.tv_redeem_campaign_item_name);
            tvItemName.setOnClickListener(this);

            imageItem = rootView.findViewById(R.id.iv_redeem_campaign_item_image);

            tvItemVariant = rootView.findViewById(R.id.tv_redeem_campaign_item_variant);

            tvItemPrice = rootView.findViewById(R.id.tv_redeem_campaign_item_price);

            tvItemPoint = rootView.findViewById(R.id.tv_redeem_campaign_item_point);

            tvItemBranchName = rootView.findViewById(R.id.tv_redeem_campaign_item_branch_name);

            tvAddToCart = rootView.findViewById(R.id.tv_redeem_item_add_to_cart);

            tvEndDate = rootView.findViewById(R.id.tv_redeem_item_expired);

            pointIcon = rootView.findViewById(R.id.pointIcon);
            icLocation = rootView.findViewById(R.id.icLocation);

            tvEndDate.setTypeface(FontHelper.getInstance().getTypeface("extraBold"));
        }

        public LinearLayout getItemRootView() {
            return itemRootView;
        }

        public void bindData() {
            // A null remaining count counts as sold out, the same as 0.
            isSoldOut = redeemCampaignModel.getRemainingGift() == null || redeemCampaignModel.getRemainingGift() == 0;

            tvItemName.setText(redeemCampaignModel.getItemName());
            tvItemName.setOnClickListener(this);

            if (redeemCampaignModel.getItemImage() == null) {
                imageItem.setBackground(mContext.getResources().getDrawable(R.drawable.place_holder_default_image));
            } else {
                imageItem.loadImageFitCenterWithUrl(redeemCampaignModel.getItemImage());
            }
            imageItem.setOnClickListener(this);

            tvItemVariant.setText(redeemCampaignModel.getModelName());

            tvItemPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(false, redeemCampaignModel.getPrice()));

            // requireNonNull throws when the campaign has no store branch. The row shows "name,
            // address".
            tvItemBranchName.setText(Objects.requireNonNull(redeemCampaignModel.getStoreBranchDTO()).getName() + ", " + redeemCampaignModel.getStoreBranchDTO().address);

            // A null loyalty point value is shown as 0.
            String pointStr = BCNumberFormat.formatRoundIntegerNumber(false, redeemCampaignModel.getLoyaltyPoint() != null ? redeemCampaignModel.getLoyaltyPoint() : 0);
            String pointLabel = AppUtils.getString(R.string.loyalty_points, pointStr);
            SpannableStringBuilder spannable = new SpannableStringBuilder(pointLabel);

            // StringUtils.makeHighlightText receives the number text and the colour #F89816 to
            // style the point count within the label.
            tvItemPoint.setText(StringUtils.makeHighlightText(spannable, pointLabel, pointStr, 1, "#F89816", null));

            // A null getInSegment() counts as not in the segment.
            boolean inSegment = Boolean.TRUE.equals(redeemCampaignModel.getInSegment());

            String str = AppUtils.getString(R.string.market_footer_add_to_card);
            // Black is reset on each bind because holders are recycled; only cssCartItem turns the
            // text white.
            tvAddToCart.setTextColor(Color.BLACK);

            // Sold out wins over the segment check. For example, remaining 0 with inSegment true
            // still shows the sold-out label and fades the row to 0.4.
            if (isSoldOut) {
                str = AppUtils.getString(R.string.market_sold_out);
                cssSoldOutCartItem();
            } else {
                if (!inSegment) {
                    cssNotInSegmentCartItem();
                } else {
                    cssCartItem();
                }
            }

            // The pattern's leading space separates the date from the campaign_expired label.
            String endDateStr = DateHelper.formatDateFromDate(redeemCampaignModel.getEndDate(), " dd/MM/yyyy");
            tvEndDate.setText(AppUtils.getString(R.string.campaign_expired) + endDateStr);
            tvAddToCart.setText(str);
            tvAddToCart.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // The click checks the states again, so a tap on a sold-out or out-of-segment
                    // row does nothing. inSegment is the value captured at bind time.
                    if (!isSoldOut && inSegment) {
                        ((GsRedeemGiftList) mContext).showConfirmDialog(redeemCampaignModel);
                    }
                }
            });
        }

        private void cssSoldOutCartItem() {

            tvAddToCart.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_corner_5dp));

            cssLayout(OPACITY);
        }

        private void cssNotInSegmentCartItem() {

            tvAddToCart.setEnabled(false);

            tvAddToCart.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_corner_5dp));

            // Sets the whole row to full opacity first, because cssLayout also sets the button.
            // The button alpha is then lowered to 0.4, so only the button looks disabled.
            cssLayout(NORMAL_OPACITY);

            tvAddToCart.setAlpha(OPACITY);

        }

        /**
         * Sets one alpha on the button and on all nine content views of the row.
         */
        private void cssLayout(float opacity) {
            tvAddToCart.setAlpha(opacity);
            imageItem.setAlpha(opacity);
            tvItemName.setAlpha(opacity);
            tvItemVariant.setAlpha(opacity);
            tvItemPoint.setAlpha(opacity);
            tvItemBranchName.setAlpha(opacity);
            tvEndDate.setAlpha(opacity);
            pointIcon.setAlpha(opacity);
            icLocation.setAlpha(opacity);
            tvItemPrice.setAlpha(opacity);
        }

        private void cssCartItem() {

            tvAddToCart.setBackground(mContext.getResources().getDrawable(R.drawable.background_red_r6));
            tvAddToCart.setTextColor(Color.WHITE);

            tvAddToCart.setEnabled(true);

            cssLayout(NORMAL_OPACITY);
        }

        @Override
        public void onClick(View view) {
            // Passes the item id and the host activity's class name as extras. mContext must be a
            // BaseActivity.
            Intent intent = new Intent(mContext, ItemDetailsActivity.class);
            intent.putExtra("Detail_ItemId", redeemCampaignModel.getItemId());
            intent.putExtra("From", mContext.getClass().toString());
            ((BaseActivity) mContext).openOtherActivityWithAnimation(intent);
        }
    }

    @Override
    public RedeemCampaignItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Kept for bindData and the click handlers; every holder uses the last parent's context.
        mContext = viewGroup.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View rootView = layoutInflater.inflate(R.layout.adapter_redeem_campaign_item, viewGroup, false);
        // Full width and content height replace the params the row had after inflation.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(layoutParams);
        return new RedeemCampaignItemHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final RedeemCampaignItemHolder holder, int position) {
        this.holder = holder;
        holder.redeemCampaignModel = mCampaignItems.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RedeemCampaignItemHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        this.holder = holder;
        holder.redeemCampaignModel = mCampaignItems.get(position);
        // Every bind redraws the whole row; payloads are not inspected.
        this.holder.bindData();
    }

    public RedeemCampaignItemHolder getHoder() {
        return this.holder;
    }

    @Override
    public int getItemCount() {
        // The list field always holds a list, so in practice this returns its size.
        return mCampaignItems == null ? 0 : mCampaignItems.size();
    }

    public MultipleTypesAdapter.ItemSelected getItemSelectedListener() {
        return mCampaignItemselectedListener;
    }

    public void setItemSelectedListener(MultipleTypesAdapter.ItemSelected campaignItemselectedListener) {
        this.mCampaignItemselectedListener = campaignItemselectedListener;
    }

    public RedeemCampaignModel getDataItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException from the list.
        return mCampaignItems.get(position);
    }

    public void clearData() {
        // Replaces the list instead of clearing it, so a list obtained earlier through getData
        // stays as it was.
        mCampaignItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

}
