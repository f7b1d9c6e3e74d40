/*
 * Declares a callback that takes no arguments and returns nothing, run through call().
 */
package agc.com.ui.modules.live.player.utils;

public interface Callable {
    void call();
}
