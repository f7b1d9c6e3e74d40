/*
 * Binds the promotion-link sheet's seven view fields to the views in its inflated layout, and
 * nulls them again on unbind.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GeneratePromotionLinkBottomSheet_ViewBinding implements Unbinder {
    private GeneratePromotionLinkBottomSheet target;

    @UiThread
    public GeneratePromotionLinkBottomSheet_ViewBinding(GeneratePromotionLinkBottomSheet target, View source) {
        this.target = target;

        target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.ivCloseDialog, "field 'ivCloseDialog'", ImageView.class);
        target.tvGenerateUrl = Utils.findRequiredViewAsType(source, R.id.tvGenerateUrl, "field 'tvGenerateUrl'", TextView.class);
        target.edtGeneratedUrl = Utils.findRequiredViewAsType(source, R.id.edtGenratedUrl, "field 'edtGeneratedUrl'", EditText.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        target.edtStoreUrl = Utils.findRequiredViewAsType(source, R.id.edtStoreUrl, "field 'edtStoreUrl'", EditText.class);
        target.tvErrorUrl = Utils.findRequiredViewAsType(source, R.id.tvErrorUrl, "field 'tvErrorUrl'", TextView.class);
        target.tvCommissionRate = Utils.findRequiredViewAsType(source, R.id.tvCommissionRate, "field 'tvCommissionRate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GeneratePromotionLinkBottomSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCloseDialog = null;
        target.tvGenerateUrl = null;
        target.edtGeneratedUrl = null;
        target.tvCopy = null;
        target.edtStoreUrl = null;
        target.tvErrorUrl = null;
        target.tvCommissionRate = null;
    }
}
