/*
 * Holds the debt-type code strings that parseSelectNameDebt matches; each constant's value equals
 * its own name.
 */
package agc.com.ui.modules.tabs.me.debt.binding_adapter

/**
 * All sixteen constants have a branch in parseSelectNameDebt, so a new code needs a branch there
 * too, or it will show raw.
 */
object DebtName {
    const val PAYMENT_TO_CUSTOMER = "PAYMENT_TO_CUSTOMER"
    const val PAYMENT_TO_CUSTOMER_DELETED = "PAYMENT_TO_CUSTOMER_DELETED"
    const val DELIVERED_ORDER = "DELIVERED_ORDER"
    const val CONFIRM_PAYMENT_CUSTOMER = "CONFIRM_PAYMENT_CUSTOMER"
    const val CONFIRM_PAYMENT_ORDER = "CONFIRM_PAYMENT_ORDER"
    const val RECEIPT_TO_CUSTOMER = "RECEIPT_TO_CUSTOMER"
    const val RECEIPT_TO_CUSTOMER_DELETED = "RECEIPT_TO_CUSTOMER_DELETED"
    const val GO_SOCIAL_ORDER = "GO_SOCIAL_ORDER"
    const val POS_NOW_ORDER = "POS_NOW_ORDER"
    const val POS_DELIVERY_ORDER = "POS_DELIVERY_ORDER"
    const val INIT_DEBT_CONFIRM_PAYMENT_CUSTOMER = "INIT_DEBT_CONFIRM_PAYMENT_CUSTOMER"
    const val IMPORT_DEBT = "IMPORT_DEBT"
    const val IMPORT_UPDATE_DEBT = "IMPORT_UPDATE_DEBT"
    const val ONLINE_DEBT_ORDER = "ONLINE_DEBT_ORDER"
    const val CANCEL_ORDER = "CANCEL_ORDER"
    const val MIGRATE_ORDER = "MIGRATE_ORDER"
}
