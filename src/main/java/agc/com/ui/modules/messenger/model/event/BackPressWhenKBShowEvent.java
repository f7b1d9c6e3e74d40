package agc.com.ui.modules.messenger.model.event;

/**
 * Posted when back is pressed while the keyboard is shown, so the chat closes the keyboard and the
 * sticker panel instead of leaving.
 */
public class BackPressWhenKBShowEvent {
}
