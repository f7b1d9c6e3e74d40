/*
 * An event carrying a string-to-string data map alongside its target name.
 */
package agc.com.ui.general.event;

import java.util.Map;

public class FCMCommandEvent extends BaseEvent {

    public Map<String, String> data;

    public FCMCommandEvent(String target, Map<String, String> data) {
        super(target);
        this.data = data;
    }
}
