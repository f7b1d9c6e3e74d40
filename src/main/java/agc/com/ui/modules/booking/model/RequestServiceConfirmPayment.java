/*
 * Gson request body that carries a booking's order group id and its note. Both fields are set once
 * by the constructor, and with no getters they are read only when the body is serialized.
 */
package agc.com.ui.modules.booking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the booking payment confirmations (cash, bank transfer, online): the booking's order
 * group and the note for it.
 */
public class RequestServiceConfirmPayment {
    @SerializedName("bcOrderGroupId")
    @Expose
    private Long bcOrderGroupId;

    @SerializedName("note")
    @Expose
    private String note;

    public RequestServiceConfirmPayment(Long bcOrderGroupId, String note) {
        this.bcOrderGroupId = bcOrderGroupId;
        this.note = note;
    }
}
