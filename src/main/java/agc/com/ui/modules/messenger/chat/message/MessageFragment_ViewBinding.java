/*
 * Binds the three views of MessageFragment by id into its fields. findRequiredViewAsType fails
 * when a view is missing or has the wrong type. unbind nulls those fields and may be called only
 * once, because a second call throws IllegalStateException.
 */
package agc.com.ui.modules.messenger.chat.message;

import agc.com.R;
import agc.com.ui.widget.HomeActionBar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageFragment_ViewBinding implements Unbinder {
	private MessageFragment target;

	public MessageFragment_ViewBinding(MessageFragment target, View source) {
		this.target = target;

		target.mActionBarHome = Utils.findRequiredViewAsType(source, R.id.fragment_message_searchBoxView, "field 'mActionBarHome'", HomeActionBar.class);
		target.flContainer = Utils.findRequiredViewAsType(source, R.id.social_fragment_message_container, "field 'flContainer'", FrameLayout.class);
		target.mLayoutNotLogin = Utils.findRequiredViewAsType(source, R.id.social_fragment_message_not_login, "field 'mLayoutNotLogin'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		MessageFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before nulling the fields makes any repeated unbind hit the check above.
		this.target = null;

		target.mActionBarHome = null;
		target.flContainer = null;
		target.mLayoutNotLogin = null;
	}
}
