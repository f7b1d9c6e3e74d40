/*
 * Row holder for the product description whose bind leaves the row's views exactly as they are.
 */
package agc.com.ui.general.viewholder;

import agc.com.ui.general.base.BaseActivity;

import android.view.View;

public class ProductDetailDescViewHolder extends BaseViewMultipleHolder {
    public ProductDetailDescViewHolder(BaseActivity baseActivity, View itemView) {
        super(baseActivity, itemView);
    }

    @Override
    public void bindView(IBaseItem item) {
    }
}
