/*
 * Binds a list of contact-channel models to rows that show each channel's widget image, reusing
 * rows through a holder kept in the row's tag so view lookups run only when a row is first
 * inflated.
 */
package agc.com.ui.widget.contact_channels;

import agc.com.R;
import agc.com.shared.model.contact_channel.WidgetContactChannelModel;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ContactChannelAdapter extends ArrayAdapter<WidgetContactChannelModel> {

  /**
   * Private copy of the list passed in, filled once in the constructor; getView reads items from
   * here by position.
   */
  private final List<WidgetContactChannelModel> contactChannels = new ArrayList<>();
  private LayoutInflater layoutInflater;
  private int layout;

  public ContactChannelAdapter(@NonNull Context context, int resource,
      @NonNull List<WidgetContactChannelModel> objects) {
    super(context, resource, objects);
    contactChannels.addAll(objects);
    layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    layout = resource;
  }

  @NonNull @Override public View getView(int position, @Nullable View convertView,
      @NonNull ViewGroup parent) {

    ContactChannelViewHolder holder = null;

    if (convertView == null) {
      convertView = layoutInflater.inflate(layout, null);

      holder = new ContactChannelViewHolder();

      holder.llContainer = convertView.findViewById(R.id.llContainer);
      holder.ivImage = convertView.findViewById(R.id.ivImage);

      // Storing the holder lets a recycled convertView skip the findViewById calls on later
      // passes.
      convertView.setTag(holder);
    } else {
      holder = (ContactChannelViewHolder) convertView.getTag();
    }

    // Applied on every call, new or recycled, so each row is at least 56 dp tall.
    convertView.setMinimumHeight(AppUtils.dpToPixel(56f, convertView.getContext()));

    final WidgetContactChannelModel contactChannel = contactChannels.get(position);

    // A null entry returns the row as inflated or as last bound, without loading an image.
    if (contactChannel == null) {
      return convertView;
    }

    holder.ivImage.loadImageFitCenterWithUrl(contactChannel.getWidgetImageUrl());

    return convertView;
  }

  class ContactChannelViewHolder {
    FrameLayout llContainer;
    ImageCardView ivImage;
  }
}
