/*
 * Shows gift items in a RecyclerView. Each row has an image, a title, an optional variant label, a
 * price with its currency, highlighted points, a quantity and a checked-out date. setGifts
 * replaces the backing list. onCreateViewHolder inflates a row and also stores the parent's
 * context. The row click later uses that context to open the product screen through the redirect
 * center, keyed by an item or item-model id.
 */
package agc.com.ui.modules.rewards.adapter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.GiftModel;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder>{

    /**
     * Owned by the adapter; setGifts copies the caller's elements into it rather than keeping the
     * caller's list.
     */
    private ArrayList<GiftModel> gifts = new ArrayList<>();
    private Context context;

    public GiftAdapter(){

    }

    /**
     * Clears the list, then adds everything given, so null yields an empty list. No notify method
     * is called here, so the RecyclerView shows the new data only after the caller triggers a
     * refresh.
     */
    public void setGifts(List<GiftModel> gifts){
        if(this.gifts.size() > 0){
            this.gifts.clear();
        }

        if(gifts != null){
            this.gifts.addAll(gifts);
        }
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        // Shared with every row's click handler. Each newly created holder overwrites it with its
        // parent's context.
        context = parent.getContext();

        return new GiftViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    private void loadPlaceHolder(ImageView ivIcon) {
        // The application instance, not the row's context, is passed to Glide.with.
        Glide.with(GoSellApplication.getInstance())
                .load(R.drawable.place_holder_default_image)
                .into(ivIcon);
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        final GiftModel gift = gifts.get(position);
        // Null entries are skipped without touching the holder's views.
        if(gift != null){

            // Only a null URL gets the placeholder; any other value, empty included, goes straight
            // to Glide.
            if(gift.imageUrl == null)
                loadPlaceHolder(holder.ivIcon);
            else
                Glide.with(GoSellApplication.getInstance())
                        .load(gift.imageUrl)
                        .into(holder.ivIcon);

            holder.tvTitle.setText(gift.itemName);

            // Visibility is set in both branches because a recycled holder may still carry the
            // previous row's state.
            if (gift.modelName != null) {
                holder.tvVariantLabel.setText(gift.modelName);
                holder.tvVariantLabel.setVisibility(View.VISIBLE);
            } else {
                holder.tvVariantLabel.setVisibility(View.GONE);
            }

            // The price and currency are joined with no separator. For example, a price of 120
            // with currency "USD" shows "120USD".
            holder.tvPrice.setText(gift.price + getCurrency(gift.currency));

            // The formatted point string is inserted into the localized text. makeHighlightText
            // then bolds and colors that same substring within it.
            String point = BCNumberFormat.formatRoundIntegerNumber(false, gift.point);
            String pointText = AppUtils.getString(R.string.loyalty_points, point);
            holder.tvPoint.setText(StringUtils.makeHighlightText(new SpannableStringBuilder(pointText), pointText, point, Typeface.BOLD, "#F89816", null));

            holder.tvQuantity.setText(holder.tvQuantity.getContext().getString(R.string.market_text_quantity_string, String.valueOf(gift.quantity)));
            // The checked-out date is formatted with the simple date pattern resource and placed
            // inside the redeem string.
            holder.tvExpiryDate.setText(holder.tvExpiryDate.getContext().getString(R.string.reward_gift_redeem, DateHelper.formatBookingDate(gift.checkedOutDate
                    , holder.tvExpiryDate.getContext().getString(R.string.general_simple_date_format))));

            // The tag is set here, but this adapter's click handler uses the captured gift
            // instead.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // Runs with the context stored in onCreateViewHolder. It passes an empty first
                    // argument and the id built by getItemModelId.
                    GoSellActionRedirectCenter.getInstance(context).clickWithDestination("", "PRODUCT", getItemModelId(gift.itemId, gift.modelId));
                }
            });

        }
    }

    /**
     * For example, item "12" with model "7" gives "12-7". When StringUtils.isEmpty reports the
     * model id empty, only the item id is used.
     */
    private String getItemModelId(String itemId, String modelId) {
        return StringUtils.isEmpty(modelId)
                ? String.valueOf(itemId)
                : itemId + "-" + modelId;
    }

    /**
     * A null currency falls back to a fixed symbol. Any other value, even an empty string, is
     * returned unchanged.
     */
    public String getCurrency(String currency) {
        return currency == null ? "\u0111" : currency;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills the annotated fields through the matching ViewBinding class.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_gift_iv_icon)
        ImageView ivIcon;
        @BindView(R.id.item_gift_tv_variant_label)
        TextView tvVariantLabel;
        @BindView(R.id.item_gift_tv_price)
        TextView tvPrice;
        @BindView(R.id.item_gift_tv_point)
        TextView tvPoint;
        @BindView(R.id.item_gift_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_gift_tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.item_gift_tv_expire_date)
        TextView tvExpiryDate;

        public GiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
