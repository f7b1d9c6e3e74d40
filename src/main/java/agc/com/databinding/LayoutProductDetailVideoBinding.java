/*
 * Binds the product detail video layout, a RelativeLayout root holding a player view and its
 * on-screen controls, to typed fields. inflate creates the tree without attaching it and
 * optionally adds it to the parent, then bind resolves eight required children by id in a fixed
 * order. It constructs the binding only if every one is found. Callers read the public fields
 * directly, and the private constructor means every instance comes from bind with all views
 * present.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

public final class LayoutProductDetailVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconFullScreen;

  @NonNull
  public final ImageView ivIconMute;

  @NonNull
  public final ImageView ivIconPlayVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llControllerContainer;

  @NonNull
  public final SeekBar sbVideoDuration;

  @NonNull
  public final TextView tvVideoCurrentTime;

  /**
   * Player view from the ExoPlayer UI library; this class only locates it and does not create or
   * attach a player.
   */
  @NonNull
  public final PlayerView videoView;

  private LayoutProductDetailVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIconFullScreen, @NonNull ImageView ivIconMute,
      @NonNull ImageView ivIconPlayVideo, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llControllerContainer, @NonNull SeekBar sbVideoDuration,
      @NonNull TextView tvVideoCurrentTime, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.ivIconFullScreen = ivIconFullScreen;
    this.ivIconMute = ivIconMute;
    this.ivIconPlayVideo = ivIconPlayVideo;
    this.ivPlay = ivPlay;
    this.llControllerContainer = llControllerContainer;
    this.sbVideoDuration = sbVideoDuration;
    this.tvVideoCurrentTime = tvVideoCurrentTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters, and the tree is attached by
   * addView afterwards, so passing true with a null parent fails there. Either way the returned
   * binding's root is the new RelativeLayout, not parent.
   */
  @NonNull
  public static LayoutProductDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null, so if both ivIconMute and videoView
    // are missing, id is left at R.id.ivIconMute and only that view is named in the error.
    missingId: {
      id = R.id.ivIconFullScreen;
      ImageView ivIconFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFullScreen == null) {
        break missingId;
      }

      id = R.id.ivIconMute;
      ImageView ivIconMute = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMute == null) {
        break missingId;
      }

      id = R.id.ivIconPlayVideo;
      ImageView ivIconPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llControllerContainer;
      LinearLayout llControllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llControllerContainer == null) {
        break missingId;
      }

      id = R.id.sbVideoDuration;
      SeekBar sbVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoCurrentTime;
      TextView tvVideoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCurrentTime == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding a view of another type
      // throws ClassCastException here, after all children were found.
      return new LayoutProductDetailVideoBinding((RelativeLayout) rootView, ivIconFullScreen,
          ivIconMute, ivIconPlayVideo, ivPlay, llControllerContainer, sbVideoDuration,
          tvVideoCurrentTime, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
