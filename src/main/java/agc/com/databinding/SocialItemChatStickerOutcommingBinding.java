/*
 * Binds an outgoing sticker chat row to typed fields for its retry button, sticker image and time
 * label. Both inflate overloads end in bind. bind looks up each child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The constructor is
 * private, so every instance comes from bind, and its fields and getRoot refer to one inflated
 * tree.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SocialItemChatStickerOutcommingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton socialItemChatRetry;

  @NonNull
  public final ImageView socialItemChatStickerIcon;

  @NonNull
  public final FontTextView socialItemChatTime;

  private SocialItemChatStickerOutcommingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton socialItemChatRetry, @NonNull ImageView socialItemChatStickerIcon,
      @NonNull FontTextView socialItemChatTime) {
    this.rootView = rootView;
    this.socialItemChatRetry = socialItemChatRetry;
    this.socialItemChatStickerIcon = socialItemChatStickerIcon;
    this.socialItemChatTime = socialItemChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialItemChatStickerOutcommingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialItemChatStickerOutcommingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent or the addView call
    // fails.
    View root = inflater.inflate(R.layout.social_item_chat_sticker_outcomming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialItemChatStickerOutcommingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, if the retry button is found
      // but the sticker icon is not, id still holds the icon id when the block breaks, so the
      // message names the icon.
      id = R.id.social_item_chat_retry;
      ImageButton socialItemChatRetry = ViewBindings.findChildViewById(rootView, id);
      if (socialItemChatRetry == null) {
        break missingId;
      }

      id = R.id.social_item_chat_sticker_icon;
      ImageView socialItemChatStickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialItemChatStickerIcon == null) {
        break missingId;
      }

      id = R.id.social_item_chat_time;
      FontTextView socialItemChatTime = ViewBindings.findChildViewById(rootView, id);
      if (socialItemChatTime == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new SocialItemChatStickerOutcommingBinding((LinearLayout) rootView, socialItemChatRetry,
          socialItemChatStickerIcon, socialItemChatTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
