/*
 * Lets one pick list show phones and emails alike; each subclass supplies a name and the detail
 * line to show.
 */
package agc.com.ui.modules.tabs.cart.checkout.model;

/**
 * A saved contact detail of the customer (a phone or an email) as the pick list shows it: the
 * customer's name and the detail itself.
 */
public abstract class CustomerDataSelectMainModel {
    public abstract String getName();

    public abstract String getDetail();
}
