/*
 * Tells apart the buyer side and the seller side.
 */
package agc.com.ui.general.enums;

public enum OwnerType {
    BUYER,
    SELLER;
}
