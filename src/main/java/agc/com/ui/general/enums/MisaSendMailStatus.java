/*
 * Send-mail states, from not sending through sent and viewed.
 */
package agc.com.ui.general.enums;

public enum MisaSendMailStatus {
    DO_NOT_SEND,
    SENDING,
    SENT,
    VIEWED
}
