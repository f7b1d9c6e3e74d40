package agc.com.ui.modules.messenger.model.event;

/**
 * Posted when the user's profile has been loaded into the cache.
 */
public class ProfileEvent {
}
