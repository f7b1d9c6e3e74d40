package agc.com.ui.modules.tabs.home.model;

/**
 * A push receiver registered for the device token; kept as returned, no field is read.
 */
public class Receiver {
}
