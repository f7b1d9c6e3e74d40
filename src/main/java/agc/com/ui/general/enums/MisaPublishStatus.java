/*
 * Publish states, from NEW through code assignment or denial, plus an error.
 */
package agc.com.ui.general.enums;

public enum MisaPublishStatus {
    NEW,
    AWAITING_CODE,
    CODE_ASSIGNED,
    CODE_DENIED,
    SENDING_ERROR
}
