/*
 * String identifiers, each equal to its constant's name, for debt-related actions. They cover
 * imports, payment confirmations, several order kinds and outcomes, and receipts and payments to
 * customers. Receipts and payments each have a matching deleted form, and the initial-debt
 * confirmation has its own key apart from the plain customer payment confirmation.
 */
package agc.com.utils

object DebtName {
    const val IMPORT_DEBT = "IMPORT_DEBT"
    const val IMPORT_UPDATE_DEBT = "IMPORT_UPDATE_DEBT"
    const val CONFIRM_PAYMENT_ORDER = "CONFIRM_PAYMENT_ORDER"
    const val CONFIRM_PAYMENT_CUSTOMER = "CONFIRM_PAYMENT_CUSTOMER"
    const val MIGRATE_ORDER = "MIGRATE_ORDER"
    const val POS_NOW_ORDER = "POS_NOW_ORDER"
    const val POS_DELIVERY_ORDER = "POS_DELIVERY_ORDER"
    const val ONLINE_DEBT_ORDER = "ONLINE_DEBT_ORDER"
    const val CANCEL_ORDER = "CANCEL_ORDER"
    const val DELIVERED_ORDER = "DELIVERED_ORDER"
    const val GO_SOCIAL_ORDER = "GO_SOCIAL_ORDER"
    const val INIT_DEBT_CONFIRM_PAYMENT_CUSTOMER = "INIT_DEBT_CONFIRM_PAYMENT_CUSTOMER"
    const val RECEIPT_TO_CUSTOMER = "RECEIPT_TO_CUSTOMER"
    const val RECEIPT_TO_CUSTOMER_DELETED = "RECEIPT_TO_CUSTOMER_DELETED"
    const val PAYMENT_TO_CUSTOMER = "PAYMENT_TO_CUSTOMER"
    const val PAYMENT_TO_CUSTOMER_DELETED = "PAYMENT_TO_CUSTOMER_DELETED"
}
