/*
 * Immutable status and optional message for a load, with shared LOADED and LOADING instances and
 * an error factory.
 */
package agc.com.ui.general.enums;

/**
 * State of a network load for paged lists and screens: running, succeeded, failed (with a
 * message) or succeeded with nothing to show.
 */
public class NetworkState {

    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED,
        EMPTY
    }

    public static final NetworkState LOADED = new NetworkState(Status.SUCCESS);
    public static final NetworkState LOADING = new NetworkState(Status.RUNNING);

    private final Status status;
    /**
     * Message for a failure; null for the shared instances.
     */
    private final String msg;

    public NetworkState(Status status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public NetworkState(Status status) {
        this(status, null);
    }

    public static NetworkState error(String msg) {
        // A null message is replaced, so a FAILED state made here always carries text.
        return new NetworkState(Status.FAILED, msg == null ? "unknown error" : msg);
    }

    public Status getStatus() {
        return status;
    }
}
