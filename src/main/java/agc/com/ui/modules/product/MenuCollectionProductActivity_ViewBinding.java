/*
 * Connects MenuCollectionProductActivity's @BindView fields to its views by id and clears them on
 * unbind. Each lookup requires a view of the declared type, so a missing or mismatched view fails
 * at binding time, not when the field is first used.
 */
package agc.com.ui.modules.product;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MenuCollectionProductActivity_ViewBinding implements Unbinder {
    private MenuCollectionProductActivity target;

    /**
     * Searches from the window's decor view, which covers the whole activity layout.
     */
    public MenuCollectionProductActivity_ViewBinding(MenuCollectionProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MenuCollectionProductActivity_ViewBinding(MenuCollectionProductActivity target, View source) {
        this.target = target;

        target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
        target.mActionBar = Utils.findRequiredViewAsType(source,
                R.id.activity_menu_collection_product_action_bar, "field 'mActionBar'", ActionBarBasic.class);
        target.mTvActionBarTitle = Utils.findRequiredViewAsType(source,
                R.id.activity_menu_collection_product_action_bar_basic_title, "field 'mTvActionBarTitle'", FontTextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source,
                R.id.activity_menu_collection_product_action_bar_basic_back, "field 'btnBack'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MenuCollectionProductActivity target = this.target;
        // A second unbind throws; nulling the fields releases the activity's references to its
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlActionBar = null;
        target.mActionBar = null;
        target.mTvActionBarTitle = null;
        target.btnBack = null;
    }
}
