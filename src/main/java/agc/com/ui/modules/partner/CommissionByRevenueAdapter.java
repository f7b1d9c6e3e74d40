/*
 * Feeds a RecyclerView one card per revenue-commission figure, showing a value, a title, an icon
 * and an optional tooltip trigger. The fragment replaces the whole list through updateData, which
 * redraws every row. onBindViewHolder fills a holder from its item. A click on the tooltip area
 * looks up the row's current item and shows that item's message above the tooltip icon, sized by
 * showTooltip.
 */
package agc.com.ui.modules.partner;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CommissionByRevenueAdapter extends RecyclerView.Adapter<CommissionByRevenueAdapter.CommissionByRevenueViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 until the first updateData call.
     */
    private ArrayList<RevenueCommissionDataItem> listData = new ArrayList<>();
    public CommissionByRevenueAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void updateData(ArrayList<RevenueCommissionDataItem> listData) {
        // Keeps the caller's list itself rather than a copy. A full dataset notify follows because
        // no per-item differences are worked out.
        this.listData = listData;
        notifyDataSetChanged();
    }


    @Override
    public CommissionByRevenueAdapter.CommissionByRevenueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_revenue_commission, parent, false);
        return new CommissionByRevenueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommissionByRevenueAdapter.CommissionByRevenueViewHolder holder, int position) {
        final RevenueCommissionDataItem item = listData.get(position);
        holder.tvValue.setText(item.value);
        holder.tvName.setText(item.title);
        // Glide loads the drawable resource id into the icon and shows the default placeholder
        // until the image is ready.
        Glide.with(holder.ivIcon.getContext())
                .load(item.resId)
                .placeholder(R.drawable.place_holder_default_image)
                .into(holder.ivIcon);

        // Only items built with isShowTooltip true get a visible tooltip area. Others are GONE, so
        // their click listener cannot fire.
        int tooltipVisibility = item.isShowTooltip ? View.VISIBLE : View.GONE;
        holder.flTooltip.setVisibility(tooltipVisibility);
        holder.flTooltip.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Reads the holder's position at click time instead of the position captured at
                // bind, because the row may have moved since binding. The message is then taken
                // from the current listData.
                final int pos = holder.getLayoutPosition();
                RevenueCommissionDataItem item = listData.get(pos);
                showTooltip(item.message, holder.ivTooltip);
            }
        });
    }

    void showTooltip(String message, View ivTooltip) {
        // Works out the tooltip width as a fraction of the screen, leaving 24 dp of margin. For
        // example, on a 1080 px screen where 24 dp is 72 px, the width is (1080 - 72) / 1080 ≈
        // 0.93.
        float width = AppUtils.getScreenWidth(mContext) - AppUtils.dpToPixel(24f, mContext);
        width = width / AppUtils.getScreenWidth(mContext);

        // The tooltip is anchored to the info icon and shown directly above it with no offset.
        AppUtils.getToolTipInfoWithMarginHorizontal(mContext, ivTooltip, message, width, 5f, false)
                .showAlignTop(ivTooltip, 0, 0);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class CommissionByRevenueViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvValue)
        FontTextView tvValue;
        @BindView(R.id.tvName)
        FontTextView tvName;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.flTooltip)
        FrameLayout flTooltip;
        @BindView(R.id.ivTooltip)
        ImageView ivTooltip;


        public CommissionByRevenueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class RevenueCommissionDataItem {
        public String title;
        public String value;
        public int resId;
        public String message;
        /**
         * The false default is always overwritten by the constructor.
         */
        public boolean isShowTooltip = false;

        public RevenueCommissionDataItem(String title, String value, int resId, String message, boolean isShowTooltip) {
            this.title = title;
            this.value = value;
            this.resId = resId;
            this.message = message;
            this.isShowTooltip = isShowTooltip;
        }
    }
}
