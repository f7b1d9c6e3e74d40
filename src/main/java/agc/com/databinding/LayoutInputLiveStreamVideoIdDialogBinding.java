/*
 * Wraps the view tree of the dialog layout for entering a live-stream video id, exposing its root
 * RelativeLayout, a FontButton and a BeecowEditTextView. The inflate overloads create the tree and
 * pass it to bind. bind resolves the two children by id in order, button first, and returns a
 * binding only if both exist. A missing child ends bind with a NullPointerException carrying the
 * resource name of the first id not found.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.BeecowEditTextView;
import agc.com.ui.widget.FontButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInputLiveStreamVideoIdDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton layoutInputLiveStreamVideoIdDialogBtnOpenLiveStream;

  @NonNull
  public final BeecowEditTextView layoutInputLiveStreamVideoIdDialogEtId;

  private LayoutInputLiveStreamVideoIdDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton layoutInputLiveStreamVideoIdDialogBtnOpenLiveStream,
      @NonNull BeecowEditTextView layoutInputLiveStreamVideoIdDialogEtId) {
    this.rootView = rootView;
    this.layoutInputLiveStreamVideoIdDialogBtnOpenLiveStream = layoutInputLiveStreamVideoIdDialogBtnOpenLiveStream;
    this.layoutInputLiveStreamVideoIdDialogEtId = layoutInputLiveStreamVideoIdDialogEtId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputLiveStreamVideoIdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root has no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputLiveStreamVideoIdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to resolve layout params; attaching happens separately, through
    // addView, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_input_live_stream_video_id_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputLiveStreamVideoIdDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_input_live_stream_video_id_dialog_btn_open_live_stream;
      FontButton layoutInputLiveStreamVideoIdDialogBtnOpenLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputLiveStreamVideoIdDialogBtnOpenLiveStream == null) {
        break missingId;
      }

      id = R.id.layout_input_live_stream_video_id_dialog_et_id;
      BeecowEditTextView layoutInputLiveStreamVideoIdDialogEtId = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputLiveStreamVideoIdDialogEtId == null) {
        break missingId;
      }

      // Both lookups succeeded; casting rootView to RelativeLayout throws ClassCastException if a
      // view of another type is passed to bind.
      return new LayoutInputLiveStreamVideoIdDialogBinding((RelativeLayout) rootView,
          layoutInputLiveStreamVideoIdDialogBtnOpenLiveStream, layoutInputLiveStreamVideoIdDialogEtId);
    }
    // If the button is missing, id holds the button's id and the edit text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
