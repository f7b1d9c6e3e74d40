/*
 * Callbacks fired when a debt row's customer or reference is tapped.
 */
package agc.com.ui.modules.tabs.me.debt

interface DebtItemControllerListener {

    fun onClickCustomer(customer: Long)

    fun onClickReference(refId: String, refIdType: String)
}
