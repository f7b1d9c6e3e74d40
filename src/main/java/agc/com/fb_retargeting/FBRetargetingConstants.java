/*
 * Currency and content-type strings used when logging Facebook retargeting events.
 */
package agc.com.fb_retargeting;

public class FBRetargetingConstants {

    public static final String CURRENCY_VND = "VND";
    public static final String CONTENT_TYPE_PRODUCT = "product";
}
