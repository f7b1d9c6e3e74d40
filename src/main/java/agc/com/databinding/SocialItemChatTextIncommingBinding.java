/*
 * Binds an incoming text chat row to typed fields for its avatar card, emoji-capable message text
 * and time label. Both inflate overloads build the view tree from the layout resource and hand it
 * to bind. bind resolves the three children by id and returns a binding whose getRoot gives back
 * the same root it was given. If any child is missing, bind throws rather than returning a partly
 * filled binding.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public final class SocialItemChatTextIncommingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCardView socialItemChatAvatar;

  @NonNull
  public final EmojiconTextView socialItemChatTextContent;

  @NonNull
  public final FontTextView socialItemChatTime;

  private SocialItemChatTextIncommingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCardView socialItemChatAvatar,
      @NonNull EmojiconTextView socialItemChatTextContent, @NonNull FontTextView socialItemChatTime) {
    this.rootView = rootView;
    this.socialItemChatAvatar = socialItemChatAvatar;
    this.socialItemChatTextContent = socialItemChatTextContent;
    this.socialItemChatTime = socialItemChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialItemChatTextIncommingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialItemChatTextIncommingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than through the inflater. A caller passing true
    // must also supply a parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.social_item_chat_text_incomming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialItemChatTextIncommingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The avatar is checked first. If it and the text view are both absent, the exception names
      // the avatar, because the block breaks before id moves on.
      id = R.id.social_item_chat_avatar;
      ImageCardView socialItemChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (socialItemChatAvatar == null) {
        break missingId;
      }

      id = R.id.social_item_chat_text_content;
      EmojiconTextView socialItemChatTextContent = ViewBindings.findChildViewById(rootView, id);
      if (socialItemChatTextContent == null) {
        break missingId;
      }

      id = R.id.social_item_chat_time;
      FontTextView socialItemChatTime = ViewBindings.findChildViewById(rootView, id);
      if (socialItemChatTime == null) {
        break missingId;
      }

      // Each field here came from a non-null lookup, which is what backs the @NonNull annotations
      // on the public fields.
      return new SocialItemChatTextIncommingBinding((LinearLayout) rootView, socialItemChatAvatar,
          socialItemChatTextContent, socialItemChatTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable identifier instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
