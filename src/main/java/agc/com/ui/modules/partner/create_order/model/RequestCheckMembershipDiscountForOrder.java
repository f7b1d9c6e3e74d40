package agc.com.ui.modules.partner.create_order.model;

/**
 * Body of the membership check of an in-store or partner order.
 */
public class RequestCheckMembershipDiscountForOrder {
}
