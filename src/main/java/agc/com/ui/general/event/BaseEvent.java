/*
 * Base for event objects, carrying a mutable target name that receivers can match on; it also
 * holds one shared event-name constant.
 */
package agc.com.ui.general.event;

public class BaseEvent {
    public static String EVENT_CLICK_OUTSIDE_FOCUS_EDIT_TEXT = "EVENT_CLICK_OUTSIDE_FOCUS_EDIT_TEXT";
    String mTargetName;
    public BaseEvent(String target) {
        mTargetName = target;
    }

    public String getTargetName() {
        return mTargetName;
    }

    public void setTargetName(String targetName) {
        mTargetName = targetName;
    }
}
