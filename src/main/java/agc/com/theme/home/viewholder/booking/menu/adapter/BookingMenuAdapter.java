/*
 * Backs the horizontal booking menu list: it holds the menu items, inflates one square-image row
 * per item and reports taps through CosmeticMenuListener. The image size is fixed once from the
 * screen width in the constructor and is applied to each new row holder.
 */
package agc.com.theme.home.viewholder.booking.menu.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BookingMenuAdapter extends RecyclerView.Adapter<BookingMenuAdapter.BookingMenuViewHolder> {
   /**
    * Set by setMenu; while it is null the list counts as empty.
    */
   private List<CollapsibleMenuItem> data;
   private int imageWith = 0;
   private int imageHeight = 0;
   private CosmeticMenuListener listener;

   public BookingMenuAdapter(int screenWidth) {
      // Scales a 60-unit image on a 375-unit-wide screen to the real width, e.g. 1080 * 60 / 375 =
      // 172.8, truncated to 172 px. The height is then set equal to the width, which makes the
      // image square.
      imageWith = (int) (screenWidth * 60.0 / 375);
      imageHeight = imageWith;
   }

   @NonNull
   @Override
   public BookingMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_menu, parent, false);

      return new BookingMenuViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(@NonNull BookingMenuViewHolder holder, int position) {
      holder.tvTitle.setText(data.get(position).getName());
      holder.ivImage.loadImage(data.get(position).getCollectionImage());

      // The position is stored as a tag and read back at tap time, so a recycled holder reports
      // the item it was last bound to.
      holder.llContainer.setTag(position);

      holder.llContainer.setOnClickListener((v) -> {
         if (null == listener) {
            return;
         }

         int tagPosition = (int) holder.llContainer.getTag();
         listener.onMenuClick(data.get(tagPosition));
      });

   }

   @Override
   public int getItemCount() {
      return null == data ? 0 : data.size();
   }

   public void setMenu(List<CollapsibleMenuItem> menus) {
      data = menus;
   }

   public void setListener(CosmeticMenuListener listener) {
      this.listener = listener;
   }

   class BookingMenuViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.item_booking_menu_ll_container)
      LinearLayout llContainer;

      @BindView(R.id.item_booking_menu_tv_name)
      TextView tvTitle;

      @BindView(R.id.item_booking_menu_iv_image)
      ImageCardView ivImage;

      public BookingMenuViewHolder(@NonNull View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
         // Runs once per holder, so every row gets the width computed in the adapter constructor,
         // and the container is kept as wide as the image.
         llContainer.getLayoutParams().width = imageWith;

         ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
         layoutParams.width = imageWith;
         layoutParams.height = imageHeight;
         ivImage.setLayoutParams(layoutParams);
      }

   }

   public interface CosmeticMenuListener {
      void onMenuClick(CollapsibleMenuItem data);
   }
}
