package agc.com.ui.modules.partner.create_order.model;

/**
 * Reply of the membership check of an in-store or partner order, sent again with its VAT check.
 */
public class MembershipDiscountForOrder {
}
