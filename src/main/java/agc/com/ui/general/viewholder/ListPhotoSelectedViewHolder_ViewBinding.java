/*
 * Connects the photo, delete and add-more fields of ListPhotoSelectedViewHolder to their views,
 * and routes the delete and add-more clicks to the holder's handlers. The clickable views are
 * stored separately, so unbind can detach their listeners after clearing the holder's fields.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListPhotoSelectedViewHolder_ViewBinding implements Unbinder {
  private ListPhotoSelectedViewHolder target;

  private View deleteView;

  private View moreView;

  public ListPhotoSelectedViewHolder_ViewBinding(final ListPhotoSelectedViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.item_list_photo_selected_image, "field 'mPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_list_photo_selected_delete, "field 'mBtnDelete' and method 'btnDeleteImageClicked'");
    // The view from the single lookup both fills the typed field and receives the click listener;
    // castView throws if it is not an ImageView.
    target.mBtnDelete = Utils.castView(view, R.id.item_list_photo_selected_delete, "field 'mBtnDelete'", ImageView.class);
    deleteView = view;
    // The clicked view is forwarded as p0, so the holder's handler receives the delete button
    // itself; repeat taps before the main thread runs again are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDeleteImageClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_list_photo_selected_more, "field 'mImgSelecteMore' and method 'btnSelecteMorePhoto'");
    target.mImgSelecteMore = Utils.castView(view, R.id.item_list_photo_selected_more, "field 'mImgSelecteMore'", ImageView.class);
    moreView = view;
    // Same debounced pattern for the add-more view, forwarding it to btnSelecteMorePhoto.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSelecteMorePhoto(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListPhotoSelectedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of clearing the fields twice.
    this.target = null;

    target.mPhoto = null;
    target.mBtnDelete = null;
    target.mImgSelecteMore = null;

    // The listeners are detached so a tap after unbinding cannot reach the holder or its listener.
    deleteView.setOnClickListener(null);
    deleteView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
