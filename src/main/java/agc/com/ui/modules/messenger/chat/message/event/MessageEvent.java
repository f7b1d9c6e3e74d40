/*
 * Holds the tapped message and the image view showing it. Both are set only by the constructor and
 * are read through the getters.
 */
package agc.com.ui.modules.messenger.chat.message.event;

import agc.com.firebase.model.Message;

import android.widget.ImageView;

/**
 * Posted when the photo of a chat message is tapped: the message and the image view showing it.
 */
public class MessageEvent {
    private Message message;
    private ImageView imageView;

    public MessageEvent(Message message, ImageView imageView) {
        this.message = message;
        this.imageView = imageView;
    }

    public Message getMessage() {
        return message;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
