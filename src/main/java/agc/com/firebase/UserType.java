/*
 * Two user kinds, USER and STORE, with no further behavior.
 */
package agc.com.firebase;

public enum UserType {
    USER,
    STORE
}
