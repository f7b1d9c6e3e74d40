/*
 * Binds an outgoing text chat row to typed fields for its retry button, emoji-capable message text
 * and time label. The inflate overloads create the tree from the layout resource, and bind then
 * resolves each child by id in a fixed order. Success yields a binding whose public fields and
 * getRoot all belong to that one tree. Failure stops at the first missing id and throws with that
 * id's resource name.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public final class SocialItemChatTextOutcommingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton socialItemChatRetry;

  @NonNull
  public final EmojiconTextView socialItemChatTextContent;

  @NonNull
  public final FontTextView socialItemChatTime;

  private SocialItemChatTextOutcommingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton socialItemChatRetry,
      @NonNull EmojiconTextView socialItemChatTextContent, @NonNull FontTextView socialItemChatTime) {
    this.rootView = rootView;
    this.socialItemChatRetry = socialItemChatRetry;
    this.socialItemChatTextContent = socialItemChatTextContent;
    this.socialItemChatTime = socialItemChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialItemChatTextOutcommingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the row is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialItemChatTextOutcommingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here. Attachment waits for the flag check
    // below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.social_item_chat_text_outcomming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialItemChatTextOutcommingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order matters for the error. If the retry button is absent, id still holds the retry id at
      // the break, even if the later views are missing too.
      id = R.id.social_item_chat_retry;
      ImageButton socialItemChatRetry = ViewBindings.findChildViewById(rootView, id);
      if (socialItemChatRetry == null) {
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

      // The root cast requires a LinearLayout at the top of the layout; another root type fails
      // here with a ClassCastException.
      return new SocialItemChatTextOutcommingBinding((LinearLayout) rootView, socialItemChatRetry,
          socialItemChatTextContent, socialItemChatTime);
    }
    // Reached only through a break, so id always holds the last id that was tried, which is the
    // one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
