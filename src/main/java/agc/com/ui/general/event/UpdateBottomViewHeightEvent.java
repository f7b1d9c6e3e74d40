/*
 * A plain holder, not a BaseEvent, carrying a bottom view height that is set in the constructor
 * and can be changed later.
 */
package agc.com.ui.general.event;

public class UpdateBottomViewHeightEvent {

    private int bottomViewHeight = 0;

    public UpdateBottomViewHeightEvent(int height){
        this.bottomViewHeight = height;
    }

    public int getBottomViewHeight() {
        return bottomViewHeight;
    }

    public void setBottomViewHeight(int bottomViewHeight) {
        this.bottomViewHeight = bottomViewHeight;
    }
}
