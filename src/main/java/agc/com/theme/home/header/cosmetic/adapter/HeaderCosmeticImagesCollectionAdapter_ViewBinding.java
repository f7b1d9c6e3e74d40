/*
 * Fills the adapter's ivImage field from a page view and clears it again on unbind, so the adapter
 * no longer references that view.
 */
package agc.com.theme.home.header.cosmetic.adapter;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeaderCosmeticImagesCollectionAdapter_ViewBinding implements Unbinder {
  private HeaderCosmeticImagesCollectionAdapter target;

  public HeaderCosmeticImagesCollectionAdapter_ViewBinding(HeaderCosmeticImagesCollectionAdapter target,
      View source) {
    this.target = target;

    // Throws when the view lacks this id or the found view is not an ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_header_images_collection_iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderCosmeticImagesCollectionAdapter target = this.target;
    // Unbinding twice throws, because the first unbind clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
