/*
 * Each constant stores its two strings in final fields at construction, and the accessors return
 * them unchanged, so adding a tracked action only takes a new constant.
 */
package agc.com.shared.model;

/**
 * Tracked user actions. Each constant carries the action verb and the name of what it acts on,
 * e.g. VIEW_SERVICE is sent as userAction "VIEW" and actionName "SERVICE".
 */
public enum TrackingUserActions {
    VISIT_STORE("VISIT", "STORE"),
    VIEW_SERVICE("VIEW", "SERVICE");

    private final String userAction;
    private final String actionName;

    TrackingUserActions(String userAction, String actionName) {
        this.userAction = userAction;
        this.actionName = actionName;
    }

    public String userAction() {
        return userAction;
    }

    public String actionName() {
        return actionName;
    }
}
