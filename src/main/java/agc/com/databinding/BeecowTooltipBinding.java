/*
 * Binds the beecow_tooltip layout, whose LinearLayout root holds an arrow ImageView and two nested
 * LinearLayouts. bind looks up those three children by ID, then takes the root itself as
 * beecowTooltipRoot and passes everything to the private constructor. A missing child makes bind
 * throw a NullPointerException naming that ID.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BeecowTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView beecowTooltipArrow;

  @NonNull
  public final LinearLayout beecowTooltipContent;

  @NonNull
  public final LinearLayout beecowTooltipGroupContent;

  /**
   * Points at the same LinearLayout as rootView, not at a child.
   */
  @NonNull
  public final LinearLayout beecowTooltipRoot;

  private BeecowTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView beecowTooltipArrow, @NonNull LinearLayout beecowTooltipContent,
      @NonNull LinearLayout beecowTooltipGroupContent, @NonNull LinearLayout beecowTooltipRoot) {
    this.rootView = rootView;
    this.beecowTooltipArrow = beecowTooltipArrow;
    this.beecowTooltipContent = beecowTooltipContent;
    this.beecowTooltipGroupContent = beecowTooltipGroupContent;
    this.beecowTooltipRoot = beecowTooltipRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeecowTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeecowTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root for bind. Attaching with
    // a null parent would fail at addView.
    View root = inflater.inflate(R.layout.beecow_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeecowTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Three lookups in this order, where the first null stops the rest.
      id = R.id.beecow_tooltip_arrow;
      ImageView beecowTooltipArrow = ViewBindings.findChildViewById(rootView, id);
      if (beecowTooltipArrow == null) {
        break missingId;
      }

      id = R.id.beecow_tooltip_content;
      LinearLayout beecowTooltipContent = ViewBindings.findChildViewById(rootView, id);
      if (beecowTooltipContent == null) {
        break missingId;
      }

      id = R.id.beecow_tooltip_group_content;
      LinearLayout beecowTooltipGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (beecowTooltipGroupContent == null) {
        break missingId;
      }

      // Unlike BannerViewBinding, the root is cast after the lookups. A wrong root type therefore
      // surfaces as ClassCastException only once all three children have been found.
      LinearLayout beecowTooltipRoot = (LinearLayout) rootView;

      return new BeecowTooltipBinding((LinearLayout) rootView, beecowTooltipArrow,
          beecowTooltipContent, beecowTooltipGroupContent, beecowTooltipRoot);
    }
    // id always holds a value here, because each break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
