/*
 * Wraps the store object given at construction and hands out that same reference through getStore,
 * so every subscriber shares one BeeCowUserStore instance.
 */
package agc.com.ui.modules.messenger.model.event;

import agc.com.ui.modules.messenger.model.BeeCowUserStore;

/**
 * Posted when the user's store is known, so its chat node can be set up.
 */
public class StoreCreatedEvent {
    private BeeCowUserStore store;

    public StoreCreatedEvent(BeeCowUserStore store) {
        this.store = store;
    }

    public BeeCowUserStore getStore() {
        return store;
    }
}
