/*
 * An event with the fixed target name "CHANGE_CURRENCY" and no payload.
 */
package agc.com.ui.general.event;

public class ChangeCurrencyEvent extends BaseEvent {
    public ChangeCurrencyEvent() {
        super("CHANGE_CURRENCY");
    }
}
