/*
 * Connects ServiceDetailTabs to its layout by id: it assigns the three bars and three labels, and
 * gives each of the three tab containers a click listener that calls the matching tabNClicked
 * method. The containers are kept in fields so unbind can detach their listeners. Unbind also
 * nulls every bound field and throws IllegalStateException if called a second time.
 */
package agc.com.ui.modules.booking.service_detail;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceDetailTabs_ViewBinding implements Unbinder {
    private ServiceDetailTabs target;

    /**
     * These are kept only so unbind can remove the listeners set in the constructor.
     */
    private View tab1View;
    private View tab2View;
    private View tab3View;

    @UiThread
    public ServiceDetailTabs_ViewBinding(ServiceDetailTabs target) {
        this(target, target);
    }

    @UiThread
    public ServiceDetailTabs_ViewBinding(final ServiceDetailTabs target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source, and the quoted text names
        // the field or method in that error message.
        target.bottomBar1 = Utils.findRequiredView(source, R.id.service_detail_content_tabs_bottom_bar_1, "field 'bottomBar1'");
        target.bottomBar2 = Utils.findRequiredView(source, R.id.service_detail_content_tabs_bottom_bar_2, "field 'bottomBar2'");
        target.bottomBar3 = Utils.findRequiredView(source, R.id.service_detail_content_tabs_bottom_bar_3, "field 'bottomBar3'");
        target.mText1 = Utils.findRequiredViewAsType(source, R.id.service_detail_content_tabs_text_1, "field 'mText1'", FontTextView.class);
        target.mText2 = Utils.findRequiredViewAsType(source, R.id.service_detail_content_tabs_text_2, "field 'mText2'", FontTextView.class);
        target.mText3 = Utils.findRequiredViewAsType(source, R.id.service_detail_content_tabs_text_3, "field 'mText3'", FontTextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.service_detail_content_tabs_1, "method 'tab1Clicked'");
        tab1View = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has
        // re-enabled clicks after the previous one, so rapid taps do not call tab1Clicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tab1Clicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.service_detail_content_tabs_2, "method 'tab2Clicked'");
        tab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tab2Clicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.service_detail_content_tabs_3, "method 'tab3Clicked'");
        tab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tab3Clicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceDetailTabs target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomBar1 = null;
        target.bottomBar2 = null;
        target.bottomBar3 = null;
        target.mText1 = null;
        target.mText2 = null;
        target.mText3 = null;

        // Removing the listeners stops later taps from calling into a target whose fields are
        // already null.
        tab1View.setOnClickListener(null);
        tab1View = null;
        tab2View.setOnClickListener(null);
        tab2View = null;
        tab3View.setOnClickListener(null);
        tab3View = null;
    }
}
