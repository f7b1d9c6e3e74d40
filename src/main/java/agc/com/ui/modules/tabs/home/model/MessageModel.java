/*
 * Represents one notification as Gson reads it. type tells what the message concerns, seen gives
 * its read state, and attachments holds the related object. Readers check type and then call the
 * one Attachments getter that fits it; the other getters return null.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.modules.live.model.LiveStreamInfoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A notification message of the user: its type, whether it was read, and in attachments the
 * order, marketing push, service booking or live stream it is about.
 */
public class MessageModel {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Kept as the raw response string; nothing here parses it into a date.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * A primitive boolean, so a message whose response lacks the key reads as unseen.
     */
    @SerializedName("seen")
    @Expose
    private boolean seen;

    /**
     * attachments itself is null when the response has none, so guard it before calling the inner
     * getters.
     */
    @SerializedName("attachments")
    @Expose
    private Attachments attachments;

    public String getId() {
        return id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getType() {
        return type;
    }

    public boolean isSeen() {
        return seen;
    }

    public Attachments getAttachments() {
        return attachments;
    }

    /**
     * What a message is about; only the matching attachment is set.
     */
    public static class Attachments {

        @SerializedName("order")
        @Expose
        private Order order;

        @SerializedName("gsMarketing")
        @Expose
        private GSMarketingModel gsMarketing;

        @SerializedName("serviceBooking")
        @Expose
        private ServiceBookingModel serviceBooking;

        @SerializedName("liveStreamInfo")
        @Expose
        private LiveStreamInfoModel liveStreamInfo;

        public Order getOrder() {
            return order;
        }

        public GSMarketingModel getGsMarketing() {
            return gsMarketing;
        }

        public ServiceBookingModel getServiceBooking() {
            return serviceBooking;
        }

        public LiveStreamInfoModel getLiveStreamInfo() {
            return liveStreamInfo;
        }
    }
}
