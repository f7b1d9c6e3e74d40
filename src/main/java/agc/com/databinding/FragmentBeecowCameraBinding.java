/*
 * Binds the views of the fragment_beecow_camera layout to typed final fields. inflate inflates the
 * layout and passes its root to bind; bind can also be called directly on a tree that is already
 * inflated. bind looks up each required child by id, in the same order as the fields are declared.
 * It builds the binding only if every child is present and the root is a RelativeLayout; otherwise
 * it throws instead of returning.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.RangeValueSelectorView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only be built through bind, because the constructor is private and every field is
 * final.
 */
public final class FragmentBeecowCameraBinding implements ViewBinding {
  /**
   * The view passed to bind, after it has been cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentBeecowCameraBottomMenuLayout;

  @NonNull
  public final ImageView fragmentBeecowCameraBtnExit;

  @NonNull
  public final ImageView fragmentBeecowCameraBtnFlash;

  @NonNull
  public final ImageView fragmentBeecowCameraBtnShot;

  @NonNull
  public final ImageView fragmentBeecowCameraBtnSwitchCamera;

  @NonNull
  public final ImageView fragmentBeecowCameraBtnZoomMinus;

  @NonNull
  public final ImageView fragmentBeecowCameraBtnZoomPlus;

  @NonNull
  public final FrameLayout fragmentBeecowCameraLayoutCameraPreview;

  @NonNull
  public final ImageView fragmentBeecowCameraLayoutCenterFocusView;

  @NonNull
  public final RelativeLayout fragmentBeecowCameraLayoutFocusView;

  @NonNull
  public final RangeValueSelectorView fragmentBeecowCameraRvsZoomLevel;

  @NonNull
  public final FontTextView fragmentBeecowCameraTvZoomLevel;

  @NonNull
  public final RelativeLayout fragmentBeecowCameraZoomLayout;

  /**
   * Assigns each argument to the field of the same name with no checks. Callers depend on bind
   * having found every view before it gets here.
   */
  private FragmentBeecowCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentBeecowCameraBottomMenuLayout,
      @NonNull ImageView fragmentBeecowCameraBtnExit,
      @NonNull ImageView fragmentBeecowCameraBtnFlash,
      @NonNull ImageView fragmentBeecowCameraBtnShot,
      @NonNull ImageView fragmentBeecowCameraBtnSwitchCamera,
      @NonNull ImageView fragmentBeecowCameraBtnZoomMinus,
      @NonNull ImageView fragmentBeecowCameraBtnZoomPlus,
      @NonNull FrameLayout fragmentBeecowCameraLayoutCameraPreview,
      @NonNull ImageView fragmentBeecowCameraLayoutCenterFocusView,
      @NonNull RelativeLayout fragmentBeecowCameraLayoutFocusView,
      @NonNull RangeValueSelectorView fragmentBeecowCameraRvsZoomLevel,
      @NonNull FontTextView fragmentBeecowCameraTvZoomLevel,
      @NonNull RelativeLayout fragmentBeecowCameraZoomLayout) {
    this.rootView = rootView;
    this.fragmentBeecowCameraBottomMenuLayout = fragmentBeecowCameraBottomMenuLayout;
    this.fragmentBeecowCameraBtnExit = fragmentBeecowCameraBtnExit;
    this.fragmentBeecowCameraBtnFlash = fragmentBeecowCameraBtnFlash;
    this.fragmentBeecowCameraBtnShot = fragmentBeecowCameraBtnShot;
    this.fragmentBeecowCameraBtnSwitchCamera = fragmentBeecowCameraBtnSwitchCamera;
    this.fragmentBeecowCameraBtnZoomMinus = fragmentBeecowCameraBtnZoomMinus;
    this.fragmentBeecowCameraBtnZoomPlus = fragmentBeecowCameraBtnZoomPlus;
    this.fragmentBeecowCameraLayoutCameraPreview = fragmentBeecowCameraLayoutCameraPreview;
    this.fragmentBeecowCameraLayoutCenterFocusView = fragmentBeecowCameraLayoutCenterFocusView;
    this.fragmentBeecowCameraLayoutFocusView = fragmentBeecowCameraLayoutFocusView;
    this.fragmentBeecowCameraRvsZoomLevel = fragmentBeecowCameraRvsZoomLevel;
    this.fragmentBeecowCameraTvZoomLevel = fragmentBeecowCameraTvZoomLevel;
    this.fragmentBeecowCameraZoomLayout = fragmentBeecowCameraZoomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeecowCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root element's layout_* attributes are
    // therefore not turned into layout parameters, so the caller must attach the root somewhere
    // that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeecowCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; attachToRoot stays false, so the
    // returned view is this layout's root and can go straight to bind.
    View root = inflater.inflate(R.layout.fragment_beecow_camera, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeecowCameraBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a lookup fails it still names the view that was absent, and
    // the error path can report it.
    int id;
    // A labelled block: each null result jumps past the return to the throw below. Lookups after
    // the first missing view are never tried.
    missingId: {
      id = R.id.fragment_beecow_camera_bottom_menu_layout;
      // Each snake_case resource id feeds the camelCase field of the same words. For example,
      // fragment_beecow_camera_btn_flash fills fragmentBeecowCameraBtnFlash.
      RelativeLayout fragmentBeecowCameraBottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraBottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.fragment_beecow_camera_btn_exit;
      ImageView fragmentBeecowCameraBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraBtnExit == null) {
        break missingId;
      }

      id = R.id.fragment_beecow_camera_btn_flash;
      ImageView fragmentBeecowCameraBtnFlash = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraBtnFlash == null) {
        break missingId;
      }

      id = R.id.fragment_beecow_camera_btn_shot;
      ImageView fragmentBeecowCameraBtnShot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraBtnShot == null) {
        break missingId;
      }

      id = R.id.fragment_beecow_camera_btn_switch_camera;
      ImageView fragmentBeecowCameraBtnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraBtnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.fragment_beecow_camera_btn_zoom_minus;
      ImageView fragmentBeecowCameraBtnZoomMinus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraBtnZoomMinus == null) {
        break missingId;
      }

      id = R.id.fragment_beecow_camera_btn_zoom_plus;
      ImageView fragmentBeecowCameraBtnZoomPlus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraBtnZoomPlus == null) {
        break missingId;
      }

      id = R.id.fragment_beecow_camera_layout_camera_preview;
      FrameLayout fragmentBeecowCameraLayoutCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraLayoutCameraPreview == null) {
        break missingId;
      }

      id = R.id.fragment_beecow_camera_layout_center_focus_view;
      ImageView fragmentBeecowCameraLayoutCenterFocusView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraLayoutCenterFocusView == null) {
        break missingId;
      }

      id = R.id.fragment_beecow_camera_layout_focus_view;
      RelativeLayout fragmentBeecowCameraLayoutFocusView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraLayoutFocusView == null) {
        break missingId;
      }

      id = R.id.fragment_beecow_camera_rvs_zoom_level;
      // The target type is the custom RangeValueSelectorView. A view that carries this id but has
      // another class fails with ClassCastException at this assignment.
      RangeValueSelectorView fragmentBeecowCameraRvsZoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraRvsZoomLevel == null) {
        break missingId;
      }

      id = R.id.fragment_beecow_camera_tv_zoom_level;
      FontTextView fragmentBeecowCameraTvZoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraTvZoomLevel == null) {
        break missingId;
      }

      id = R.id.fragment_beecow_camera_zoom_layout;
      RelativeLayout fragmentBeecowCameraZoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBeecowCameraZoomLayout == null) {
        break missingId;
      }

      // Only reachable after all lookups returned non-null views. The root cast throws
      // ClassCastException if bind was given a view that is not a RelativeLayout.
      return new FragmentBeecowCameraBinding((RelativeLayout) rootView,
          fragmentBeecowCameraBottomMenuLayout, fragmentBeecowCameraBtnExit,
          fragmentBeecowCameraBtnFlash, fragmentBeecowCameraBtnShot,
          fragmentBeecowCameraBtnSwitchCamera, fragmentBeecowCameraBtnZoomMinus,
          fragmentBeecowCameraBtnZoomPlus, fragmentBeecowCameraLayoutCameraPreview,
          fragmentBeecowCameraLayoutCenterFocusView, fragmentBeecowCameraLayoutFocusView,
          fragmentBeecowCameraRvsZoomLevel, fragmentBeecowCameraTvZoomLevel,
          fragmentBeecowCameraZoomLayout);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message shows
    // which layout id was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Even though nothing was dereferenced, the failure is raised as a NullPointerException, which
    // matches the non-null contract that bind declares on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
