/*
 * Shows ISO3166Model regions in a RecyclerView, one row per model. Each row shows the name, with
 * the phone code in front when it has one, and a check icon on the row whose code matches the code
 * given at construction. Each holder receives the selected code, language, in-country flag and
 * icon id once, when it is created. bindView then uses them for every row the holder shows.
 * Tapping a row passes that row's model to the RegionSelectedListener, so setListener must be
 * called before rows can be tapped.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.ISO3166Model;
import agc.com.ui.general.viewholder.BaseViewHolder;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.ItemViewHolder> {

    /**
     * Starts empty so rows can be counted before setData. setData may replace it with null, which
     * getItemCount counts as zero rows.
     */
    private List<ISO3166Model> lstRegion = new ArrayList<>();
    private final BaseActivity mContext;
    private RegionSelectedListener mListener;
    private final String cityCodeSelected;
    private final boolean isInCountry;
    private String currentLang;
    /**
     * Stays 0 when the shorter constructor is used; showImgCheck then keeps the layout's own check
     * image.
     */
    private int iconCheckResourceId;

    public RegionAdapter(BaseActivity context, String locationCodeSelected, boolean isInCountry) {
        this.mContext = context;
        this.cityCodeSelected = locationCodeSelected;
        this.isInCountry = isInCountry;
        this.currentLang = AppUtils.getUserChangedLang();
    }

    public RegionAdapter(BaseActivity context, String locationCodeSelected, boolean isInCountry, int iconCheckResourceId) {
        this.mContext = context;
        this.cityCodeSelected = locationCodeSelected;
        this.isInCountry = isInCountry;
        this.currentLang = AppUtils.getUserChangedLang();
        this.iconCheckResourceId = iconCheckResourceId;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row.
     */
    public void setData(List<ISO3166Model> lstRegion) {
        this.lstRegion = lstRegion;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_region, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(mContext, view);
        // These values are final or set only at construction, so pushing them once per holder is
        // enough; recycled holders keep the same values.
        viewHolder.setLocationCodeSelected(this.cityCodeSelected);
        viewHolder.setCurrentLang(this.currentLang);
        viewHolder.setInCountry(this.isInCountry);
        viewHolder.setIconCheckId(iconCheckResourceId);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindView(lstRegion.get(position));
        // The position is stored on the view so the click handler reads the row index at tap time.
        // The handler is replaced on every bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                mListener.onSelected(lstRegion.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return lstRegion == null ? 0 : lstRegion.size();
    }

    public static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.item_list_region_name)
        protected FontTextView mTxtName;
        @BindView(R.id.item_list_region_img_checked)
        protected ImageView imgChecked;
        private String currentLang;
        private boolean isInCountry;
        private String locationCodeSelected;
        private int iconCheckId;

        public ItemViewHolder(BaseActivity context, View view) {
            super(context, view);
        }

        @Override
        public void bindView(Object item) {
            ISO3166Model model = (ISO3166Model) item;
            // For example, phone code 84 and name "Name" give "(+84) Name"; a code of 0 or below
            // shows the name alone.
            if (model.getPhoneCode() > 0) {
                mTxtName.setText("(+" + model.getPhoneCode() + ") " + model.getDisplayName());
            } else {
                mTxtName.setText(model.getDisplayName());
            }
            // The comparison ignores case, so "vn" matches "VN". A null selected code matches no
            // row.
            showImgCheck(model.getCode().equalsIgnoreCase(locationCodeSelected));
        }

        public void showImgCheck(boolean isShow) {
            if (isShow) {
                imgChecked.setVisibility(View.VISIBLE);

                // Only a positive resource id replaces the image; 0 leaves whatever the layout or
                // an earlier bind set.
                if (iconCheckId > 0) {
                    imgChecked.setImageResource(iconCheckId);
                }

            } else {
                // GONE rather than INVISIBLE, so unchecked rows reserve no space for the icon.
                imgChecked.setVisibility(View.GONE);
            }
        }

        public void setLocationCodeSelected(String locationCodeSelected) {
            this.locationCodeSelected = locationCodeSelected;
        }

        public void setCurrentLang(String currentLang) {
            this.currentLang = currentLang;
        }

        public void setInCountry(boolean inCountry) {
            isInCountry = inCountry;
        }

        public void setIconCheckId(int iconCheckId) {
            this.iconCheckId = iconCheckId;
        }
    }

    public void setListener(RegionSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the model of the tapped row.
     */
    public interface RegionSelectedListener {
        void onSelected(ISO3166Model iso3166Model);
    }

}
