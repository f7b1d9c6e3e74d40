/*
 * Binds the item_select layout, whose LinearLayout root contains one FontTextView found by ID. The
 * root is exposed twice, as rootView and as itemListRegionRoot, so both fields point at the same
 * object.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView itemData;

  @NonNull
  public final LinearLayout itemListRegionRoot;

  private ItemSelectBinding(@NonNull LinearLayout rootView, @NonNull FontTextView itemData,
      @NonNull LinearLayout itemListRegionRoot) {
    this.rootView = rootView;
    this.itemData = itemData;
    this.itemListRegionRoot = itemListRegionRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is what gets bound. With attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    int id;
    // Only itemData is looked up. If it is absent, the break leaves id at R.id.itemData for the
    // message below.
    missingId: {
      id = R.id.itemData;
      FontTextView itemData = ViewBindings.findChildViewById(rootView, id);
      if (itemData == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as itemListRegionRoot. The cast fails with
      // ClassCastException unless the root is a LinearLayout.
      LinearLayout itemListRegionRoot = (LinearLayout) rootView;

      return new ItemSelectBinding((LinearLayout) rootView, itemData, itemListRegionRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
