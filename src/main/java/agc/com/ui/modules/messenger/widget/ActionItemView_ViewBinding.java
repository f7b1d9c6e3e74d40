/*
 * Connects an ActionItemView's three child-view fields to views found by id in a source view, and
 * releases them again. The two-argument constructor does the lookups, each failing with an
 * exception that names the field when the id is missing or has the wrong type; unbind nulls the
 * same fields and may run only once.
 */
package agc.com.ui.modules.messenger.widget;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActionItemView_ViewBinding implements Unbinder {
    private ActionItemView target;

    public ActionItemView_ViewBinding(ActionItemView target) {
        // With no separate source, the target itself is searched, which suits a view whose
        // children are already attached.
        this(target, target);
    }

    @SuppressWarnings("WeakerAccess")
    public ActionItemView_ViewBinding(ActionItemView target, View source) {
        this.target = target;
        target.mIvIcon = Utils.findRequiredViewAsType(source,
                R.id.social_action_bar_item_ivIcon, "field 'mIvIcon'", ImageView.class);
        target.mTvText = Utils.findRequiredViewAsType(source,
                R.id.social_action_bar_item_tvText, "field 'mTvText'",
                FontTextView.class);
        target.llContent = Utils.findRequiredViewAsType(source,
                R.id.social_layout_action_bar_item_content, "field 'llContent'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActionItemView target = this.target;
        // The first unbind cleared target, so any repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mTvText = null;
        target.llContent = null;
    }
}
