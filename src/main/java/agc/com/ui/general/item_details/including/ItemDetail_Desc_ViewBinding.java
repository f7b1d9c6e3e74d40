/*
 * Looks up the six child views of ItemDetail_Desc by id and routes clicks on the view-more
 * container to onViewMoreClick. It keeps its own reference to that container so unbind can detach
 * the listener after the target's fields are nulled. Unbinding works once; a second call throws.
 */
package agc.com.ui.general.item_details.including;

import agc.com.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemDetail_Desc_ViewBinding implements Unbinder {
  private ItemDetail_Desc target;

  private View viewMoreContainerView;

  public ItemDetail_Desc_ViewBinding(ItemDetail_Desc target) {
    this(target, target);
  }

  public ItemDetail_Desc_ViewBinding(final ItemDetail_Desc target, View source) {
    this.target = target;

    target.llWebViewContainer = Utils.findRequiredViewAsType(source, R.id.llWebViewContainer, "field 'llWebViewContainer'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_desc_webview, "field 'mWebView'", WebView.class);
    // The container is first found as a plain View so a lookup failure can name both the field and
    // the click method. Only then is it cast to LinearLayout.
    View view = Utils.findRequiredView(source, R.id.llViewMoreContainer, "field 'llViewMoreContainer' and method 'onViewMoreClick'");
    target.llViewMoreContainer = Utils.castView(view, R.id.llViewMoreContainer, "field 'llViewMoreContainer'", LinearLayout.class);
    viewMoreContainerView = view;
    // A debouncing listener ignores a second tap that arrives before the first is handled. Without
    // it, a fast double tap could expand and collapse in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMoreClick();
      }
    });
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tvViewMore, "field 'tvViewMore'", TextView.class);
    target.ivIconViewMore = Utils.findRequiredViewAsType(source, R.id.ivDesViewMore, "field 'ivIconViewMore'", ImageView.class);
    // The shadow field is a plain View, so no cast is needed.
    target.vWVViewMoreShadow = Utils.findRequiredView(source, R.id.vViewMoreShadow, "field 'vWVViewMoreShadow'");
  }

  @Override
  public void unbind() {
    ItemDetail_Desc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebViewContainer = null;
    target.mWebView = null;
    target.llViewMoreContainer = null;
    target.tvViewMore = null;
    target.ivIconViewMore = null;
    target.vWVViewMoreShadow = null;

    // The listener is cleared through the separately kept reference, because
    // target.llViewMoreContainer is already null at this point.
    viewMoreContainerView.setOnClickListener(null);
    viewMoreContainerView = null;
  }
}
