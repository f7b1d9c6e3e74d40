/*
 * Read-only Gson holder for one widget entry; both strings stay null when the reply leaves them
 * out.
 */
package agc.com.shared.model.contact_channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One contact channel of the widget: its icon and the link opened on tap.
 */
public class WidgetContactChannelModel {
    @SerializedName("widgetImageUrl")
    @Expose
    private String widgetImageUrl;

    /**
     * Passed on as given; no scheme or format is checked here.
     */
    @SerializedName("widgetUrl")
    @Expose
    private String widgetUrl;

    public String getWidgetImageUrl() {
        return widgetImageUrl;
    }

    public String getWidgetUrl() {
        return widgetUrl;
    }
}
