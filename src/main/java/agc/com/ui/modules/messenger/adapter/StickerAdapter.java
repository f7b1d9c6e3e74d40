/*
 * Shows stickers from one of two sets, chosen by the type given at construction. The row count is
 * the size of the list built up by addStickers. Each row takes its drawable and its tag from the
 * set's prefix joined with the row's one-based position. A click posts a StickerEvent carrying
 * that tag on the default EventBus.
 */
package agc.com.ui.modules.messenger.adapter;

import agc.com.R;
import agc.com.ui.modules.messenger.model.event.StickerEvent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    private List<Integer> stickers;

    /**
     * Any type other than STICKER_POPO selects the second prefix in bind.
     */
    public static final int STICKER_POPO = 0;
    public static final int STICKER_BLACY = 1;

    private int stickerType;

    public StickerAdapter(int type) {
        stickers = new ArrayList<>();
        stickerType = type;
    }

    /**
     * Appends to the existing list, so repeated calls keep growing the row count.
     */
    public void addStickers(List<Integer> stickers) {
        this.stickers.addAll(stickers);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.social_item_sticker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions are shifted to one-based. For example, position 0 in the first set gives the
        // name "the_popo_1".
        holder.bind(position + 1);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.social_item_sticker_icon)
        ImageView imageView;

        @BindView(R.id.social_item_sticker_container)
        FrameLayout stickerContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.social_item_sticker_container)
        public void onStickerClicked(View view) {


            // bind set this tag on the container to the prefixed name string, so the cast holds
            // for views bound by this adapter.
            final String stickerId = (String) view.getTag();

            EventBus.getDefault().post(new StickerEvent(stickerId));


        }

        public void bind(int postion) {

            final String prefix = stickerType == STICKER_POPO ?
                    "the_popo_" : "the_blacy_";

            // The tag has to be set here because onStickerClicked reads it back as the sticker id.
            stickerContainer.setTag(prefix + postion);

            // getIdentifier returns 0 when no drawable in the package has the built name.
            int id = imageView.getContext().getResources()
                    .getIdentifier(prefix + postion, "drawable", imageView.getContext().getPackageName());
            imageView.setImageResource(id);
        }
    }
}
