package agc.com.ui.modules.messenger.model.event;

/**
 * Posted when the display currency changed.
 */
public class UpdateCurrencyEvent {
}
