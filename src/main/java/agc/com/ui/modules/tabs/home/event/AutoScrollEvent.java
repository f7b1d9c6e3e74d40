/*
 * Carries only the target string, which it passes to BaseEvent.
 */
package agc.com.ui.modules.tabs.home.event;

import agc.com.ui.general.event.BaseEvent;

/**
 * Asks the screen holding the category block to scroll so the block is visible.
 */
public class AutoScrollEvent extends BaseEvent {

    public AutoScrollEvent(String target) {
        super(target);
    }
}
