/*
 * Gson-mapped reply for the contact channel widget, read only through getters; nothing here sets a
 * value, so each field holds what the JSON gave or its Java default.
 */
package agc.com.shared.model.contact_channel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The store's contact channel widget. It shows on mobile only when the widget is connected and
 * set to responsive / mobile.
 */
public class ResponseContactChannelsModel {
    /**
     * A missing key reads as false, so under the rule above the widget stays hidden.
     */
    @SerializedName("isConnect")
    @Expose
    private boolean isConnect;

    @SerializedName("isResponsiveAndMobile")
    @Expose
    private boolean isResponsiveAndMobile;

    @SerializedName("widgetContactChannelList")
    @Expose
    private List<WidgetContactChannelModel> widgetContactChannelList;

    public boolean getIsConnect() {
        return isConnect;
    }

    public boolean getIsResponsiveAndMobile() {
        return isResponsiveAndMobile;
    }

    /**
     * Null when the reply has no list key, so check for null before iterating.
     */
    public List<WidgetContactChannelModel> getWidgetContactChannelList() {
        return widgetContactChannelList;
    }
}
