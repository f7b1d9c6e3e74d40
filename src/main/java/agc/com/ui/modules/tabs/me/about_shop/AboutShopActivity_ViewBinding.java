/*
 * Finds the activity's three views by id, stores them in its fields and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view.
 */
package agc.com.ui.modules.tabs.me.about_shop;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutShopActivity_ViewBinding implements Unbinder {
    private AboutShopActivity target;

    public AboutShopActivity_ViewBinding(AboutShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutShopActivity_ViewBinding(AboutShopActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, so
        // the layout must contain all three.
        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_about_shop_web_view, "field 'webView'", WebView.class);
        target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_about_shop_action_bar, "field 'mActionBar'", ActionBarBasic.class);
    }

    @Override
    public void unbind() {
        AboutShopActivity target = this.target;
        // The target is cleared first, so a second unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.webView = null;
        target.rlActionBar = null;
        target.mActionBar = null;
    }
}
