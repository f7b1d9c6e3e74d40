/*
 * Fills the slider adapter's image field from a source view by its id and clears it again on
 * unbind. The lookup uses findRequiredViewAsType, which fails if the view is missing or has a
 * different type.
 */
package agc.com.theme.home.viewholder.milktea.image_slider_34.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MilkTeaImageSlider34Adapter_ViewBinding implements Unbinder {
    private MilkTeaImageSlider34Adapter target;

    public MilkTeaImageSlider34Adapter_ViewBinding(MilkTeaImageSlider34Adapter target, View source) {
        this.target = target;

        target.ivImage =Utils.findRequiredViewAsType(source, R.id.item_milktea_slider34_iv_image, "field 'ivImage'", ImageCardView.class);
    }

    @Override
    public void unbind() {
        MilkTeaImageSlider34Adapter target = this.target;
        // target is cleared before the field, so a second unbind call throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
    }
}
