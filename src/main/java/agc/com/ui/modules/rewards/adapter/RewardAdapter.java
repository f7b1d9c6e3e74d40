/*
 * Lists coupon rewards in a RecyclerView, styling each row as active or past according to the
 * RewardType given at construction. A row shows a title, a usage quantity, an icon chosen by
 * coupon type and an expiry line. Tapping the row opens RewardDetailActivity with the reward and
 * an active flag. The copy button puts the coupon code on the clipboard. Positions and codes
 * stored as view tags at bind time are what the click handlers read.
 */
package agc.com.ui.modules.rewards.adapter;

import agc.com.R;
import agc.com.shared.model.RewardModel;
import agc.com.ui.general.enums.RewardType;
import agc.com.ui.modules.rewards.RewardDetailActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.DateHelper;
import agc.com.utils.GoSellStatusSnackbar;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardViewHolder>{

    private ArrayList<RewardModel> rewards = new ArrayList<>();
    /**
     * Fixed for the adapter's life. Every bind and every detail intent compares it with
     * ACTIVE_REWARD, so any other value gets the past styling.
     */
    private RewardType rewardType;

    public RewardAdapter(RewardType rewardType) {
        this.rewardType = rewardType;
    }

    /**
     * Clears the list, then adds everything given, so null yields an empty list. Nothing is
     * notified here; the caller has to refresh the list view.
     */
    public void setRewards(List<RewardModel> rewards){
        if(this.rewards.size() > 0){
            this.rewards.clear();
        }

        if(rewards != null){
            this.rewards.addAll(rewards);
        }
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward, parent, false);
        return new RewardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        RewardModel model = rewards.get(position);
        if(model != null){
            holder.tvTitle.setText(model.title);

            // This is checked before couponLimitedUsage, so a one-use coupon hides the quantity
            // whatever that flag holds. INVISIBLE keeps the view's layout space.
            if (model.couponLimitToOne) {
                //Total use limit to 1
                holder.tvQuantity.setVisibility(View.INVISIBLE);

            } else if (!model.couponLimitedUsage) {
                //Unlimited total use
                holder.tvQuantity.setVisibility(View.VISIBLE);
                // The count argument is empty; the infinity drawable placed at the end stands in
                // for the number.
                holder.tvQuantity.setText(holder.tvQuantity.getContext().getString(R.string.market_text_quantity_string, ""));
                holder.tvQuantity.setCompoundDrawablesWithIntrinsicBounds(
                        null
                        , null
                        , holder.tvQuantity.getContext().getResources().getDrawable(R.mipmap.ic_infinity)
                        , null);
            } else {
                //Otherwise, limited totals
                holder.tvQuantity.setVisibility(View.VISIBLE);
                // Removes the infinity icon that a recycled holder may still show from an
                // unlimited coupon.
                holder.tvQuantity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Active rewards show the total and past rewards show the remaining count. For
                // example, total 10 and remain 3 shows 10 when active and 3 when past.
                if(rewardType == RewardType.ACTIVE_REWARD){
                    holder.tvQuantity.setText(holder.tvQuantity.getContext().getString(R.string.market_text_quantity_string, String.valueOf(model.couponTotal)));
                }else {
                    holder.tvQuantity.setText(holder.tvQuantity.getContext().getString(R.string.market_text_quantity_string, String.valueOf(model.couponRemain)));
                }
            }

            if(rewardType == RewardType.ACTIVE_REWARD){
                // Putting the constant first means a null couponType just picks the coupon icon.
                if ("FREE_SHIPPING".equals(model.couponType)) {
                    holder.ivIcon.setImageResource(R.drawable.ic_reward_active_free_ship);
                } else {
                    holder.ivIcon.setImageResource(R.drawable.ic_reward_active_coupon);
                }

                // Re-enabled and recolored on every active bind because the past branch disables
                // this same view, and holders are recycled between rows.
                holder.tvCopyCode.setVisibility(View.VISIBLE);
                holder.tvCopyCode.setEnabled(true);
                holder.tvCopyCode.setTextColor(holder.tvCopyCode.getContext().getResources().getColor(R.color.color_0099f8));
                holder.tvQuantity.setBackground(holder.tvQuantity.getContext().getResources().getDrawable(R.drawable.bg_fd5878_corner_4));

                // A missing expiry date shows a fixed text; any other date is formatted with the
                // date-at-time pattern inside the valid-till string.
                if (DateHelper.isNoExpiryDate(model.expiryDate)) {
                    holder.tvExpiryDate.setText(holder.tvExpiryDate.getContext().getString(R.string.no_expired_date));

                } else {
                    holder.tvExpiryDate.setText(holder.tvExpiryDate.getContext()
                            .getString(R.string.reward_valid_till
                                    , DateHelper.formatBookingDate(model.expiryDate
                                            , holder.tvExpiryDate.getContext().getString(R.string.format_date_at_time))));
                }

            }else{
                if ("FREE_SHIPPING".equals(model.couponType)) {
                    holder.ivIcon.setImageResource(R.drawable.ic_reward_past_free_ship);
                } else {
                    holder.ivIcon.setImageResource(R.drawable.ic_reward_past_coupon);
                }

                // Past rows get a grey quantity background and a disabled button labelled as
                // expired. The copy click listener is still attached below.
                holder.tvQuantity.setBackground(holder.tvQuantity.getContext().getResources().getDrawable(R.drawable.bg_c4c4c4_corner_4));
                holder.tvCopyCode.setEnabled(false);
                holder.tvCopyCode.setText(holder.tvCopyCode.getContext().getString(R.string.market_expired));
                holder.tvCopyCode.setTextColor(holder.tvCopyCode.getContext().getResources().getColor(R.color.color_c4c4c4));
                holder.tvCopyCode.setVisibility(View.VISIBLE);

                if (DateHelper.isNoExpiryDate(model.expiryDate)) {
                    holder.tvExpiryDate.setText(holder.tvExpiryDate.getContext().getString(R.string.no_expired_date));

                } else {
                    holder.tvExpiryDate.setText(holder.tvExpiryDate.getContext().getString(R.string.reward_valid_till
                            , DateHelper.formatBookingDate(model.expiryDate
                                    , holder.tvExpiryDate.getContext().getString(R.string.format_date_at_time))));
                }
            }

            // The click handler reads this tag, not the bind-time position, to pick the reward.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // This local shadows the bind parameter; the value comes from the tag set on
                    // the view that was clicked.
                    int position = (int) v.getTag();

                    Intent intent = new Intent(v.getContext(), RewardDetailActivity.class);
                    // The flag mirrors rewardType, so the detail screen receives the same active
                    // or past state as the row.
                    intent.putExtra("IsActiveReward", rewardType == RewardType.ACTIVE_REWARD);
                    // The reward is passed to the detail screen as a Parcelable.
                    intent.putExtra("REWARD", rewards.get(position));
                    v.getContext().startActivity(intent);
                }
            });

            // The code travels on the view's tag so the shared listener copies whatever reward
            // this holder currently shows.
            holder.tvCopyCode.setTag(rewards.get(position).couponCode);
            holder.tvCopyCode.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    try {
                        String couponCode = (String) v.getTag();
                        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Code", couponCode);
                        // This replaces the current primary clip. The success snackbar appears
                        // only if every step above completed without throwing.
                        clipboard.setPrimaryClip(clip);

                        GoSellStatusSnackbar.INSTANCE.shortSuccess(R.string.copied);
                    }
                    catch (Exception e) {
                    }

                }
            });
        }
    }

    /**
     * A non-static inner class whose annotated fields are filled by ButterKnife.bind through the
     * matching ViewBinding class.
     */
    public class RewardViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_reward_iv_reward_icon)
        ImageView ivIcon;
        @BindView(R.id.item_reward_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_reward_tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.item_reward_tv_expire_date)
        TextView tvExpiryDate;
        @BindView(R.id.item_reward_tv_use_now)
        TextView tvCopyCode;

        public RewardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
