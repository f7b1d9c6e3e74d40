/*
 * Static helpers that announce a created user or store on the default EventBus, wrapping the user
 * id or the store in UserCreatedEvent or StoreCreatedEvent for subscribers.
 */
package agc.com.firebase;

import agc.com.ui.modules.messenger.model.BeeCowUserStore;
import agc.com.ui.modules.messenger.model.event.StoreCreatedEvent;
import agc.com.ui.modules.messenger.model.event.UserCreatedEvent;

import org.greenrobot.eventbus.EventBus;

public class NodeNotifier {

    public static void publishUser(long userId) {
        EventBus.getDefault().post(new UserCreatedEvent(userId));
    }

    public static void publishStore(BeeCowUserStore store) {
        EventBus.getDefault().post(new StoreCreatedEvent(store));
    }
}
