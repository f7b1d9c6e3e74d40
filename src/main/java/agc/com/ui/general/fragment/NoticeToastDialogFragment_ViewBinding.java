/*
 * Connects NoticeToastDialogFragment's icon and title fields to the views with matching ids in the
 * inflated layout, checking each view's type. A missing or mistyped view makes binding throw.
 * unbind clears both fields and can run once; calling it again throws because target is already
 * null.
 */
package agc.com.ui.general.fragment;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NoticeToastDialogFragment_ViewBinding implements Unbinder
{
  private NoticeToastDialogFragment target;

  public NoticeToastDialogFragment_ViewBinding(NoticeToastDialogFragment target, View source)
  {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.fragment_general_center_notice_toast_dialog_iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_general_center_notice_toast_dialog_tv_title, "field 'tvTitle'", FontTextView.class);
  }

  @Override
  public void unbind()
  {
    NoticeToastDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
  }
}
