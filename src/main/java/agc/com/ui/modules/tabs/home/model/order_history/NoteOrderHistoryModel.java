/*
 * Immutable row holding the note string as given; the id and view type go to the base class.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

/**
 * Order history row showing the buyer's note.
 */
public class NoteOrderHistoryModel extends BaseOrderHistoryModel {
    private String note;

    public NoteOrderHistoryModel(int viewType, String id, String note) {
        super(viewType, id);
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
