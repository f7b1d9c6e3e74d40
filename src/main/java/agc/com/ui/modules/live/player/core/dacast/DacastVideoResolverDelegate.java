/*
 * Receives the resolved stream link, or an empty string on failure.
 */
package agc.com.ui.modules.live.player.core.dacast;

public interface DacastVideoResolverDelegate {
    public void onVideoInfoLoaded(String url);
}
