/*
 * A RecyclerView adapter for live-stream cards shown either horizontally or vertically. The
 * orientation picks the row layout, and it is given to every holder when the holder is created.
 * setData replaces the list, addData appends to it, and clearData empties it, each followed by a
 * full refresh. updateLiveEndTime patches a single item and refreshes only that row. Each holder
 * fills text, thumbnail and start time, then shows either a live label or the video length. While
 * binding a live item, the holder registers a live-end listener for its id.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.viewholder.BaseViewHolder;
import agc.com.ui.modules.live.firebase.LiveRoomController;
import agc.com.ui.modules.live.model.LiveStreamInfoModel;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ListLiveStreamAdapter extends RecyclerView.Adapter<ListLiveStreamAdapter.ItemViewHolder> {

    private List<LiveStreamInfoModel> lstData = new ArrayList<>();
    private final BaseActivity mContext;
    /**
     * Read by getItemViewType and passed to every holder when it is created, so holders built
     * before a change keep the old orientation.
     */
    private Orientation mOrientation = Orientation.HORIZONTAL;
    private String currentLang;
    private ItemSelectedListener mListener;

    public ListLiveStreamAdapter(BaseActivity context) {
        this.mContext = context;
    }

    public Orientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(Orientation mOrientation) {
        this.mOrientation = mOrientation;
    }

    public void setData(List<LiveStreamInfoModel> lstData) {
        // Stores the caller's list itself, so later addData calls append to that same list.
        this.lstData = lstData;
        notifyDataSetChanged();
    }

    /**
     * Ids are compared as text, so an item whose getId() is 42 matches the id "42". Only the first
     * match is updated, and a null id or no match changes nothing.
     */
    public void updateLiveEndTime(String id, long time) {
        if (id == null) return;
        for (int i = 0; i < lstData.size(); i++) {
            if (id.equals(lstData.get(i).getId() + "")) {
                lstData.get(i).setEndTime(time);
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void addData(List<LiveStreamInfoModel> lstData) {
        // A null list left by setData(null) is replaced before appending.
        if (this.lstData == null) {
            this.lstData = new ArrayList<>();
        }
        this.lstData.addAll(lstData);
        notifyDataSetChanged();
    }

    public void clearData() {
        // A new list is assigned here instead of clearing the old one, so a list given to setData
        // is not emptied.
        lstData = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, which lets onCreateViewHolder inflate
        // viewType directly.
        if (mOrientation.equals(Orientation.HORIZONTAL)) {
            return R.layout.item_list_live_stream_horizontal;
        }
        return R.layout.item_list_live_stream_vertical;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ItemViewHolder(mContext, view, mOrientation);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.bindView(lstData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onSelected(lstData.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return lstData == null ? 0 : lstData.size();
    }

    /**
     * Extends BaseViewHolder, which gives getContext() used for the thumbnail size.
     */
    public static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.item_list_live_stream_thumbnail_layout)
        RelativeLayout thumbnailLayout;
        @BindView(R.id.item_list_live_stream_thumbnail)
        ImageView imgThumbnail;
        @BindView(R.id.item_list_live_stream_title)
        FontTextView txtTitle;
        @BindView(R.id.item_list_live_stream_lbLiveStatus)
        FontTextView lbLiveStatus;
        @BindView(R.id.item_list_live_stream_desc)
        FontTextView txtDesc;
        @BindView(R.id.item_list_live_stream_lbStartTime)
        FontTextView lbStartTime;
        @BindView(R.id.item_list_live_stream_lbVideoLength)
        FontTextView lbVideoLength;

        private Orientation mOrientation;

        public ItemViewHolder(BaseActivity mContext, View itemView, Orientation mOrientation) {
            super(mContext, itemView);
            this.mOrientation = mOrientation;
        }

        @Override
        public void bindView(Object item) {
            if (item != null) {
                LiveStreamInfoModel mItem = (LiveStreamInfoModel) item;

                txtTitle.setText(StringUtils.capitalizedFirst(mItem.getTitle()));
                txtDesc.setText(StringUtils.capitalizedFirst(mItem.getDescription()));

                //Thumbnail for vertical
                //Width of thumbnail 262, height 168
                if (mOrientation.equals(Orientation.VERTICAL)) {
                    int thumbnailWidth = (AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPixel(8, getContext()));
                    // The height keeps the 262:168 ratio using integer division. For example, a
                    // width of 1048 px gives 1048 * 168 / 262 = 672 px.
                    int thumbnailHeight = thumbnailWidth * 168 / 262;
                    ((LinearLayout.LayoutParams) thumbnailLayout.getLayoutParams()).height = thumbnailHeight;
                }

                // Loads with the application instance rather than the activity, shows a
                // placeholder until the image arrives, and applies no transform or animation.
                Glide.with(GoSellApplication.getInstance())
                        .load(mItem.getThumbnailImage())
                        .placeholder(R.drawable.place_holder_default_image)
                        .dontTransform()
                        .dontAnimate()
                        .into(imgThumbnail);

                //Start time of live stream
                lbStartTime.setText(DateHelper.formatTimestamp(mItem.getStartTime()));

                // Live items show only the live label and register for the end event of their id.
                // Other items show only the length, end time minus start time.
                if (mItem.isLiveVideo()) {
                    lbLiveStatus.setVisibility(View.VISIBLE);
                    lbVideoLength.setVisibility(View.GONE);
                    lbLiveStatus.setText(R.string.live_title_live);
                    LiveRoomController
                            .getInstance()
                            .listenLiveEndEventBus(mItem.getId() + "");
                } else {
                    lbLiveStatus.setVisibility(View.GONE);
                    lbVideoLength.setVisibility(View.VISIBLE);
                    lbVideoLength.setText(DateHelper.formatVideoLength(mItem.getEndTime() - mItem.getStartTime()));
                }
            }
        }
    }

    public void setListener(ItemSelectedListener mListener) {
        this.mListener = mListener;
    }

    public interface ItemSelectedListener {
        void onSelected(LiveStreamInfoModel mInfoModel);
    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
