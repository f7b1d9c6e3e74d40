/*
 * An event with a caller-chosen target, saying whether to enter or leave full screen.
 */
package agc.com.ui.general.event;

public class ToggleFullScreenEvent extends BaseEvent {
    public boolean enterFullScreen = false;
    public ToggleFullScreenEvent(String target, boolean enterFullScreen) {
        super(target);
        this.enterFullScreen = enterFullScreen;
    }
}
