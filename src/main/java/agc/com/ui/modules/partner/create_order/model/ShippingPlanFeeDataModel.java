package agc.com.ui.modules.partner.create_order.model;

/**
 * One shipping plan and its fee for a partner order (the older fee estimate).
 */
public class ShippingPlanFeeDataModel {
}
