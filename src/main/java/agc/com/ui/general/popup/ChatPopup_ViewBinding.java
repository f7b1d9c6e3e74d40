/*
 * ButterKnife binding that finds the two chat rows in the popup's inflated layout, assigns them to
 * its fields, and clears them on unbind.
 */
package agc.com.ui.general.popup;

import agc.com.R;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatPopup_ViewBinding implements Unbinder {
  private ChatPopup target;

  /**
   * Uses the popup itself as the view in which the ids are searched.
   */
  public ChatPopup_ViewBinding(ChatPopup target) {
    this(target, target);
  }

  public ChatPopup_ViewBinding(ChatPopup target, View source) {
    this.target = target;

    target.llZaloChat = Utils.findRequiredViewAsType(source, R.id.popup_chat_ll_zalo_chat, "field 'llZaloChat'", LinearLayout.class);
    target.llFacebookChat = Utils.findRequiredViewAsType(source, R.id.popup_chat_ll_facebook_chat, "field 'llFacebookChat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatPopup target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llZaloChat = null;
    target.llFacebookChat = null;
  }
}
