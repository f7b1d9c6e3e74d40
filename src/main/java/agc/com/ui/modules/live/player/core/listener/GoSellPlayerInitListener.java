package agc.com.ui.modules.live.player.core.listener;

/**
 * Notifies the caller once the player is ready for commands.
 */
public interface GoSellPlayerInitListener {
    /**
     * Called when the GoSellPlayer is fully loaded and ready to be used.
     */
    void onInitSuccess(GoSellPlayer goSellPlayer);
}
