package agc.com.ui.modules.partner.create_order.model

/**
 * The partner order picks its discount codes from the store's coupons, so its coupon is the
 * store coupon model.
 */
typealias StoreCouponModel = agc.com.ui.modules.tabs.home.model.StoreCouponModel
