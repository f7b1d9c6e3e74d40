/*
 * Displays paged commission detail rows, each with an item id, name, variation, optional unit,
 * product image and a shareable SEO link, and lets the user copy the link or tap it. The
 * PagedListAdapter diffs incoming pages with a callback that matches rows by id and compares their
 * content through their JSON form. Binding fills the row views from the model, then routes link
 * taps to a listener set through setListener, while the copy icon writes the link to the clipboard
 * by itself.
 */
package agc.com.ui.modules.partner;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.modules.partner.model.PartnerCommissionDetailModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.Objects;

public class PartnerCommissionDetailAdapter extends PagedListAdapter<PartnerCommissionDetailModel, PartnerCommissionDetailAdapter.ItemViewHolder> {
    // callback for calculating the diff between two non-null items in a list
    private static final DiffUtil.ItemCallback<PartnerCommissionDetailModel> partnerCommissionDetailDiffCallback =
            new DiffUtil.ItemCallback<PartnerCommissionDetailModel>() {
                @Override
                public boolean areItemsTheSame(PartnerCommissionDetailModel oldItem,
                                               PartnerCommissionDetailModel newItem) {
                    // Objects.equals treats two null ids as the same item.
                    return Objects.equals(oldItem.getId(), newItem.getId());
                }

                @Override
                public boolean areContentsTheSame(PartnerCommissionDetailModel oldItem,
                                                  PartnerCommissionDetailModel newItem) {
                    // Contents count as equal only when both rows serialize to the same JSON, so a
                    // change in any serialized field marks the row as changed. A new Gson is built
                    // on each comparison.
                    Gson gs = new Gson();
                    return Objects.equals(gs.toJson(oldItem), gs.toJson(newItem));
                }
            };

    private PartnerCommissionDetailListener mListener;

    public PartnerCommissionDetailAdapter() {
        super(partnerCommissionDetailDiffCallback);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_commission_detail, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        holder.bindView(getItem(position));

        // A tap hands over the displayed link with surrounding whitespace trimmed; setListener
        // must be called before any tap.
        holder.tvSeoUrl.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                mListener.onClickedSeoURL(holder.tvSeoUrl.getText().toString().trim());
            }
        });
    }

    public void setListener(PartnerCommissionDetailListener listener) {
        mListener = listener;
    }

    public interface PartnerCommissionDetailListener {
        void onClickedSeoURL(String link);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCommissionId)
        TextView tvCommissionId;
        @BindView(R.id.tvCommissionName)
        TextView tvCommissionName;
        @BindView(R.id.tvCommissionVariation)
        TextView tvCommissionVariation;
        @BindView(R.id.tvCommissionUnit)
        TextView tvCommissionUnit;
        @BindView(R.id.tvSeoUrl)
        TextView tvSeoUrl;
        @BindView(R.id.ivCopySeoUrl)
        ImageView ivCopySeoUrl;
        @BindView(R.id.icvCommission)
        ImageCardView icvCommission;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView here, once per holder, so
            // bindView can use them.
            ButterKnife.bind(this, itemView);
        }

        public void bindView(Object data) {
            final PartnerCommissionDetailModel commission = (PartnerCommissionDetailModel) data;

            // A model id of "0" leaves the plain item id; otherwise the two are joined, e.g. item
            // "123" with model "45" shows "123-45".
            String commissionId = commission.getItemId();
            if (!commission.getModelId().equals("0")) {
                commissionId += "-" + commission.getModelId();
            }
            tvCommissionId.setText(commissionId);

            // For example, "Shirt" with model name "Red" becomes "Shirt (Red)"; an empty or null
            // model name leaves the item name unchanged.
            String commissionName = commission.getItemName();
            if(!TextUtils.isEmpty(commission.getModelName())) {
                commissionName+=" ("+commission.getModelName()+")";
            }
            tvCommissionName.setText(commissionName);
            tvCommissionVariation.setText(commission.getModelId());

            final String commissionUnit = commission.getConversionUnitName();
            // Both branches set visibility because holders are recycled: a row without a unit must
            // hide the view that a previous row may have shown, and GONE also frees its space.
            if(commissionUnit != null && !commissionUnit.isEmpty()) {
                tvCommissionUnit.setVisibility(View.VISIBLE);
                tvCommissionUnit.setText(commissionUnit);
            } else {
                tvCommissionUnit.setVisibility(View.GONE);
            }
            // The link is the theme engine's backup base URL from the application instance, then a
            // slash, then the row's SEO path.
            tvSeoUrl.setText(GoSellApplication.getInstance().getMobileThemeConfig()
                    .getNewThemeEngineUrlBackup()+"/"+commission.getSeoUrl());
            icvCommission.loadImage(commission.getImage().getFullUrl());
            // Set again on each bind; setOnClickListener replaces the old listener rather than
            // adding another.
            ivCopySeoUrl.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) ivCopySeoUrl.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the link text as shown, without trimming, unlike the tap path, which
                    // trims it.
                    ClipData clip = ClipData.newPlainText("Copied link", tvSeoUrl.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    GoSellStatusSnackbar.INSTANCE.shortSuccess(AppUtils.getString(R.string.copied));
                }
            });
        }
    }
}
