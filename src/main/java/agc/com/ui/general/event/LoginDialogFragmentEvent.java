/*
 * A plain flag holder, not a BaseEvent, reporting whether login succeeded.
 */
package agc.com.ui.general.event;

public class LoginDialogFragmentEvent {
    public boolean isLoginSuccess = false;
}
