/*
 * Mutable holder for one notification row, filled through setters after the no-argument
 * constructor. Nothing here ties the type string to the related order id, marketing, booking or
 * live stream objects, and the class fills in none of them itself. Any of them may therefore be
 * null, so readers check before use. isSeen and isShowRemoveButton are plain row state that the
 * list can flip in place on the same instance.
 */
package agc.com.ui.modules.tabs.home.model.notification;

import agc.com.ui.modules.live.model.LiveStreamInfoModel;
import agc.com.ui.modules.tabs.home.model.GSMarketingModel;
import agc.com.ui.modules.tabs.home.model.ServiceBookingModel;

/**
 * A notification row built from a message: its type (the NOTI_TYPE_... of the message), the order,
 * marketing push, service booking or live stream it is about, whether it was read, and whether the
 * swipe-to-remove button shows.
 */
public class ItemNotificationModel extends BaseNotificationModel {

    private String id;
    private String time;
    private String type;
    private String orderId;
    private String avatarUrl;
    private GSMarketingModel gsMarketing;
    private ServiceBookingModel serviceBooking;
    private LiveStreamInfoModel liveStreamInfo;
    /**
     * Both flags default to false, so a new row reads as unread and hides its remove button until
     * a setter changes them.
     */
    private boolean isSeen;
    private boolean isShowRemoveButton;

    public ItemNotificationModel() {
        // Fixed at 0, the notification row type, so every instance is treated as a notification
        // row whatever its content.
        super(0);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public GSMarketingModel getGsMarketing() {
        return gsMarketing;
    }

    public void setGsMarketing(GSMarketingModel gsMarketing) {
        this.gsMarketing = gsMarketing;
    }

    public ServiceBookingModel getServiceBooking() {
        return serviceBooking;
    }

    public void setServiceBooking(ServiceBookingModel serviceBooking) {
        this.serviceBooking = serviceBooking;
    }

    public LiveStreamInfoModel getLiveStreamInfo() {
        return liveStreamInfo;
    }

    public void setLiveStreamInfo(LiveStreamInfoModel liveStreamInfo) {
        this.liveStreamInfo = liveStreamInfo;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public boolean isShowRemoveButton() {
        return isShowRemoveButton;
    }

    public void setShowRemoveButton(boolean showRemoveButton) {
        isShowRemoveButton = showRemoveButton;
    }
}
