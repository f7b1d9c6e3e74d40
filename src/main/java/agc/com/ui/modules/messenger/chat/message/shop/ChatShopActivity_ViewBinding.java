package agc.com.ui.modules.messenger.chat.message.shop;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.GoSellSearchBar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and the search-icon click of ChatShopActivity. The one-argument constructor
 * looks views up from the window's decor view.
 */
public class ChatShopActivity_ViewBinding implements Unbinder {
    private ChatShopActivity target;

    private View searchIconView;

    public ChatShopActivity_ViewBinding(ChatShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatShopActivity_ViewBinding(final ChatShopActivity target, View source) {
        this.target = target;

        // The findRequired lookups throw if a view with that id is missing or has another type.
        // The string names the field for that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_shop_recycleview, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_shop_toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbartitle = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_shop_toolbar_title, "field 'tvToolbartitle'", FontTextView.class);
        target.beecowSearchBar = Utils.findRequiredViewAsType(source, R.id.social_activity_chat_shop_search_bar, "field 'beecowSearchBar'", GoSellSearchBar.class);
        searchIconView = Utils.findRequiredView(source, R.id.social_activity_chat_shop_search_icon, "method 'onSearchIconClicked'");
        // The debouncing listener drops a click that comes quickly after another one.
        searchIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchIconClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChatShopActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.toolbar = null;
        target.tvToolbartitle = null;
        target.beecowSearchBar = null;

        searchIconView.setOnClickListener(null);
        searchIconView = null;
    }
}
