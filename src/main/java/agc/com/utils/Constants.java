/*
 * Collects the shared string, integer and array values the app passes around: server codes, status
 * names, sort options, intent and cache keys, and activity request codes. They are grouped into
 * nested classes by topic, so callers write Constants.Group.NAME. Nearly every field is a
 * compile-time constant, which javac copies into each caller. Reading such a field therefore
 * neither loads Constants nor the nested class, and a changed value reaches a caller only once
 * that caller is recompiled. The exceptions are APP_URL_RES_PATH, the non-final strings in the
 * first six groups and the USER arrays, which are read through the field at run time. Several
 * groups hold identical values under different names, and some values differ from their field
 * names, so code should pass the field rather than retype its string.
 */
package agc.com.utils;

import agc.com.GoSellApplication;

/**
 * Holds three top-level values and many nested groups. Groups from InventoryManageType through
 * InstallSellerApp are inner classes rather than static ones, but callers reach their constants
 * the same way, with no Constants instance.
 */
public class Constants {
    /**
     * A constant expression, so every reader gets 50 inlined at compile time, and reading it does
     * not run the static initializer below.
     */
    public final static int MINIMUM_VOUCHER_LEFT_TO_SHOW = 50;
    public static final String PROVIDER_FACEBOOK = "facebook";
    public static final String APP_URL_RES_PATH = "android.resource://"
            + GoSellApplication.getInstance().getPackageName() + "/";

    /**
     * These fields are static but not final, so they are not constant expressions. They cannot be
     * case labels in a switch, they are read through the field each time, and an assignment
     * anywhere changes the value for every reader. Each value equals its field name.
     */
    public static class RedeemMsgType {
        public static String CAMPAIGN_NOT_RUNNING = "CAMPAIGN_NOT_RUNNING";
        public static String CUSTOMER_REDEEM_ONLY_ONCE = "CUSTOMER_REDEEM_ONLY_ONCE";
        public static String CUSTOMER_REDEEM_ONLY_ONCE_ANOTHER_IN_CART = "CUSTOMER_REDEEM_ONLY_ONCE_ANOTHER_IN_CART";
        public static String CUSTOMER_REDEEM_ONLY_ONCE_IN_CART = "CUSTOMER_REDEEM_ONLY_ONCE_IN_CART";
        public static String GIFT_OUT_OF_STOCK = "GIFT_OUT_OF_STOCK";
        public static String NOT_CONTAIN_CUSTOMER_SEGMENT = "NOT_CONTAIN_CUSTOMER_SEGMENT";
        public static String NO_INTERNET = "NO_INTERNET";
        public static String PRODUCT_REDEEM_ONLY_ONCE_IN_CART = "PRODUCT_REDEEM_ONLY_ONCE_IN_CART";
        public static String PRODUCT_REDEEM_ONLY_ONCE = "PRODUCT_REDEEM_ONLY_ONCE";
        public static String USER_POINT_NOT_ENOUGH = "USER_POINT_NOT_ENOUGH";
    }

    /**
     * Non-final like RedeemMsgType; its value equals DiscountType.REDEEM_GIFT, which is final and
     * so usable as a case label.
     */
    public static class RedeemGift {
        public static String REDEEM_GIFT = "REDEEM_GIFT";
    }

    /**
     * Each value is the sort field followed by a direction, with newest-to-oldest mapped to DESC
     * and oldest-to-newest to ASC. For example, BOOKING_DATE_NEWEST_TO_OLDEST holds
     * BOOKING_DATE_DESC. The fields are not final.
     */
    public static class BookingHistorySortType {
        public static String USING_DATE_NEWEST_TO_OLDEST = "USING_DATE_DESC";
        public static String USING_DATE_OLDEST_TO_NEWEST = "USING_DATE_ASC";

        public static String BOOKING_DATE_NEWEST_TO_OLDEST = "BOOKING_DATE_DESC";
        public static String BOOKING_DATE_OLDEST_TO_NEWEST = "BOOKING_DATE_ASC";
    }

    /**
     * Non-final service codes whose values equal their field names, so a code received as a string
     * can be matched by name.
     */
    public static class ViettelPostServiceName {
        public static String LCOD = "LCOD";
        public static String NCOD = "NCOD";
        public static String PTN = "PTN";
        public static String PHS = "PHS";
        public static String VSL7 = "VSL7";
        public static String VHT = "VHT";
    }

    /**
     * The values carry a carrier prefix that the field names drop: BULKY_ECO holds GHTK_BULKY_ECO,
     * so a bare BULKY_ECO string will not match. The fields are not final.
     */
    public static class GHTKServiceName {
        public static String BULKY_NORMAL = "GHTK_BULKY_NORMAL";
        public static String BULKY_ECO = "GHTK_BULKY_ECO";
    }

    /**
     * Same value as DiscountType.BUY_X_GET_Y, but this field is not final. Only the DiscountType
     * copy can serve as a switch label or be inlined.
     */
    public static class BuyXGetY {
        public static String BUY_X_GET_Y = "BUY_X_GET_Y";
    }

    /**
     * Two action names, both final constants.
     */
    public static class BxgyEditAction {
        public static final String SAVE = "SAVE";
        public static final String REMOVE_PROMOTION = "REMOVE_PROMOTION";
    }

    /**
     * Two final item-type names used to tell cart lines apart; each value equals its field name.
     */
    public static class PartnerCartItemType {
        public static final String BXGY_ITEM = "BXGY_ITEM";
        public static final String BXGY_GIFT = "BXGY_GIFT";
    }

    /**
     * Three gift method names; the two discount variants differ only in their suffix, so a prefix
     * test on DISCOUNT_ matches both.
     */
    public static class GiftMethodType {
        public static final String FREE = "FREE";
        public static final String DISCOUNT_PERCENTAGE = "DISCOUNT_PERCENTAGE";
        public static final String DISCOUNT_FIX_AMOUNT = "DISCOUNT_FIX_AMOUNT";
    }

    /**
     * Two product scopes that share the prefix ANY_ITEMS_SPECIFIC_, so a prefix test on it cannot
     * tell them apart.
     */
    public static class PromotionAnyConditionProduction {
        public static final String ANY_ITEMS_SPECIFIC_PRODUCT = "ANY_ITEMS_SPECIFIC_PRODUCT";
        public static final String ANY_ITEMS_SPECIFIC_COLLECTION = "ANY_ITEMS_SPECIFIC_COLLECTION";
    }

    /**
     * Two condition types that share the prefix ANY_ITEMS_MINIMUM_; only the last word separates
     * them.
     */
    public static class PromotionAnyConditionType {
        public static final String ANY_ITEMS_MINIMUM_PURCHASE_AMOUNT = "ANY_ITEMS_MINIMUM_PURCHASE_AMOUNT";
        public static final String ANY_ITEMS_MINIMUM_QUANTITY = "ANY_ITEMS_MINIMUM_QUANTITY";
    }

    /**
     * ANY_ITEM holds the plural ANY_ITEMS, so the field name is not the wire value.
     */
    public static class PromotionType {
        public static final String ANY_ITEM = "ANY_ITEMS";
        public static final String COMBO = "COMBO";
    }

    /**
     * Lowercase language tags: four two-letter codes and two Chinese tags with a hyphenated script
     * suffix, kept lowercase here. VIETNAM holds the same value as Location.DEFAULT_LANGUAGE.
     */
    public static class LanguageCode {
        public static final String GERMAN = "de";
        public static final String ENGLISH = "en";
        public static final String FRENCH = "fr";
        public static final String VIETNAM = "vi";
        public static final String ZH_HANS = "zh-hans";
        public static final String ZH_HANT = "zh-hant";
    }

    public static class TimeFrame {
        public static final String MONTHLY = "MONTHLY";
    }

    /**
     * Lowercase field names that mirror their values with dots turned into underscores, so
     * partner.phone_already_exists is held in partner_phone_already_exists. The
     * PartnerRegisterError values are these same strings behind a user.id.is. prefix.
     */
    public static class UpdateProfileParamError {
        public static final String partner_phone_already_exists = "partner.phone_already_exists";
        public static final String partner_email_already_exists = "partner.email_already_exists";
        public static final String partner_identity_card_already_exists = "partner.identity_card_already_exists";
        public static final String partner_tax_id_already_exists = "partner.tax_id_already_exists";
    }

    /**
     * Each value is the matching UpdateProfileParamError value with user.id.is. in front. For
     * example, PHONE_EXISTED holds user.id.is.partner.phone_already_exists, so an error from one
     * flow will not equal the constant of the other.
     */
    public static class PartnerRegisterError {
        public static final String PHONE_EXISTED = "user.id.is.partner.phone_already_exists";
        public static final String EMAIL_EXISTED = "user.id.is.partner.email_already_exists";
        public static final String IDENTITY_CARD_EXISTED = "user.id.is.partner.identity_card_already_exists";
        public static final String TAX_ID_EXISTED = "user.id.is.partner.tax_id_already_exists";
    }

    /**
     * The values are opaque codes that share nothing with the field names. Lookups and comparisons
     * must go by the value, and renaming a field leaves the code it sends unchanged.
     */
    public static class VNPostServiceName {
        public static final String FAST = "ETN037";
        public static final String INSTANT = "ETN013";
        public static final String STANDARD = "CTN009";
        public static final String ECONOMY = "CTN007";
    }

    /**
     * Three place-type names whose values equal their field names.
     */
    public static class GoogleSuggestPlaceType {
        public static final String ADDRESS = "ADDRESS";
        public static final String GEOCODE = "GEOCODE";
        public static final String CITIES = "CITIES";
    }

    /**
     * Two commission type names whose values equal their field names.
     */
    public static class PartnerCommissionType {
        public static final String SELLING_COMMISSION = "SELLING_COMMISSION";
        public static final String REVENUE_COMMISSION = "REVENUE_COMMISSION";
    }

    /**
     * Three visibility levels whose values equal their field names.
     */
    public static class PartnerInformation {
        public static final String OPTION = "OPTION";
        public static final String REQUIRED = "REQUIRED";
        public static final String HIDDEN = "HIDDEN";
    }

    /**
     * Each value begins with a space character, and the first two field names do not match their
     * values exactly. Comparisons need the exact string, leading space included, so trimming
     * either side breaks equality.
     */
    public static class Referral {
        public static final String REFERRAL_CODE = " REFERRAL_CODE";
        public static final String REFERRAL_PHONE_NUMBER = " PHONE_NUMBER";
        public static final String REFERRAL_EMAIL = " REFERRAL_EMAIL";
    }

    /**
     * Lowercase values joined by an underscore, unlike most groups in this class.
     */
    public static class TikiMethod {
        public static final String TIKI_NOW = "tiki_now";
        public static final String TIKI_STANDARD = "tiki_standard";
    }

    /**
     * Values drop the AHAMOVE_ prefix and use hyphens where the field names use underscores, so
     * AHAMOVE_2H_PUBLIC holds 2H-PUBLIC. OrderDeliveryMethod has a field with the same name,
     * AHAMOVE_BIKE, holding a different, lowercase value, so always qualify it with the class.
     */
    public static class AhamoveMethod {
        public static final String AHAMOVE_BIKE = "BIKE";
        public static final String AHAMOVE_AHAPRO = "AHAPRO";
        public static final String AHAMOVE_SAMEDAY = "SAMEDAY";
        public static final String AHAMOVE_EV = "EV";
        public static final String AHAMOVE_2H_PUBLIC = "2H-PUBLIC";
        public static final String AHAMOVE_BIKE_MATRIX = "BIKE-MATRIX";
    }

    /**
     * Both values start with the value of OrderDeliveryMethod.GHN, followed by a capitalized
     * suffix.
     */
    public static class GHNMethod {
        public static final String GHN_STANDARD = "giaohangnhanhStandard";
        public static final String GHN_ECOMMERCE = "giaohangnhanhEcommerce";
    }

    /**
     * Lowercase method identifiers. SELF_DELIVERY holds the same value as
     * SelfDelivery.SELF_DELIVERY, and the two AHAMOVE_ variants each extend the AHAMOVE value with
     * an underscore suffix.
     */
    public static class OrderDeliveryMethod {
        public static final String GHN = "giaohangnhanh";
        public static final String GHTK = "giaohangtietkiem";
        public static final String VNPOST = "vnpost";
        public static final String AHAMOVE = "ahamove";
        public static final String AHAMOVE_BIKE = "ahamove_bike";
        public static final String AHAMOVE_TRUCK = "ahamove_truck";
        public static final String TIKI = "tiki";
        public static final String JT_EXPRESS = "jtexpress";
        public static final String VIETTEL_POST = "viettelpost";
        public static final String SELF_DELIVERY = "selfdelivery";
        public static final String OTHERS = "others";
    }

    /**
     * ERROR_KEY is a camelCase name, while the rest are error values in two styles. Four are
     * dotted lowercase codes under customer., and one is an underscored phrase, so a single prefix
     * test cannot catch all of them.
     */
    public static class NetworkError {
        public static final String ERROR_KEY = "errorKey";
        public static final String CREATE_CUSTOMER_BY_PARTNER_CUS_EXISTED = "customer.userid.exist";
        public static final String CREATE_CUSTOMER_BY_PARTNER_ASK_CUS_EXISTED = "Customer_Already_Exist";
        public static final String CREATE_CUSTOMER_BY_PARTNER_BELONG_OTHER  = "customer.partner.exist";
        public static final String CREATE_CUSTOMER_BY_PARTNER_NOT_EXISTED  = "customer.partner.notExist";
        public static final String CREATE_CUSTOMER_BY_PARTNER_DISABLE  = "customer.partner.disable";
    }

    public static class ContactType {
        public static final String MAIN = "MAIN";
    }

    /**
     * PICKUP_PENDING holds PICKUP_PENDING here, while the field of the same name in OrderStatus
     * and DeliveryFilterStatus holds WAITING_FOR_PICKUP. Qualify it with the class, or the wrong
     * value is compared.
     */
    public static class OrderDeliveryStatus {
        public static final String PICKED_UP = "PICKED_UP";
        public static final String ARRIVED = "ARRIVED";
        public static final String DEPARTURE = "DEPARTURE";
        public static final String PICKUP_PENDING = "PICKUP_PENDING";
        public static final String ON_HOLD = "ON_HOLD";
        public static final String DELIVERED = "DELIVERED";
        public static final String SHIPPING = "SHIPPING";
        public static final String CANCELLED = "CANCELLED";
        public static final String ON_RETURN = "ON_RETURN";
        public static final String RETURNED = "RETURNED";
    }

    /**
     * Discount kinds. BUY_X_GET_Y and REDEEM_GIFT hold the same values as the non-final fields in
     * BuyXGetY and RedeemGift, and these copies are final, so they work as case labels.
     */
    public static class DiscountType {
        public static final String MEMBERSHIP = "MEMBERSHIP";
        public static final String FLASH_SALE = "FLASH_SALE";
        public static final String DIRECT_DISCOUNT = "DIRECT_DISCOUNT";
        public static final String WHOLESALE = "WHOLESALE";
        public static final String BUY_X_GET_Y = "BUY_X_GET_Y";
        public static final String FREE_SHIPPING = "FREE_SHIPPING";
        public static final String REDEEM_GIFT = "REDEEM_GIFT";
        public static final String DISCOUNT_CAMPAIGN = "DISCOUNT_CAMPAIGN";
        public static final String CAMPAIGN = "CAMPAIGN";
        public static final String POINT = "POINT";
        public static final String COUPON = "COUPON";
        public static final String PREPARE = "PREPARE";
        public static final String COMPLETED = "COMPLETED";
        public static final String COST = "COST";
    }

    /**
     * Eight fields form four ascending and descending pairs named by sort key plus suffix;
     * BEST_SELLING has no direction.
     */
    public static class CollectionSortOptions {
        public static final String NAME_ASC = "NAME_ASC";
        public static final String NAME_DESC = "NAME_DESC";
        public static final String CREATE_DATE_ASC = "CREATE_DATE_ASC";
        public static final String CREATE_DATE_DESC = "CREATE_DATE_DESC";
        public static final String PRICE_ASC = "PRICE_ASC";
        public static final String PRICE_DESC = "PRICE_DESC";
        public static final String RATING_ASC = "RATING_ASC";
        public static final String RATING_DESC = "RATING_DESC";
        public static final String BEST_SELLING = "BEST_SELLING";
    }

    /**
     * Seven data type names whose values equal their field names.
     */
    public static class CollectionDataType {
        public static final String COLLECTION_PRODUCT = "COLLECTION_PRODUCT";
        public static final String COLLECTION_SERVICE = "COLLECTION_SERVICE";
        public static final String ARTICLE = "ARTICLE";
        public static final String LINK_SYSTEM = "LINK_SYSTEM";
        public static final String LINK_EXTERNAL = "LINK_EXTERNAL";
        public static final String PAGE = "PAGE";
        public static final String BLOG = "BLOG";
    }

    /**
     * APP holds the same value as CouponConditionOption.PLATFORMS_APP.
     */
    public static class CollectionItemPlatform {
        public static final String APP = "APP";
    }

    /**
     * DEAL, BUSINESS_PRODUCT, NORMAL_PRODUCT and SERVICE hold the same values as the same-named
     * fields in ProductType.
     */
    public static class CollectionItemType {
        public static final String NORMAL_PRODUCT = "NORMAL_PRODUCT";
        public static final String BUSINESS_PRODUCT = "BUSINESS_PRODUCT";
        public static final String FLASHSALE_PRODUCT = "FLASHSALE_PRODUCT";
        public static final String SERVICE = "SERVICE";
        public static final String DEAL = "DEAL";
    }

    /**
     * All eight values also appear in OrderStatus under the same field names, so either class
     * compares equal for these statuses.
     */
    public static class DeliveryFilterStatus {
        public static final String PENDING = "PENDING";
        public static final String CANCELLED = "CANCELLED";
        /**
         * The field name differs from its value, IN_CANCEL, and the same holds for TO_CONFIRM
         * (TO_SHIP) and PICKUP_PENDING (WAITING_FOR_PICKUP) below.
         */
        public static final String PROCESS_PENDING = "IN_CANCEL";

        public static final String RETURNED = "RETURNED";
        public static final String TO_CONFIRM = "TO_SHIP";
        public static final String PICKUP_PENDING = "WAITING_FOR_PICKUP";
        public static final String SHIPPED = "SHIPPED";
        public static final String DELIVERED = "DELIVERED";
    }

    /**
     * An inner, non-static class. Its static final String is a constant variable, so it is reached
     * as Constants.InventoryManageType.IMEI_SERIAL_NUMBER without any instance. Under Java
     * language levels before 16, an inner class may declare only static members that are constant
     * variables, so a non-constant static member would need the class made static.
     */
    public class InventoryManageType {
        public static final String IMEI_SERIAL_NUMBER = "IMEI_SERIAL_NUMBER";
    }

    /**
     * All three values equal the item error values in CheckoutErrors, so a code from either flow
     * matches both sets.
     */
    public class ReOrderError {
        public static final String ERROR_ITEM_NOT_FOUND = "error.item.notFound";
        public static final String ERROR_ITEM_OUT_OF_STOCK = "error.item.outOfStock";
        public static final String ERROR_ITEM_DELETED = "error.item.deleted";
    }

    public class DebtErrors {
        public static final String ERROR_CUSTOMER_DEBT_EXCEED = "error.order.customer.debt.exceed.validation";
        public static final String ERROR_CUSTOMER_DEBT_OVERDUE = "error.order.customer.debt.overdue.validation";
        public static final String ERROR_CUSTOMER_DEBT_VALIDATION = "error.order.customer.debt.validation";
    }

    /**
     * Mixed formats: dotted lowercase codes and two underscored uppercase names.
     * ERROR_CUSTOMER_NO_DEBT begins with err. rather than error., so a test on the error. prefix
     * alone would miss it. The three ERROR_CHECKOUT_ITEM_ values equal those in ReOrderError, and
     * ERROR_CHECKOUT_ITEM_INSUFFICIENT_STOCK has no counterpart there.
     */
    public class CheckoutErrors {
        public static final String ERROR_CHECKOUT = "error.order.checkout";
        public static final String ERROR_VAT_NOT_MATCH = "error.order.tax.amount.notMatch";
        public static final String ERROR_CUSTOMER_NOT_AVAILABLE = "error.customer.not.available";
        public static final String ERROR_CUSTOMER_NO_DEBT = "err.customer.not.debt";
        public static final String ERROR_CHECKOUT_ITEM_NOT_FOUND = "error.item.notFound";
        public static final String ERROR_CHECKOUT_ITEM_OUT_OF_STOCK = "error.item.outOfStock";
        public static final String ERROR_CHECKOUT_ITEM_DELETED = "error.item.deleted";
        public static final String ERROR_CHECKOUT_ITEM_INSUFFICIENT_STOCK = "error.item.insufficientStock";
        public static final String PAYER_CANNOT_PAY = "PAYER_CANNOT_PAY";
        public static final String ORDER_NOT_APPROVED = "ORDER_NOT_APPROVED";
    }

    /**
     * PENDING and REJECTED hold the same values as the fields of those names in PartnerStatusType
     * and elsewhere, so only the class name, not the value, tells which status set a string
     * belongs to.
     */
    public class PartnerOrderApprovalStatus {
        public static final String APPROVED = "APPROVED";
        public static final String PENDING = "PENDING";
        public static final String REJECTED = "REJECTED";

    }

    /**
     * Three payment states whose values equal their field names.
     */
    public class PaymentStatus {
        public static final String PAID = "PAID";
        public static final String PARTIAL = "PARTIAL";
        public static final String UNPAID = "UNPAID";
    }

    /**
     * NAME holds PRODUCT_NAME, while BARCODE and SKU equal their field names.
     */
    public class SearchProductBy {
        public static final String NAME = "PRODUCT_NAME";
        public static final String BARCODE = "BARCODE";
        public static final String SKU = "SKU";
    }

    /**
     * Plain int bounds on a line quantity, 1 and 100_000. The underscore only groups digits, so
     * the value is 100000, well inside int range.
     */
    public class ShoppingCartProductItem {
        public static final int MIN_QUANTITY = 1;
        public static final int MAX_QUANTITY = 100_000;
    }

    /**
     * One branch state; its value equals the field name.
     */
    public class BranchStatus {
        public static final String ACTIVE = "ACTIVE";
    }

    /**
     * One origin name; its value equals the field name.
     */
    public class CheckoutFrom {
        public static final String SMART_PAYPAL = "SMART_PAYPAL";
    }

    /**
     * Most condition types have option values in CouponConditionOption that begin with the type
     * name, for example CUSTOMER_SEGMENT with CUSTOMER_SEGMENT_ALL_CUSTOMERS. MINIMUM_REQUIREMENTS
     * pairs with options under the shorter MIN_REQUIREMENTS_ prefix, and PAYMENT_METHOD has no
     * options here.
     */
    public class CouponConditionType {
        public static final String CUSTOMER_SEGMENT = "CUSTOMER_SEGMENT";
        public static final String MINIMUM_REQUIREMENTS = "MINIMUM_REQUIREMENTS";
        public static final String PLATFORMS = "PLATFORMS";
        public static final String PAYMENT_METHOD = "PAYMENT_METHOD";
        public static final String APPLIES_TO = "APPLIES_TO";
        public static final String APPLIES_TO_BRANCH = "APPLIES_TO_BRANCH";
    }

    public class CouponConditionOption {
        public static final String MIN_REQUIREMENTS_NONE = "MIN_REQUIREMENTS_NONE";
        public static final String MIN_REQUIREMENTS_PURCHASE_AMOUNT = "MIN_REQUIREMENTS_PURCHASE_AMOUNT";
        public static final String MIN_REQUIREMENTS_QUANTITY_OF_ITEMS = "MIN_REQUIREMENTS_QUANTITY_OF_ITEMS";

        /**
         * The APPLIES_TO_BRANCH_ options below also start with APPLIES_TO_. A prefix test on
         * APPLIES_TO_ alone therefore matches both the item and the branch options, so check the
         * longer prefix first.
         */
        public static final String APPLIES_TO_ENTIRE_ORDER = "APPLIES_TO_ENTIRE_ORDER";
        public static final String APPLIES_TO_ALL_SERVICES = "APPLIES_TO_ALL_SERVICES";
        public static final String APPLIES_TO_SPECIFIC_SERVICES = "APPLIES_TO_SPECIFIC_SERVICES";
        public static final String APPLIES_TO_ALL_PRODUCTS = "APPLIES_TO_ALL_PRODUCTS";
        public static final String APPLIES_TO_SPECIFIC_COLLECTIONS = "APPLIES_TO_SPECIFIC_COLLECTIONS";
        public static final String APPLIES_TO_SPECIFIC_PRODUCTS = "APPLIES_TO_SPECIFIC_PRODUCTS";

        public static final String CUSTOMER_SEGMENT_ALL_CUSTOMERS = "CUSTOMER_SEGMENT_ALL_CUSTOMERS";
        public static final String CUSTOMER_SEGMENT_SPECIFIC_SEGMENT = "CUSTOMER_SEGMENT_SPECIFIC_SEGMENT";

        public static final String APPLIES_TO_BRANCH_ALL_BRANCHES = "APPLIES_TO_BRANCH_ALL_BRANCHES";
        public static final String APPLIES_TO_BRANCH_SPECIFIC_BRANCH = "APPLIES_TO_BRANCH_SPECIFIC_BRANCH";

        /**
         * Unlike the option groups above, the platform values drop their PLATFORMS_ prefix.
         * PLATFORMS_GOSOCIAL holds GOCHAT, so the field name does not reveal the value.
         */
        public static final String PLATFORMS_WEB = "WEB";
        public static final String PLATFORMS_APP = "APP";
        public static final String PLATFORMS_INSTORE = "INSTORE";
        public static final String PLATFORMS_GOSOCIAL = "GOCHAT";
    }

    /**
     * Order history event names whose values equal their field names. The MPOS_ entries form a
     * group that a prefix test on MPOS_ selects, and three MPOS_PAYMENT_SUCCESS_ variants extend
     * MPOS_PAYMENT_SUCCESS.
     */
    public class OrderActionHistory {

        public static final String CREATED = "CREATED";
        public static final String CONFIRMED = "CONFIRMED";
        public static final String REFUND = "REFUND";
        public static final String SHIPPED = "SHIPPED";
        public static final String DELIVERED = "DELIVERED";
        public static final String FAILED = "FAILED";
        public static final String CANCELLED = "CANCELLED";
        public static final String CANCELLED_BY_SYSTEM = "CANCELLED_BY_SYSTEM";
        public static final String CANCELLED_BY_SELLER = "CANCELLED_BY_SELLER";
        public static final String RETURNED_BY_BUYER = "RETURNED_BY_BUYER";
        public static final String PICKUP_FAILED = "PICKUP_FAILED";
        public static final String EDIT_ORDER = "EDIT_ORDER";
        public static final String INIT_MPOS_TRANSACTION = "INIT_MPOS_TRANSACTION";
        public static final String MPOS_PAYMENT_SUCCESS = "MPOS_PAYMENT_SUCCESS";
        public static final String MPOS_PAYMENT_SUCCESS_VISA = "MPOS_PAYMENT_SUCCESS_VISA";
        public static final String MPOS_PAYMENT_SUCCESS_MASTER = "MPOS_PAYMENT_SUCCESS_MASTER";
        public static final String MPOS_PAYMENT_SUCCESS_DOMESTIC = "MPOS_PAYMENT_SUCCESS_DOMESTIC";
        public static final String MPOS_REFUND = "MPOS_REFUND";
        public static final String MPOS_PAYMENT_FAILED = "MPOS_PAYMENT_FAILED";
        public static final String MPOS_CONFIRMED_MANUALLY = "MPOS_CONFIRMED_MANUALLY";
        public static final String MPOS_CANCELLED_MANUALLY = "MPOS_CANCELLED_MANUALLY";
    }

    /**
     * VND_Symbol holds a non-ASCII character, so the source must be compiled as UTF-8, or the
     * stored symbol changes.
     */
    public class Currency {
        public static final String VND = "VND";
        public static final String VND_Symbol = "đ";
    }

    /**
     * Four partner states. PENDING and REJECTED share their values with
     * PartnerOrderApprovalStatus.
     */
    public class PartnerStatusType {
        public static final String DEACTIVATED = "DEACTIVATED";
        public static final String ACTIVATED = "ACTIVATED";
        public static final String PENDING = "PENDING";
        public static final String REJECTED = "REJECTED";

    }

    /**
     * Names differ from values. AVAILABLE_POINT holds EARN, REDEEMED_POINT holds SPEND, and the
     * others hold the first word of their field names.
     */
    public class LoyaltyPointType {
        public static final String LOCKED_POINT = "LOCKED";
        public static final String PENDING_POINT = "PENDING";
        public static final String AVAILABLE_POINT = "EARN";
        public static final String REDEEMED_POINT = "SPEND";
        public static final String RECJECTED_POINT = "REJECTED";
    }

    /**
     * MOMO and PAYPAL hold the same values as the fields of those names in PaymentMethod, so the
     * string alone does not show whether it names a provider or a method.
     */
    public class PaymentProvider {
        public static final String VNPT_EPAY = "VNPT_EPAY";
        public static final String VNPAY = "VNPAY";
        public static final String MOMO = "MOMO";
        public static final String PAYPAL = "PAYPAL";
    }

    public class RewardType {
        public static final String COUPON = "COUPON";
    }

    /**
     * Lowercase and camelCase values, unlike the uppercase groups around them, so a case-sensitive
     * comparison needs this exact spelling.
     */
    public class PaymentMethodDisableReason {
        public static final String DEPOSIT = "deposit";
        public static final String DEBT = "debt";
        public static final String COUPON = "coupon";
        public static final String PRODUCT_NOT_ALLOW_CASH = "productNotAllowCash";
        public static final String TOTAL_PRICE_OVER_MOMO_LIMIT = "totalPriceOverMomoLimit";
        public static final String INVALID = "invalid";
    }

    /**
     * Nine payment method names whose values equal their field names.
     */
    public class PaymentMethod {
        public static final String COD = "COD";
        public static final String CASH = "CASH";
        public static final String ATM = "ATM";
        public static final String VISA = "VISA";
        public static final String MOMO = "MOMO";
        public static final String BANK_TRANSFER = "BANK_TRANSFER";
        public static final String PAYPAL = "PAYPAL";
        public static final String ZALO = "ZALO";
        public static final String DEBT = "DEBT";
    }

    /**
     * Three service actions whose values equal their field names.
     */
    public class ServiceAction {
        public static final String ADD_TO_CART = "ADD_TO_CART";
        public static final String EDIT_SERVICE_CART_ITEM = "EDIT_SERVICE_CART_ITEM";
        public static final String BOOK_NOW = "BOOK_NOW";
    }

    /**
     * Event strings in Title_Case with underscores. The ACTION_ fields name the events, and the
     * two CATEGORY_ fields name the groups they fall under.
     */
    public class GoogleAnalytics {
        public final static String ACTION_OUT_SERVICE = "Out_Service_Content";
        public final static String ACTION_VIEW_SERVICE = "View_Service";
        public final static String ACTION_SERVICE_ADD_TO_CART = "Service_Add_To_Cart";
        public final static String ACTION_SERVICE_BOOKING_NOW = "Service_Booking_Now";
        public final static String ACTION_VIEW_PRODUCT = "View_Product";
        public final static String ACTION_OUT_PRODUCT = "Out_Product_Content";
        public final static String ACTION_PRODUCT_ADD_TO_CART = "Product_Add_To_Cart";
        public final static String ACTION_PRODUCT_BUY_NOW = "Product_Buy_Now";
        public final static String CATEGORY_PRODUCT = "Product";
        public final static String CATEGORY_SERVICE = "Service";
    }

    /**
     * Two wholesale discount kinds whose values equal their field names.
     */
    public class Wholesale {
        public final static String PERCENTAGE = "PERCENTAGE";
        public final static String FIXED_AMOUNT = "FIXED_AMOUNT";
    }
    /**
     * SELF_DELIVERY holds the same lowercase value as OrderDeliveryMethod.SELF_DELIVERY. The two
     * scope names are uppercase and share the _SELF_DELIVERY suffix.
     */
    public class SelfDelivery {
        public final static String SELF_DELIVERY = "selfdelivery";
        public final static String INSIDE_CITY_SELF_DELIVERY = "INSIDE_CITY_SELF_DELIVERY";
        public final static String OUTSIDE_CITY_SELF_DELIVERY = "OUTSIDE_CITY_SELF_DELIVERY";
    }
    /**
     * Lowercase values. CANCELED holds cancelled with a double l, so compare against the field,
     * not a retyped spelling.
     */
    public class ServiceBookingStatus {
        public static final String WAITING = "waiting";
        public static final String CONFIRMED = "confirmed";
        public static final String COMPLETED = "completed";
        public static final String CANCELED = "cancelled";
    }

    /**
     * INACTIVE and DEACTIVE are distinct values, so a check for one does not match the other.
     */
    public class VariationStatus {
        public static final String ACTIVE = "ACTIVE";
        public static final String INACTIVE = "INACTIVE";
        public static final String DEACTIVE = "DEACTIVE";
    }

    /**
     * Each value is wrapped in square brackets and must match exactly, brackets included.
     */
    public class VariationType {
        public static final String DEFAULT_VARIATION_LABEL = "[Variation]";
        public static final String DEPOSIT = "[d3p0s1t]";
        public static final String DEPOSIT_100 = "[100P3rc3nt]";
    }

    /**
     * One event name; its value equals the field name.
     */
    public class NotificationEvent {
        public static final String MARK_AS_READ_NOTIFICATION = "MARK_AS_READ_NOTIFICATION";
    }

    /**
     * One event name; its value equals the field name.
     */
    public class ShopEvent {
        public static final String UPDATE_SHOP_NAME_EVENT = "UPDATE_SHOP_NAME_EVENT";
    }
    /**
     * Both values carry an INSTALL_SELLER_APP_ prefix that the field names leave out, and
     * LAST_ANNOUNCEMENT_DAY holds a value ending in DATE.
     */
    public class InstallSellerApp {
        public static final String LAST_ANNOUNCEMENT_DAY = "INSTALL_SELLER_APP_ANNOUNCEMENT_DATE";
        public static final String IS_DO_NOT_SHOW_AGAIN = "INSTALL_SELLER_APP_IS_DO_NOT_SHOW_AGAIN";
    }

    /**
     * Mixes notification codes, mostly under NOTI_, with destination names such as WEB and
     * PRODUCT_DETAIL. STORE holds SHOP_PROFILE, and NOTI_GOSELL_LIVESTREAM holds
     * NOTI_TYPE_LIVESTREAM_START. WEB and CATEGORY hold the same values as in BannerRedirectType,
     * while STORE differs between the two classes.
     */
    public static class NotifyType {
        public static final String NOTI_ORDER_NEW = "NOTI_ORDER_NEW";
        public static final String NOTI_ORDER_CANCEL = "NOTI_ORDER_CANCEL";
        public static final String NOTI_ORDER_SHIPPED = "NOTI_ORDER_SHIPPED";
        public static final String NOTI_ORDER_SHIPPING = "NOTI_ORDER_SHIPPING";
        public static final String NOTI_ORDER_REJECTED_BY_SYSTEM = "NOTI_ORDER_REJECTED_BY_SYSTEM";
        public static final String NOTI_ORDER_REJECTED_ORDER_ABANDON = "NOTI_ORDER_REJECTED_ORDER_ABANDON";
        public static final String NOTI_ORDER_REJECTED_BY_SELLER = "NOTI_ORDER_REJECTED_BY_SELLER";
        public static final String NOTI_ORDER_REJECTED_3PL_CANT_DELIVER = "NOTI_ORDER_REJECTED_3PL_CANT_DELIVER";
        public static final String NOTI_ORDER_REJECTED_3PL_CANT_PICK = "NOTI_ORDER_REJECTED_3PL_CANT_PICK";
        public static final String NOTI_ORDER_REJECTED_3PL_NO_SHIPPER = "NOTI_ORDER_REJECTED_3PL_NO_SHIPPER";
        public static final String NOTI_ORDER_DELIVERED_GENERAL = "NOTI_ORDER_DELIVERED_GENERAL";
        public static final String NOTI_ORDER_SELLER_CONFIRM = "NOTI_ORDER_SELLER_CONFIRM";
        public static final String NOTI_ORDER_SUCCESS_VOUCHER = "NOTI_ORDER_SUCCESS_VOUCHER";
        public static final String NOTI_ORDER_SUCCESS_GENERAL = "NOTI_ORDER_SUCCESS_GENERAL";
        public static final String WEB = "WEB";
        public static final String PRODUCT_DETAIL = "PRODUCT_DETAIL";
        public static final String HOME_PRODUCT = "HOME_PRODUCT";
        public static final String CATEGORY = "CATEGORY";
        public static final String HOME_DEAL = "HOME_DEAL";
        public static final String DEAL_DETAIL = "DEAL_DETAIL";
        public static final String STORE = "SHOP_PROFILE";
        public static final String NOTI_GOSELL_LIVESTREAM = "NOTI_TYPE_LIVESTREAM_START";
        public static final String NOTI_GOSELL_MARKETING = "NOTI_GOSELL_MARKETING";
        public static final String NOTI_TYPE_BOOKING_SUCCESS = "NOTI_TYPE_BOOKING_SUCCESS";
        public static final String NOTI_TYPE_BOOKING_CHANGED = "NOTI_TYPE_BOOKING_CHANGED";
        public static final String NOTI_TYPE_BOOKING_CANCELLED = "NOTI_TYPE_BOOKING_CANCELLED";
        public static final String NOTI_TYPE_BOOKING_CONFIRMED = "NOTI_TYPE_BOOKING_CONFIRMED";
        public static final String NOTI_TYPE_BOOKING_COMPLETED = "NOTI_TYPE_BOOKING_COMPLETED";
    }

    /**
     * Four redirect targets whose values equal their field names. STORE here differs from
     * NotifyType.STORE.
     */
    public static class BannerRedirectType {
        public static final String PRODUCT = "PRODUCT";
        public static final String CATEGORY = "CATEGORY";
        public static final String STORE = "STORE";
        public static final String WEB = "WEB";
    }

    /**
     * Three action names whose values equal their field names.
     */
    public static class TipForFirstUse {
        public static final String ACTION_LIKE_CALLED = "ACTION_LIKE_CALLED";
        public static final String ACTION_SAVE_CALLED = "ACTION_SAVE_CALLED";
        public static final String ACTION_DISLIKE_CALLED = "ACTION_DISLIKE_CALLED";
    }

    /**
     * BANNER holds BANNER_SCROLL and BEEFRIEND holds CUPID; the rest equal their field names.
     */
    public static class UPLOAD_DOMAIN {
        public static final String GENERAL = "GENERAL";
        public static final String ITEM = "ITEM";
        public static final String BANNER = "BANNER_SCROLL";
        public static final String BEEFRIEND = "CUPID";
        public static final String JOB = "JOB";
        public static final String STATUS = "STATUS";
        public static final String DOC = "DOC";
    }

    /**
     * Every code here is distinct and lies between 1008 and 1047, with 1016 to 1019 unused.
     * Results are told apart only by this number, so a new code must not repeat one of these
     * values. Keeping them within 16 bits meets the limit that the AndroidX fragment result API
     * places on request codes.
     */
    public static class REQUEST_CODE {
        public static final int REQUEST_INPUT_VOUCHER_CODE = 1038;
        public static final int WRITE_REVIEW = 1040;
        public static final int EDIT_ADDRESS = 1041;
        public static final int REQUEST_ADD_VARIATIONS = 1029;
        public static final int REQUEST_LEFT_MENU_CREATE_NEW_ACCOUNT_CODE = 1028;
        public static final int REQUEST_LEFT_MENU_LOGIN_CODE = 1027;
        public static final int REQUEST_APP_PERMISSION_CODE = 1026;
        public static final int ADD_OTHER_PHONE_NUMBERS = 1045;
        public static final int ADD_OTHER_EMAILS = 1044;
        public static final int LOGIN_POST_PRODUCT = 1023;
        public static final int LOGIN_CHAT_FROM_MATCH_LIST = 1025;
        public static final int LOGIN_CHAT_FROM_MATCH_DIALOG = 1024;
        public static final int POST_PRODUCT = 1031;
        public static final int LOGIN_VIEW_SALARY = 1030;
        public static final int VNPT_EPAY_REQUEST_PAYMENT = 1033;
        public static final int VN_PAY_REQUEST_PAYMENT = 1032;
        public static final int PAYPAL_REQUEST_PAYMENT = 1034;
        public static final int LOGIN_BEECOIN = 1036;
        public static final int BUY_NOW_BACK_TO_SHOPPING_CART = 1035;
        public static final int LOGIN_COMMENT_LIVE_STREAM = 1037;
        public static final int LOGIN_BUY_WITH_SMART_PAYPAL = 1043;
        public static final int MOMO_REQUEST_PAYMENT = 1042;
        public static final int LOGIN_BOOK_SERVICE = 1039;
        public static final int PERMISSION_REQUEST_CONTACT = 1022;
        public static final int LOGIN_PHONE = 1021;
        public static final int CHANGE_LANGUAGE = 1046;
        public static final int OPEN_NOTIFICATION = 1020;
        public static final int LOGIN_FOLLOW = 1015;
        public static final int PRODUCT_ORDER = 1014;
        public static final int LOGIN_APPLY_JOB = 1013;
        public static final int DELIVERY_INFO = 1011;
        public static final int LOGIN_CHAT = 1010;
        public static final int LOGIN_EMAIL = 1012;
        public static final int LOGIN_BUYNOW = 1009;
        public static final int LOGIN_ADD_TO_CART = 1008;
        public static final int REQUEST_SELECT_PROMO_CART = 1047;
    }

    /**
     * Profile option values, two type names, an age range and three arrays that list the options
     * in a fixed order.
     */
    public static class USER {
        public static final String GENDER_TYPE_MALE = "MALE";
        public static final String GENDER_TYPE_FEMALE = "FEMALE";
        public static final String GENDER_TYPE_BOTH = "BOTH";

        /**
         * The YES and NO values here equal the DRINKER_TYPE_ ones below, so a stored YES cannot
         * show which question it answered.
         */
        public static final String SMOKER_TYPE_YES = "YES";
        public static final String SMOKER_TYPE_NO = "NO";

        public static final String DRINKER_TYPE_YES = "YES";
        public static final String DRINKER_TYPE_SOCIALLY = "SOCIALLY";
        public static final String DRINKER_TYPE_NO = "NO";

        public static final String KEY_IS_WHOLE_SALE = "IS_WHOLE_SALE";

        public static final String TYPE_STORE = "STORE";
        public static final String TYPE_USER_NORMAL = "USER";
        /**
         * Bounds of an age range, 0 and 100. Whether either end is inclusive depends on the
         * caller's comparison.
         */
        public static final int OLD_MIN = 0;
        public static final int OLD_MAX = 100;
        /**
         * The arrays are final only as references, so their elements can still be replaced, and a
         * write to one is seen by every reader. The order sets the indexes, so genderTypes[0] is
         * MALE and genderTypes[2] is BOTH.
         */
        public static final String[] genderTypes = new String[]{GENDER_TYPE_MALE, GENDER_TYPE_FEMALE, GENDER_TYPE_BOTH};
        public static final String[] smokerTypes = new String[]{SMOKER_TYPE_YES, SMOKER_TYPE_NO};
        public static final String[] drinkerTypes = new String[]{DRINKER_TYPE_YES, DRINKER_TYPE_SOCIALLY, DRINKER_TYPE_NO};


    }

    /**
     * The positive values are the HTTP status codes 401, 409, 404 and 406, and the field
     * AUTHENICATION is 401.
     */
    public static class NETWORK_CODE {
        public static final int AUTHENICATION = 401;
        public static final int CONFLICT = 409;
        public static final int NOT_FOUND = 404;
        public static final int NOT_ACCEPTABLE = 406;
        /**
         * The negative values cannot collide with HTTP statuses, which are three-digit positive
         * numbers, so they can be compared against a status code without ambiguity.
         */
        public static final int NO_CONNECTION = -1;
        public static final int UNKNOWN_HOST = -2;
        public static final int TIMEOUT_CONNECTION = -3;
    }

    /**
     * Five policy kinds whose values equal their field names.
     */
    public static class PolicyType {
        public static final String APPLICABLE_VENUE = "APPLICABLE_VENUE";
        public static final String FINE_PRINT = "FINE_PRINT";
        public static final String PAYMENT = "PAYMENT";
        public static final String TERM_OF_SERVICE = "TERM_OF_SERVICE";
        public static final String PRIVACY_POLICY = "PRIVACY_POLICY";
    }

    /**
     * Six delivery states whose values equal their field names; none of them overlap with
     * OrderDeliveryStatus.
     */
    public static class DeliveryStatus {
        public static final String REQUESTED = "REQUESTED";
        public static final String PROCESSING = "PROCESSING";
        public static final String BOARDED = "BOARDED";
        public static final String ACCEPTED = "ACCEPTED";
        public static final String ASSIGNING = "ASSIGNING";
        public static final String COMPLETING = "COMPLETING";
    }

    /**
     * Three deal states whose values equal their field names.
     */
    public static class DealStatus {
        public static final String AVAILABLE = "AVAILABLE";
        public static final String USED = "USED";
        public static final String EXPIRED = "EXPIRED";
    }

    /**
     * PROCESS_PENDING, TO_CONFIRM and PICKUP_PENDING hold IN_CANCEL, TO_SHIP and
     * WAITING_FOR_PICKUP. The eight statuses shared with DeliveryFilterStatus have identical
     * values there, while ORDERED, IN_DELIVERY and REJECTED exist only here.
     */
    public static class OrderStatus {
        public static final String ORDERED = "ORDERED";
        public static final String IN_DELIVERY = "IN_DELIVERY";
        public static final String DELIVERED = "DELIVERED";
        public static final String CANCELLED = "CANCELLED";
        public static final String REJECTED = "REJECTED";
        public static final String PENDING = "PENDING";
        public static final String PROCESS_PENDING = "IN_CANCEL";
        public static final String RETURNED = "RETURNED";
        public static final String TO_CONFIRM = "TO_SHIP";
        public static final String PICKUP_PENDING = "WAITING_FOR_PICKUP";
        public static final String SHIPPED = "SHIPPED";
    }

    /**
     * PRODUCT is the only value here without a counterpart in CollectionItemType; the other four
     * match that class.
     */
    public static class ProductType {
        public static final String PRODUCT = "PRODUCT";
        public static final String DEAL = "DEAL";
        public static final String BUSINESS_PRODUCT = "BUSINESS_PRODUCT";
        public static final String NORMAL_PRODUCT = "NORMAL_PRODUCT";
        public static final String SERVICE = "SERVICE";
    }

    /**
     * Extra names for passing data between screens, in mixed naming styles. A sender and its
     * receiver must use the same field, because several values differ from their field names.
     */
    public static class IntentKey {
        public static final String CHANGED_LANG_KEY = "CHANGED_LANG_KEY";

        public static final String OrderId = "OrderId";
        public static final String VoucherCode = "VoucherCode";
        public static final String OrderType = "OrderType";
        public static final String OrderInfo = "OrderInfo";
        public static final String MEMBERSHIP_LEVEL = "MembershipLevel";
        public static final String MEMBERSHIP_LIST = "MembershipList";
        public static final String PaymentOnline = "PaymentOnline";
        public static final String PaymentOnlineVisa = "PaymentOnlineVisa";
        /**
         * Inside IntentKey, the simple name OrderStatus refers to this String field rather than to
         * the Constants.OrderStatus class, because Java prefers a variable over a type. Code
         * written here must qualify the class as Constants.OrderStatus.
         */
        public static final String OrderStatus = "OrderStatus";
        public static final String PrpductionBCoin = "PrpductionBCoin";
        public static final String Detail_Title = "Detail_Title";
        public static final String Detail_Type = "Detail_Type";
        public static final String Detail_Id = "Detail_Id";
        public static final String Detail_ShopId = "Detail_ShopId";
        public static final String Detail_ItemId = "Detail_ItemId";
        public static final String Detail_VariationModeId = "Detail_VariationModeId";
        public static final String Variations = "Variations";
        public static final String Variations_default = "Variations_default";
        public static final String Variation_quantity = "Variation_quantity";
        public static final String Variation_orgPrice = "Variation_orgPrice";
        public static final String Variation_newPrice = "Variation_newPrice";
        public static final String Variation_discount = "Variation_discount";
        public static final String StoreType = "StoreType";
        public static final String MarketProduct = "MarketProduct";
        public static final String ShippingPlan = "ShippingPlan";
        public static final String From = "From";
        public static final String ClickFromChatRoom = "ClickFromChatRoom";
        public static final String RewardCode = "RewardCode";
        public static final String CouponAmount = "CouponAmount";
        public static final String ListItemIdInCart = "ListItemIdInCart";
        public static final String CityName = "CityName";
        public static final String SearchFull = "SearchFull";
        public static final String Search_Category = "Search_Category";
        public static final String Search_CategoryType = "Search_CategoryType";
        public static final String Search_Keyword = "Search_Keyword";
        public static final String Search_IsHot = "Search_IsHot";
        public static final String Search_MarketType = "Search_MarketType";
        public static final String Search_StoreType = "Search_StoreType";
        public static final String NotificationData = "NotificationData";
        public static final String NotificationData_Marketing = "NotificationData_Marketing";
        public static final String ChangeLanguage = "ChangeLanguage";
        public static final String KeyBadge = "KeyBadge";
        public static final String UserId = "UserId";
        public static final String IsActiveReward = "IsActiveReward";
        public static final String WebviewUrl = "WebviewUrl";
        /**
         * ItemService holds ITEM_SERVICE, not a value in the CamelCase style of its name.
         */
        public static final String ItemService = "ITEM_SERVICE";
        public static final String CreatedPage = "CreatedPage";
        public static final String Search_Location = "Search_Location";
        public static final String ProductDetailInformation = "ProductDetailInformation";
        /**
         * NotifyId holds NotificationId, so readers keyed on the field name text will not find it.
         */
        public static final String NotifyId = "NotificationId";
        public static final String PREVENT_BACK_RETURN_RESULT = "PREVENT_BACK_RETURN_RESULT";
        public static final String CUSTOMER_ID = "CUSTOMER_ID";
        public static final String ADDRESS_DATA = "ADDRESS_DATA";
        public static final String PARTNER_STATUS = "PARTNER_STATUS";
        public static final String PARTNER_PROFILE = "PARTNER_PROFILE";
        public static final String BOOKING_ID = "BOOKING_ID";
        public static final String SERVICE_ID = "SERVICE_ID";
        public static final String ADDRESS_FULL_DATA = "ADDRESS_FULL_DATA";
        public static final String PARTNER_CODE = "PARTNER_CODE";
        public static final String SHOW_SUCCESS_TOAST = "SHOW_SUCCESS_TOAST";
        public static final String TITLE = "TITLE";
        public static final String SERVICE_CART_ITEM = "SERVICE_CART_ITEM";
        public static final String RESULT_CODE = "RESULT_CODE";
        public static final String PLACE_DETAIL = "PLACE_DETAIL";
        public static final String BRANCH = "BRANCH";
        public static final String BRANCH_ID = "BRANCH_ID";
        public static final String SERVICE_CHECKOUT_RESPONSE = "SERVICE_CHECKOUT_RESPONSE";
        public static final String BUY_LINK_QUICK_CHECKOUT = "BUY_LINK_QUICK_CHECKOUT";
        public static final String BUY_LINK_QUICK_CHECKOUT_ERROR = "BUY_LINK_QUICK_CHECKOUT_ERROR";
        public static final String CART_ITEM = "CART_ITEM";
        public static final String REWARD = "REWARD";
        public static final String ORDER_DETAIL = "ORDER_DETAIL";
        public static final String NAVIGATE_TO_HOME = "NAVIGATE_TO_HOME";
        public static final String NAVIGATE_TO_PARTNER_WITHOUT_DELAY = "NAVIGATE_TO_PARTNER_WITHOUT_DELAY";
        public static final String NAVIGATE_TO_PARTNER = "NAVIGATE_TO_PARTNER";
        public static final String NAVIGATE_TO_USER_TAB = "NAVIGATE_TO_USER_TAB";
        /**
         * These two values drop the _TAB suffix that both field names carry.
         */
        public static final String NAVIGATE_TO_SHOPPING_CART_TAB = "NAVIGATE_TO_SHOPPING_CART";
        public static final String NAVIGATE_TO_PRODUCT_TAB = "NAVIGATE_TO_PRODUCT";
        public static final String MY_ADDRESS = "MY_ADDRESS";
        /**
         * DELIVERY_SELECTED holds DELIVERY_INFO, the same text as the name of an int in
         * REQUEST_CODE, though the two never mix since one is a key and the other a number.
         */
        public static final String DELIVERY_SELECTED = "DELIVERY_INFO";
        public static final String DELIVERY_SELECTED_POSITION = "DELIVERY_SELECTED_POSITION";
        /**
         * The value is SHOW_UPDATE_WARNING, shorter than the field name.
         */
        public static final String SHOW_WARNING_UPDATE_LINK_TO_NEW_APP = "SHOW_UPDATE_WARNING";
        public static final String TO_DATE = "TO_DATE";
        public static final String FROM_DATE = "FROM_DATE";
        public static final String BC_ORDER_ID = "BC_ORDER_ID";
        public static final String CUSTOMER_FROM_PARTNER = "CUSTOMER_FROM_PARTNER";
        public static final String SHIPPING_PROVIDER = "SHIPPING_PROVIDER";
        public static final String PRODUCT_CHECKOUT_RESPONSE = "PRODUCT_CHECKOUT_RESPONSE";
        public static final String CUSTOMER_PROFILE = "CUSTOMER_PROFILE";
        public static final String PARTNER_CUSTOMER_ADDRESSES = "PARTNER_CUSTOMER_ADDRESSES";
        public static final String PARTNER_CUSTOMER_PROFILE = "PARTNER_CUSTOMER_PROFILE";
        public static final String MODEL_ID = "MODEL_ID";
        public static final String BUY_NOW_ITEMS = "BUY_NOW_ITEMS";
        public static final String DELIVERY_CHECKOUT_INFO = "DELIVERY_CHECKOUT_INFO";
        public static final String DELIVERY_METHOD_SELECTED_DATA = "DELIVERY_METHOD_SELECTED_DATA";
        public static final String SELECTED_LOCATION = "SELECTED_LOCATION";
        public static final String SELECTED_DATE = "SELECTED_DATE";
        public static final String SELECTED_TIME_SLOT = "SELECTED_TIME_SLOT";
        public static final String SERVICE_ACTION_TYPE = "SERVICE_ACTION_TYPE";
        /**
         * PRODUCT_SERVICE_TYPE holds PRODUCT_SERVICE_VIEW_TYPE, which adds VIEW to the field name.
         */
        public static final String PRODUCT_SERVICE_TYPE = "PRODUCT_SERVICE_VIEW_TYPE";
        public static final String SELECTED_DATA = "SELECTED_DATA";
        public static final String IS_FROM_PARTNER = "IS_FROM_PARTNER";
        public static final String PLATFORM = "PLATFORM";
        public static final String VIDEO_URL = "VIDEO_URL";
        public static final String EDIT_ADDRESS_TYPE = "EDIT_ADDRESS_TYPE";
        public static final String ITEM_ID = "ITEM_ID";
        public static final String DETAIL_DATA = "DETAIL_DATA";
        public static final String DISCOUNT_CODES = "DISCOUNT_CODES";
        public static final String BXGY_SELECTED_PROMOTION = "BXGY_SELECTED_PROMOTION";
        public static final String JUST_VIEW_PROMOTION = "JUST_VIEW_PROMOTION";
        public static final String PAYPAL_ORDER_ID = "PAYPAL_ORDER_ID";
        public static final String PAYMENT_METHOD = "PAYMENT_METHOD";
        public static final String COLLECTION_ID = "COLLECTION_ID";
        public static final String COUNTRY_CODE = "COUNTRY_CODE";
        /**
         * DEEPLINK_URL holds REDIRECTED_URL.
         */
        public static final String DEEPLINK_URL = "REDIRECTED_URL";
        public static final String FROM_PRODUCT_DETAIL = "FROM_PRODUCT_DETAIL";
        public static final String CART_ITEM_PROMOTION = "CART_ITEM_PROMOTION";
        public static final String BXGY_EDIT_ACTION = "BXGY_EDIT_ACTION";
        public static final String SELECTED_ORDER_FILTER_DATE = "SELECTED_ORDER_FILTER_DATE";
        public static final String DEBT_CREATED_DATE_FILTER = "DEBT_CREATED_DATE_FILTER";
        public static final String DEBT_FILTER_IS_FILTERED = "DEBT_FILTER_IS_FILTERED";
        public static final String PARTNER_ORDER_FILTER_PARAMS = "PARTNER_ORDER_FILTER_PARAMS";
        public static final String PROMO_IDS_PROMOTION = "PROMO_IDS_PROMOTION";
        public static final String OTHER_PHONE_NUMBERS = "OTHER_PHONE_NUMBERS";
        public static final String OTHER_EMAILS = "OTHER_EMAILS";
        public static final String OTHER_PHONE_NUMBER = "OTHER_PHONE_NUMBER";

    }

    /**
     * Folder names and entry keys. BXGY_SELECTED_PROMOTION, STORE_PAYMENT_SETTINGS and CUSTOMER_ID
     * hold the same values as the fields of those names in IntentKey and PrefKey, so the class
     * name, not the value, says which store a key belongs to.
     */
    public static class Cache {
        public static final String PARTNER_COOKIE_EXPIRY_TIME = "PARTNER_COOKIE_EXPIRY_TIME";
        public static final String PARTNER_REF_CODE = "PARTNER_REF_CODE";
        public static final String PARTNER_SETTINGS = "PARTNER_SETTINGS";
        public static final String PARTNER_USER_CART = "PARTNER_USER_CART";
        public static final String BXGY_SELECTED_PROMOTION = "BXGY_SELECTED_PROMOTION";
        public static final String SHOP_LOGO = "SHOP_LOGO";
        public static final String STORE_PAYMENT_SETTINGS = "STORE_PAYMENT_SETTINGS";

        /**
         * Folder and file names in mixed styles; GoSellCache_Language holds the value without its
         * underscore.
         */
        public static final String SOCIAL_CACHE_FOLDER = "SocialCache";
        public static final String GoSellCache_Language = "GoSellCacheLanguage";
        public static final String SHORTCUT = "Shortcut";
        public static final String ContactList = "ContactList";
        public static final String ContactListCount = "ContactListCount";


        public static final String MARKET_CACHE_FOLDER = "MarketCache";
        public static final String GO_SELL_CACHE_FOLDER = "GoSellCache";
        public static final String MarketCacheFile_MainDeal = "MarketCacheFile_MainDeal";
        public static final String MarketCacheFile_MainProduct = "MarketCacheFile_MainProduct";
        /**
         * This value equals FragmentName.MarketCategoryLV2. The two Category_LV1 fields below hold
         * values that contain LV2, so go by the value, not the name.
         */
        public static final String MarketCacheFile_Category_LV2 = "MarketCategoryLV2";
        public static final String MarketCacheFile_Category_All = "MarketCategoryAll";
        public static final String MarketCacheFile_Category_LV1_Product = "MarketCategoryLV2_Product";
        public static final String MarketCacheFile_Category_LV1_Deal = "MarketCategoryLV2_Deal";
        public static final String MarketCacheFile_Category_DateSaved = "CategoryDateSaved";

        public static final String MarketCacheFile_MyDealOrder = "MyDealOrder";
        public static final String MarketCacheFile_MyProductOrder = "MyProductOrder";

        public static final String GeneralCache_All_Countries_Cities = "GeneralCache_All_Countries_Cities";
        public static final String CUSTOMER_ID = "CUSTOMER_ID";

        public static final String FIVE_CITIES = "FIVE_CITIES";
        /**
         * The trailing underscore is part of the value, unlike FIVE_CITIES and ALL_BRANCHES beside
         * it.
         */
        public static final String ALL_CITIES = "ALL_CITIES_";
        public static final String ALL_BRANCHES = "ALL_BRANCHES";
    }

    /**
     * Fragment names in CamelCase whose values equal their field names; MarketCategoryLV2 shares
     * its value with a Cache entry.
     */
    public static class FragmentName {
        public final static String MarketCategoryLV2 = "MarketCategoryLV2";
        public final static String MarketDealCategoryLV2 = "MarketDealCategoryLV2";
        public final static String MarketPromotionCategoryLV2 = "MarketPromotionCategoryLV2";
        public final static String MarketListSpotlight = "MarketListSpotlight";
        public final static String MarketListNewOpening = "MarketListNewOpening";
    }

    /**
     * Mixes lowercase key names with default values. DEFAULT_LANGUAGE equals LanguageCode.VIETNAM.
     */
    public static class Location {
        public static final String LANGUAGE_ISO = "language_iso";
        public static final String LANGUAGE = "language";
        /**
         * Begins with the DEFAULT_COUNTRY_VN value, then a hyphen and a subdivision part.
         */
        public static final String DEFAULT_CITY = "VN-SG";
        public static final String DEFAULT_COUNTRY_VN = "VN";
        public static final String CITY = "city";
        public static final String COUNTRY = "country";
        public static final String DEFAULT_LANGUAGE = "vi";
    }

    /**
     * Lowercase snake_case keys, each value starting with key_.
     */
    public static class GOSELL_USER {
        public static final String KEY_USER_ID = "key_uer_id";
        public static final String KEY_JOB_SEARCH_CATEGORY = "key_job_search_category";
        public static final String KEY_JOB_SEARCH_LOCATION = "key_job_search_location";
        public static final String KEY_CHECK_REGISTER_ALREADY = "key_check_register_already";
    }

    /**
     * Uppercase and CamelCase keys. USER_CURRENCY_CODE holds USER_CURRENCY,
     * MAP_DYNAMIC_RESOURCE_STRING_DATE holds a value starting with LIST_, and HIDE_FILTER_MENU
     * holds HideFilterMenu. STORE_PAYMENT_SETTINGS holds the same value as
     * Cache.STORE_PAYMENT_SETTINGS.
     */
    public static class PrefKey {
        public static final String MOBILE_CONFIGS = "MOBILE_CONFIGS";
        public static final String STORE_CURRENCIES = "STORE_CURRENCIES";
        public static final String STORE_BASE_CURRENCY_SYMBOL = "STORE_BASE_CURRENCY_SYMBOL";
        public static final String STORE_BASE_CURRENCY_CODE = "STORE_BASE_CURRENCY_CODE";
        public static final String STORE_CONTACT_CHANNELS = "STORE_CONTACT_CHANNELS";
        public static final String STORE_MENU_ID = "STORE_MENU_ID";
        public static final String STORE_INFO = "STORE_INFO";
        public static final String STORE_SELF_DELIVERY = "STORE_SELF_DELIVERY";
        public static final String STORE_PAYMENT_SETTINGS = "STORE_PAYMENT_SETTINGS";
        public static final String STORE_COUNTRY_CODE = "STORE_COUNTRY_CODE";
        public static final String USER_CURRENCY_CODE = "USER_CURRENCY";


        public static final String MAP_DYNAMIC_RESOURCE_STRING_DATE = "LIST_DYNAMIC_RESOURCE_STRING_DATE";
        public static final String SEE_MORE = "SEE_MORE";
        public static final String CategoryFirstLaunch = "CategoryFirstLaunch";
        public static final String HIDE_FILTER_MENU = "HideFilterMenu";
        public static final String CategoryItemSortProduct = "CategoryItemSortProduct";
        public static final String CategoryItemSortDeal = "CategoryItemSortDeal";
        public static final String KEY_IS_START_FIRST_LAUNCHING_GET_ECOMMERCE = "key_is_start_first_launching_get_ecommerce";
        public static final String KEY_IS_START_FIRST_LAUNCHING_GET_JOB = "key_is_start_first_launching_get_job";
        public static final String NOTIFICATION_COUNT = "NotificationCount";
        public static final String ALREADY_OPEN_GUEST_CHECKOUT_DIALOG = "ALREADY_OPEN_GUEST_CHECKOUT_DIALOG";
        public static final String ALREADY_FORCE_LOGOUT = "ALREADY_FORCE_LOGOUT";

        public static final String SEARCH_RESULT_VIEW_TYPE = "SEARCH_RESULT_VIEW_TYPE";
        public static final String SEARCH_SUGGESTION_VIEW_TYPE = "SEARCH_SUGGESTION_VIEW_TYPE";
        public static final String USER_CHANGED_LANGUAGE = "USER_CHANGED_LANGUAGE";
    }

    /**
     * One reference type name; its value equals the field name.
     */
    public static class DebtRefIdType {
        public static final String ORDER = "ORDER";
    }
}
