package agc.com.ui.modules.live;

/**
 * Callbacks a floating live-stream window fires when the user closes it or asks for full screen.
 */
public interface LiveStreamFloatingWindowListener {
    void onClose();

    void onFullScreen();
}
