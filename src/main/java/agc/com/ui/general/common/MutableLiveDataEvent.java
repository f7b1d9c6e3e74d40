/*
 * Lets an observer take a value once: the first getContentIfNotHandled flips hasBeenHandled, so a
 * re-delivered event yields null.
 */
package agc.com.ui.general.common;

/**
 * A value sent through LiveData that should be acted on once: getContentIfNotHandled gives it the
 * first time only (null afterwards), peekContent always gives it.
 */
public class MutableLiveDataEvent<T> {

    private final T content;

    private boolean hasBeenHandled = false;

    public MutableLiveDataEvent(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        // A null content gives null either way, so only isHasBeenHandled shows whether it was
        // taken.
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }

    public boolean isHasBeenHandled() {
        return hasBeenHandled;
    }
}
