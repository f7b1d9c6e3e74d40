/*
 * Shows a paged list of downline partners, one expandable row each. Pages arrive through the
 * paging adapter base, which uses the item callback below to match rows by id and to detect
 * changed contents. onBindViewHolder fills a row from its item and from the team revenue switch,
 * which the owner sets through setTeamRevSettingsEnable and which applies to rows bound
 * afterwards. A tap flips the item's expand flag and shows or hides the row's extra details group.
 * The holder turns type, level and status codes into display text and gives the status badge its
 * colors.
 */
package agc.com.ui.modules.partner.downline_partner;

import agc.com.R;
import agc.com.ui.modules.partner.create_order.model.DownlinePartnerResponse;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.Objects;

public class DownlinePartnerAdapter extends PagedListAdapter<DownlinePartnerResponse, DownlinePartnerAdapter.DownlinePartnerViewHolder> {
    /**
     * Shared by every adapter instance. Two items count as the same row when their ids are equal,
     * including when both ids are null.
     */
    private static final DiffUtil.ItemCallback<DownlinePartnerResponse> downlinePartnerDiffCallback =
            new DiffUtil.ItemCallback<DownlinePartnerResponse>() {
                @Override
                public boolean areItemsTheSame(@NonNull DownlinePartnerResponse oldItem, @NonNull DownlinePartnerResponse newItem) {
                    return Objects.equals(oldItem.getId(), newItem.getId());
                }

                /**
                 * Contents are compared through their JSON form instead of Object#equals.
                 */
                @SuppressLint("DiffUtilEquals")
                @Override
                public boolean areContentsTheSame(@NonNull DownlinePartnerResponse oldItem, @NonNull DownlinePartnerResponse newItem) {
                    // Items whose serialized forms match count as unchanged and are not rebound. A
                    // difference in any serialized field makes that row bind again.
                    Gson gson = new Gson();
                    return Objects.equals(gson.toJson(oldItem), gson.toJson(newItem));
                }
            };

    /**
     * Whether rows show the team revenue line. It starts off and is read on every bind, so rows
     * already on screen keep their old state until they are bound again.
     */
    private Boolean mTeamRevSettingsEnable = false;

    public DownlinePartnerAdapter() {
        super(downlinePartnerDiffCallback);
    }

    @NonNull
    @Override
    public DownlinePartnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_downline_partner, parent, false);
        return new DownlinePartnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownlinePartnerViewHolder holder, int position) {
        DownlinePartnerResponse data = getItem(position);
        // getItem may return null, and in that case the row keeps whatever it showed from its
        // previous binding.
        if (data != null) {
            holder.bindData(data, getTeamRevSettingsEnable());

            // The expand state is stored on the item, not the holder, so a recycled holder shows
            // the correct state for whichever item it now displays.
            if (data.isExpand) {
                holder.groupExpand.setVisibility(View.VISIBLE);
            } else {
                holder.groupExpand.setVisibility(View.GONE);
            }

            // Each bind sets a new listener, replacing the one left from the item this holder
            // showed before.
            holder.itemView.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // The position is read at click time instead of being captured from the bind
                    // position, so a row that has moved since binding still toggles its own item.
                    int currentPos = holder.getLayoutPosition();
                    DownlinePartnerResponse currentData = getItem(currentPos);
                    if (currentData != null) {
                        // Only the item's flag and this row's group visibility change. The adapter
                        // is not notified, so no diff or rebind runs.
                        currentData.isExpand = !currentData.isExpand;
                        if (currentData.isExpand) {
                            holder.groupExpand.setVisibility(View.VISIBLE);
                        } else {
                            holder.groupExpand.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    public Boolean getTeamRevSettingsEnable() {
        return mTeamRevSettingsEnable;
    }

    public void setTeamRevSettingsEnable(Boolean mTeamRevSettingsEnable) {
        this.mTeamRevSettingsEnable = mTeamRevSettingsEnable;
    }

    /**
     * Holds one row's views, which the binding class fills when the holder is constructed, and
     * formats a single item into them.
     */
    public static class DownlinePartnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvPartnerCode)
        TextView tvPartnerCode;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvManager)
        TextView tvManager;
        @BindView(R.id.tvInviRev)
        TextView tvInviRev;
        @BindView(R.id.tvCommissionRate)
        TextView tvCommissionRate;
        @BindView(R.id.tvPartnerType)
        TextView tvPartnerType;
        @BindView(R.id.tvPartnerLevel)
        TextView tvPartnerLevel;
        @BindView(R.id.tvPartnerStatus)
        TextView tvPartnerStatus;
        @BindView(R.id.tvTeamRev)
        TextView tvTeamRev;
        @BindView(R.id.ivExpand)
        ImageView ivExpand;
        @BindView(R.id.groupContainer)
        Group groupExpand;
        @BindView(R.id.llTeamRev)
        LinearLayout llTeamRev;
        @BindView(R.id.llCommissionRate)
        LinearLayout llCommissionRate;

        public DownlinePartnerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Text fields are shown as the item gives them. Money values go through the currency
         * formatter, and coded values go through the helpers below.
         */
        public void bindData(DownlinePartnerResponse data, Boolean mTeamRevSettingsEnable) {
            tvUserName.setText(data.getPartnerName());
            tvPartnerCode.setText(data.getPartnerCode());
            tvTitle.setText(data.getTitleName());
            tvManager.setText(data.getManagerName());
            tvInviRev.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, data.getIndividualRevenue()));

            tvPartnerType.setText(makePartnerType(tvPartnerType.getContext(), data.getType()));
            tvPartnerLevel.setText(makePartnerLevel(tvPartnerLevel.getContext(), data.getLevel()));

            // The status text and the badge background are set together. An unknown status leaves
            // the text null, so nothing is shown.
            tvPartnerStatus.setText(makePartnerStatus(tvPartnerStatus.getContext(), tvPartnerStatus, data.getStatus()));

            // The status must not be null here. An empty status hides the badge, although its
            // background was still set above.
            if (data.getStatus().isEmpty()) {
                tvPartnerStatus.setVisibility(View.GONE);
            } else {
                tvPartnerStatus.setVisibility(View.VISIBLE);
            }


            // longValue drops the fraction before formatting, so a rate of 12.7 shows as the
            // formatted 12 followed by a percent sign.
            if (data.getCommissionRate() != null) {
                String commissionRateFormatted = BCNumberFormat.formatDiscountPercent(data.getCommissionRate().longValue());
                tvCommissionRate.setText(commissionRateFormatted + "%");
            } else {
                String commissionRate = "";
                // When there is no rate, partner-type items show 0% and other types show nothing.
                if (Objects.equals(data.getType(), "PARTNER")) {
                    commissionRate = "0%";
                }
                tvCommissionRate.setText(commissionRate);
            }

            // The flag is unboxed here, so the value passed in must not be null. The adapter's
            // field starts at false.
            if (mTeamRevSettingsEnable) {
                // Only partner-type items show a team revenue amount. Other types get empty text,
                // but the team revenue row stays visible.
                if (Objects.equals(data.getType(), "PARTNER")) {
                    tvTeamRev.setText(BCNumberFormat
                                         .formatPriceWithCurrencySymbol(true, data.getTeamRevenue()));
                } else {
                    tvTeamRev.setText("");
                }

                llTeamRev.setVisibility(View.VISIBLE);
            } else {
                llTeamRev.setVisibility(View.GONE);
            }
        }

        /**
         * Level 3 gives the localized level word, a space and 3. Zero or a negative level gives an
         * empty string.
         */
        private String makePartnerLevel(Context context, int level) {
            if (level > 0) {
                return context.getString(R.string.level) + " " + level;
            } else {
                return "";
            }
        }

        /**
         * Maps the three known type codes to localized labels, and any other code to an empty
         * string. A null type throws, because switching on a String dereferences it.
         */
        String makePartnerType(Context context,
                               String type) {
            String typeString = "";
            switch (type) {
                case "PARTNER":
                    typeString = context.getString(R.string.txt_partner);
                    break;
                case "ACCOUNT_CUSTOMER":
                    typeString = context.getString(R.string.txt_account_customer);
                    break;
                case "CONTACT_CUSTOMER":
                    typeString = context.getString(R.string.txt_contact_customer);
                    break;
            }
            return typeString;
        }

        SpannableString makePartnerStatus(Context context,
                                          TextView centerTv,
                                          String status) {
            //--- background
            ShapeDrawable shapeDrawable = new ShapeDrawable();
            // An 8 dp radius, converted to pixels for the screen's density.
            float round = AppUtils.dpToPixel(8, context);
            // The eight values are the x and y radius of each of the four corners, so every corner
            // is rounded equally. The null arguments mean there is no inner cutout.
            shapeDrawable.setShape(new RoundRectShape(new float[]{round, round, round, round, round, round, round, round}, null, null));

            // Content
            SpannableString spannableString = null;
            // Each known status sets both the badge fill and a text color span covering the whole
            // label. As with the type switch, a null status throws.
            switch (status) {
                case "PENDING": {
                    shapeDrawable.getPaint().setColor(Color.parseColor("#FEEDE6"));
                    String text = context.getString(R.string.partner_status_pending);
                    spannableString = new SpannableString(text);
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#F9916B")),
                            0, text.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    break;
                }
                case "ACTIVATED": {
                    shapeDrawable.getPaint().setColor(Color.parseColor("#E4F6EE"));
                    String text = context.getString(R.string.partner_status_activated);
                    spannableString = new SpannableString(text);
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#50C793")),
                            0, text.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    break;
                }
                case "DEACTIVATED": {
                    shapeDrawable.getPaint().setColor(Color.parseColor("#DFE1E3"));
                    String text = context.getString(R.string.partner_status_deactivated);
                    spannableString = new SpannableString(text);
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#0F172A")),
                            0, text.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    break;
                }
                case "REJECTED": {
                    shapeDrawable.getPaint().setColor(Color.parseColor("#FCDEDF"));
                    String text = context.getString(R.string.partner_status_rejected);
                    spannableString = new SpannableString(text);
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#F9282D")),
                            0, text.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    break;
                }
                // An unknown status leaves the span null and does not set a fill color.
                default: {

                }
            }
            // The background is applied for every status, including unknown ones.
            centerTv.setBackground(shapeDrawable);
            return spannableString;

        }
    }
}
