/*
 * Lists the checkout errors for redeeming a campaign, each holding its message key in value; every
 * key starts with error.order.checkout.campaign, and the entries are grouped into stock and
 * segment checks.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.models

enum class RedeemValidation(val value: String) {
    CAMPAIGN_NOT_FOUND("error.order.checkout.campaign.not.found"),
    CUSTOMER_REDEEM_ONLY_ONCE("error.order.checkout.campaign.rule.customer.redeem.only.once"),
    PRODUCT_REDEEM_ONLY_ONCE("error.order.checkout.campaign.rule.product.redeem.only.once"),
    USER_POINT_NOT_ENOUGH("error.order.checkout.campaign.user.point.not.enough"),

    // Out of stock
    OUT_OF_STOCK("error.order.checkout.campaign.out.of.stock"),
    INSUFFICIENT_QUANTITY("error.order.checkout.campaign.insufficient.quantity"),

    // Not in segment
    NOT_IN_SEGMENTS("error.order.checkout.campaign.not.contain.customer.segment")
}
