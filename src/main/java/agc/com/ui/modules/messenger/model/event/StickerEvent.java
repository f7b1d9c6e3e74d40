/*
 * Holds one string fixed at construction, with only a getter. Nothing here checks that the named
 * drawable exists.
 */
package agc.com.ui.modules.messenger.model.event;

/**
 * Asks for a sticker to be sent; stickerId is the sticker's drawable name, e.g. "the_popo_3".
 */
public class StickerEvent {
    private String stickerId;

    public StickerEvent(String stickerId) {
        this.stickerId = stickerId;
    }

    public String getStickerId() {
        return stickerId;
    }
}
