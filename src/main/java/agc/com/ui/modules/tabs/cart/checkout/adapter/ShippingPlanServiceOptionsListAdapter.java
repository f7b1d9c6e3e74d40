/*
 * Lists delivery options as radio rows in a RecyclerView and keeps exactly one option marked as
 * selected. A click on the radio button or on the row marks that option, and
 * chooseDeliveryMethodOrder then walks every item and selects only those whose delivery service id
 * matches. It ticks the radios of rows on screen straight away and calls notifyDataSetChanged.
 * Only after that is the optional listener told, so it sees the list already updated. fillData
 * picks the row's title and description from the provider type, the service name and the delivery
 * time.
 */
package agc.com.ui.modules.tabs.cart.checkout.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShippingPlanServiceOptionsListAdapter
        extends RecyclerView.Adapter<ShippingPlanServiceOptionsListAdapter.ItemsHolder> {

    /**
     * Called after the selection flags in the list have been updated.
     */
    public interface ShippingPlanServiceOptionsListAdapterListener {
        void onPlanServiceOptionSelected(DeliveryMethodOrder myOrder);
    }

    /**
     * Copy of the list passed to the constructor. Selection flags are written into these shared
     * DeliveryMethodOrder objects.
     */
    private final ArrayList<DeliveryMethodOrder> mItems = new ArrayList<>();
    private final Context mContext;
    /**
     * Used only to find the holders of rows that are on screen when the selection changes.
     */
    private final RecyclerView mRecyclerView;
    /**
     * May stay null, and each caller checks it before use.
     */
    private ShippingPlanServiceOptionsListAdapterListener mListener;

    /**
     * A non-static inner class, so its click handlers can read the adapter's current mListener.
     */
    public class ItemsHolder extends RecyclerView.ViewHolder {

        public Context mContext;
        public ShippingPlanServiceOptionsListAdapter mAdapter;
        public DeliveryMethodOrder mData;
        public LinearLayout llItemView;
        public RadioButton rbPlanName;
        public TextView tvPlanName;
        public TextView tvShippingPlanPrice;
        public TextView tvShippingPlanOriginalPrice;
        public TextView tvShippingPlanText;

        public ItemsHolder(final Context context, View view, final ShippingPlanServiceOptionsListAdapter adapter) {

            super(view);
            mContext = context;
            mAdapter = adapter;

            llItemView = (LinearLayout) view.findViewById(R.id.layout_shipping_plan_radio_option_item_view);
            rbPlanName = (RadioButton) view.findViewById(R.id.layout_shipping_plan_radio_option_item_rb_plan_name);
            tvPlanName = (TextView) view.findViewById(R.id.layout_shipping_plan_radio_option_item_tv_plan_name);
            tvShippingPlanPrice = (TextView) view.findViewById(R.id.layout_shipping_plan_radio_option_item_tv_plan_price);
            tvShippingPlanOriginalPrice = (TextView) view.findViewById(R.id.layout_shipping_plan_radio_option_item_tv_plan_original_price);
            tvShippingPlanText = view.findViewById(R.id.layout_shipping_plan_radio_option_item_tv_plan_text);

            // Both handlers run the same steps in the same order: flag this item, make it the only
            // selected one, then notify the listener. mData is the item last given to fillData.
            rbPlanName.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    mData.setSelected(true);
                    mAdapter.chooseDeliveryMethodOrder(mData);
                    if (mListener != null) {
                        mListener.onPlanServiceOptionSelected(mData);
                    }
                }
            });
            llItemView.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    mData.setSelected(true);
                    mAdapter.chooseDeliveryMethodOrder(mData);
                    if (mListener != null) {
                        mListener.onPlanServiceOptionSelected(mData);
                    }
                }
            });
        }

        /**
         * Called from onBindViewHolder for each bind. A null item leaves the row as it is. Texts
         * that a branch doesn't set keep what the recycled row showed before.
         */
        public void fillData(DeliveryMethodOrder data) {
            mData = data;
            if (mData != null) {
                Double originalPrice = mData.getOriginalFee();
                Double price = mData.getFee();

                tvShippingPlanOriginalPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, originalPrice));
                tvShippingPlanPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, price));

                // The struck original price appears only when the fee is lower. A fee of 15000
                // against an original of 20000 shows both prices, and equal fees hide the
                // original.
                if (price < originalPrice) {
                    tvShippingPlanOriginalPrice.setVisibility(View.VISIBLE);
                } else {
                    tvShippingPlanOriginalPrice.setVisibility(View.GONE);
                }
                String providerName = StringUtils.getProviderNameLocalized(mContext, mData.getProviderName());

                Long mDeliveryTime = mData.getDeliveryTime();
                String deliveryTimeUnit = mData.getDeliveryTimeUnit();

                // Falls back to name-based text when the delivery time or unit is missing. The
                // tiki and viettelpost providers take this path even when a time is present. Any
                // other provider with both values goes to the else branch.
                if (mDeliveryTime == null || deliveryTimeUnit == null || "tiki".equals(mData.getProviderType()) ||
                        "viettelpost".equals(mData.getProviderType())) {
                    // These providers show the raw service name with no description. A provider
                    // type that matches none of the branches below sets no text here at all.
                    if ("selfdelivery".equals(mData.getProviderType()) || "jtexpress".equals(mData.getProviderType())
                            || "giaohangtietkiem".equals(mData.getProviderType())
                            || "viettelpost".equals(mData.getProviderType())) {
                        tvPlanName.setText(mData.getServiceName());
                        tvShippingPlanText.setText("");
                        tvShippingPlanText.setVisibility(View.GONE);
                    } else if("vnpost".equals(mData.getProviderType())) {
                        tvPlanName.setText(StringUtils.renderVNPostServiceName(mData.getServiceName(), mContext));
                        tvShippingPlanText.setText(StringUtils.renderVNPostServiceDescription(mData.getServiceName(), mContext));
                    } else if("ahamove".equals(mData.getProviderType()) ||
                            "giaohangnhanh".equals(mData.getProviderType()) ||
                            "tiki".equals(mData.getProviderType())) {
                        // This switch compares the service name against the known service codes
                        // of ahamove, giaohangnhanh and tiki; a null name takes the default case.
                        switch (String.valueOf(mData.getServiceName())) {
                            // Codes from here down to BIKE-MATRIX get a localized title and a
                            // visible description.
                            case "2H-PUBLIC":
                                tvPlanName.setText(mContext.getString(R.string.txt_ahamove_2h_public));
                                tvShippingPlanText.setText(R.string.txt_description_ahamove_2h);
                                tvShippingPlanText.setVisibility(View.VISIBLE);
                                break;
                            case "AHAPRO":
                                tvPlanName.setText(mContext.getString(R.string.txt_ahamove_pro));
                                tvShippingPlanText.setText(R.string.txt_ahamove_pro_description);
                                tvShippingPlanText.setVisibility(View.VISIBLE);
                                break;
                            case "BIKE":
                                tvPlanName.setText(mContext.getString(R.string.txt_ahamove_bike));
                                tvShippingPlanText.setText(R.string.txt_ahamove_bike_description);
                                tvShippingPlanText.setVisibility(View.VISIBLE);
                                break;
                            case "EV":
                                tvPlanName.setText(mContext.getString(R.string.txt_ahamove_ev));
                                tvShippingPlanText.setText(R.string.txt_ahamove_ev_description);
                                tvShippingPlanText.setVisibility(View.VISIBLE);
                                break;
                            case "SAMEDAY":
                                tvPlanName.setText(mContext.getString(R.string.txt_ahamove_sameday_4h));
                                tvShippingPlanText.setText(R.string.txt_ahamove_sameday_description);
                                tvShippingPlanText.setVisibility(View.VISIBLE);
                                break;
                            case "BIKE-MATRIX":
                                tvPlanName.setText(mContext.getString(R.string.txt_ahamove_bike_matrix));
                                tvShippingPlanText.setText(R.string.txt_ahamove_bike_matrix_description);
                                tvShippingPlanText.setVisibility(View.VISIBLE);
                                break;
                            // The giaohangnhanh and tiki codes get a title only, and their
                            // description is hidden.
                            case "giaohangnhanhStandard":
                                tvPlanName.setText(mContext.getString(R.string.txt_ghn_standard));
                                tvShippingPlanText.setVisibility(View.GONE);
                                break;
                            case "giaohangnhanhEcommerce":
                                tvPlanName.setText(mContext.getString(R.string.txt_ghn_e_commerce));
                                tvShippingPlanText.setVisibility(View.GONE);
                                break;
                            case "tiki_now":
                                tvPlanName.setText(mContext.getString(R.string.tiki_now));
                                tvShippingPlanText.setVisibility(View.GONE);
                                break;
                            case "tiki_standard":
                                tvPlanName.setText(mContext.getString(R.string.tiki_standard));
                                tvShippingPlanText.setVisibility(View.GONE);
                                break;
                            case "tiki":
                                tvPlanName.setText(mData.getServiceName());
                                tvShippingPlanText.setVisibility(View.GONE);
                                break;
                            // An unknown code shows the raw name and leaves the description text
                            // and its visibility unchanged.
                            default:
                                tvPlanName.setText(mData.getServiceName());
                        }
                    }
                } else {
                    // The title is the localized provider name followed by the quoted display
                    // time. If the display time is 2 days, the title reads Name "2 days" and the
                    // description reads the "within" text followed by "2 days".
                    String deliveryTime = mData.getDisplayDeliveryTime();
                    tvPlanName.setText(providerName + " \"" + deliveryTime + "\"");
                    tvShippingPlanText.setText(mContext.getString(R.string.shopping_cart_checkout_shipping_delivery_within) + " \"" + deliveryTime + "\"");
                }
                // Setting the radio from the stored flag keeps recycled rows from showing another
                // item's check state.
                rbPlanName.setChecked(mData.isSelected());
            }
        }

        /**
         * Called by chooseDeliveryMethodOrder for rows on screen, so the flag and the radio change
         * together.
         */
        public void updateCheckState(boolean isSelected) {
            mData.setSelected(isSelected);
            rbPlanName.setChecked(isSelected);
        }
    }

    /**
     * rv should be the RecyclerView this adapter is attached to, because holders are looked up
     * there by adapter position.
     */
    public ShippingPlanServiceOptionsListAdapter(Context context, RecyclerView rv,
                                                 List<DeliveryMethodOrder> items) {
        this.mContext = context;
        this.mRecyclerView = rv;
        this.mItems.addAll(items);
    }

    public void setListener(ShippingPlanServiceOptionsListAdapterListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public ItemsHolder onCreateViewHolder(ViewGroup parent, int position) {

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View itemView = mInflater.inflate(R.layout.layout_shipping_plan_radio_option_item, parent, false);
        return new ItemsHolder(mContext, itemView, this);
    }

    @Override
    public void onBindViewHolder(final ItemsHolder holder, final int position) {

        holder.fillData(mItems.get(position));
    }

    @Override
    public int getItemCount() {

        return mItems.size();
    }

    /**
     * Empties the list and redraws. The listener and the RecyclerView stay in place.
     */
    public void removeData() {

        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Selects every item whose id equals the chosen one. With a chosen id of 7 and items 3, 7 and
     * 9, only the second item is flagged. Items that share the id are all flagged.
     */
    private void chooseDeliveryMethodOrder(DeliveryMethodOrder mData) {
        for (int i = 0; i < mItems.size(); i++) {
            boolean isSelected = mData.getDeliveryServiceId() - mItems.get(i).getDeliveryServiceId() == 0L;
            mItems.get(i).setSelected(isSelected);

            // Rows off screen return null and are skipped. notifyDataSetChanged rebinds them
            // later, and fillData reads the updated flag.
            ItemsHolder itemsHolder = (ItemsHolder) mRecyclerView.findViewHolderForAdapterPosition(i);
            if(itemsHolder!=null){
                itemsHolder.updateCheckState(isSelected);
            }
        }
        notifyDataSetChanged();
    }
}
