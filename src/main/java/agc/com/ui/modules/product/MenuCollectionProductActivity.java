/*
 * Hosts a TabModulesProductsFragment for the menu item passed in the "SELECTED_MENU" extra, under
 * an action bar whose title shows that item's name. initView styles the bar, pads the title, reads
 * the extras and inserts the fragment. "HideFilterMenu" (default false) is handed to the fragment
 * before the transaction is committed.
 */
package agc.com.ui.modules.product;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.subs.fragment_tab_home_products.TabModulesProductsFragment;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

public class MenuCollectionProductActivity extends BaseActivity {

    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.activity_menu_collection_product_action_bar)
    ActionBarBasic mActionBar;
    @BindView(R.id.activity_menu_collection_product_action_bar_basic_title)
    FontTextView mTvActionBarTitle;
    @BindView(R.id.activity_menu_collection_product_action_bar_basic_back)
    RelativeLayout btnBack;

    /**
     * Adds nothing to BaseActivity's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        mActionBar.setBackgroundColor(colorPrimaryConfig);
        // Posting waits until the back button has been laid out and has a width. Equal padding on
        // both sides keeps the title centred without running under the button.
        btnBack.post(() -> {
            int width = btnBack.getWidth();
            mTvActionBarTitle.setPadding(width, 0, width, 0);
        });

        CollapsibleMenuItem selectedMenu = getIntent().getParcelableExtra("SELECTED_MENU");
        boolean hideFilterMenu = getIntent().getBooleanExtra("HideFilterMenu", false);
        // Without a selected menu no fragment is added and the title stays unset.
        if (selectedMenu != null ) {
            updateActionBarTitle(selectedMenu.getName());
            TabModulesProductsFragment tabModulesProductsFragment = TabModulesProductsFragment.newInstance(selectedMenu, false);
            tabModulesProductsFragment.setHideFilterMenu(hideFilterMenu);
            // replace removes any fragment already in the container.
            getSupportFragmentManager().beginTransaction().replace(R.id.menu_collection_product_fragment, tabModulesProductsFragment).commit();
        }

        btnBack.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                MenuCollectionProductActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Public so code holding this activity can change the title after start.
     */
    public void updateActionBarTitle(String title) {
        mTvActionBarTitle.setText(title);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_menu_collection_product;
    }
}
