/*
 * Turns a debt-type code string into a localized label for display. The receiver is matched
 * against the DebtName constants, and each of the sixteen known codes picks one string resource
 * from the given context. Any other string, including an empty one, is returned unchanged, so
 * unknown codes still show as their raw text.
 */
package agc.com.ui.modules.tabs.me.debt.binding_adapter

import agc.com.R
import android.content.Context

/**
 * Matching is exact and case-sensitive, because when compares Strings with equals; for example,
 * "cancel_order" falls to the else branch.
 */
fun String.parseSelectNameDebt(context: Context): String {
    return when (this) {
        DebtName.GO_SOCIAL_ORDER -> {
            context.getString(R.string.gosocial_order)
        }
        DebtName.CONFIRM_PAYMENT_ORDER -> {
            context.getString(R.string.confirm_payment_order)
        }
        DebtName.RECEIPT_TO_CUSTOMER_DELETED -> {
            context.getString(R.string.receipt_to_customer_deleted)
        }
        DebtName.RECEIPT_TO_CUSTOMER -> {
            context.getString(R.string.receipt_to_customer)
        }
        // The POS_NOW_ORDER code uses the in-store order label.
        DebtName.POS_NOW_ORDER -> {
            context.getString(R.string.pos_instore_order)
        }
        DebtName.CONFIRM_PAYMENT_CUSTOMER -> {
            context.getString(R.string.confirm_customer_payment)
        }
        DebtName.DELIVERED_ORDER -> {
            context.getString(R.string.delivered_order)
        }
        DebtName.PAYMENT_TO_CUSTOMER -> {
            context.getString(R.string.payment_to_customer)
        }
        DebtName.INIT_DEBT_CONFIRM_PAYMENT_CUSTOMER -> {
            context.getString(R.string.init_debt_confirm_payment_customer)
        }
        DebtName.IMPORT_DEBT -> {
            context.getString(R.string.import_debt)
        }
        // The MIGRATE_ORDER code uses the debt order summary label rather than a label of its own.
        DebtName.MIGRATE_ORDER -> {
            context.getString(R.string.debt_order_summary)
        }
        DebtName.POS_DELIVERY_ORDER -> {
            context.getString(R.string.pos_delivery_order)
        }
        DebtName.PAYMENT_TO_CUSTOMER_DELETED -> {
            context.getString(R.string.payment_to_customer_deleted)
        }
        DebtName.ONLINE_DEBT_ORDER -> {
            context.getString(R.string.online_debt_order)
        }
        DebtName.IMPORT_UPDATE_DEBT -> {
            context.getString(R.string.import_update_debt)
        }
        DebtName.CANCEL_ORDER -> {
            context.getString(R.string.cancel_order)
        }
        else -> {
            this
        }
    }
}
