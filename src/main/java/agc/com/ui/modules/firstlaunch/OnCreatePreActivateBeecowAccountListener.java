/*
 * Callback pair for creating the account. Success passes the created user, and failure passes an
 * error text.
 */
package agc.com.ui.modules.firstlaunch;

import agc.com.ui.modules.messenger.model.GoSellUser;

/**
 * Result of creating the pre-activated (guest) account for the chosen locale.
 */
public interface OnCreatePreActivateBeecowAccountListener {
    void onCreatePreActivateBeecowAccountSuccess(GoSellUser goSellUser);

    void onCreatePreActivateBeecowAccountFailed(String error);
}
