package agc.com.ui.modules.messenger.model.event;

/**
 * Posted (sticky) when the screens showing shop data must load it again.
 */
public class ReloadDataEvent {
}
