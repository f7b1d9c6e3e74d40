package agc.com.ui.modules.messenger.utils.keyboard;

/**
 * Receives the soft keyboard height measured by KeyboardHeightProvider.
 */
public interface KeyboardHeightObserver {

    /**
     * @param height      the keyboard height in pixels, 0 when the keyboard is hidden
     * @param orientation the screen orientation, Configuration.ORIENTATION_PORTRAIT or
     *                    ORIENTATION_LANDSCAPE
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
