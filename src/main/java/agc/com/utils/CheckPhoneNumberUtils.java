/*
 * Normalizes and validates phone numbers. The two resolve methods share the same steps: they
 * reject empty input, pass codes starting with '+', '*' or '#' through with spaces removed, and
 * otherwise add a '+'-led country code and drop one leading zero. They differ only in whether the
 * code is wrapped in parentheses; isValidPhoneNumber defers to libphonenumber.
 */
package agc.com.utils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class CheckPhoneNumberUtils {

    /**
     * Treats null, blank text and the exact strings "null" and "none" as empty; those two words
     * are matched case-sensitively and without trimming.
     */
    public static boolean isEmpty(String text) {
        return (text == null || "".equals(text.trim()) || "null".equals(text) || "none".equals(text));
    }

    /**
     * Example: ("84", "0912 345 678") gives "+84912345678"; a number starting with any other
     * character, such as a letter or '(', gives an empty string.
     */
    public static String resolvePhoneNumber(String countryCode, String phoneNumber) {

        if (isEmpty(phoneNumber) || countryCode == null)
            return "";

        char headChar = phoneNumber.charAt(0);
        if ('+' == headChar || '*' == headChar || '#' == headChar) {  // USSD codes
            return phoneNumber.replace(" ", "");
        }

        // Remove starting 0 if any
        if (headChar >= '0' && headChar <= '9') {
            String fmt = "%s%s";
            if (!countryCode.startsWith("+")) {
                countryCode = "+" + countryCode;
            }

            // Only one leading zero is removed, so a number starting with "00" keeps its second
            // zero.
            if (headChar == '0') {
                phoneNumber = phoneNumber.substring(1);
            }

            // Spaces are removed after formatting, so spaces in the country code are dropped too,
            // while other characters such as '-' stay.
            phoneNumber = String.format(fmt, countryCode, phoneNumber).replace(" ", "");
        } else {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    /**
     * Same steps as resolvePhoneNumber, but ("84", "0912345678") gives "(+84)912345678".
     */
    public static String resolvePhoneNumberEx(String countryCode, String phoneNumber) {

        if (isEmpty(phoneNumber) || countryCode == null)
            return "";

        char headChar = phoneNumber.charAt(0);
        if ('+' == headChar || '*' == headChar || '#' == headChar) {  // USSD codes
            return phoneNumber.replace(" ", "");
        }

        // Remove starting 0 if any
        if (headChar >= '0' && headChar <= '9') {
            String fmt = "(%s)%s";
            if (!countryCode.startsWith("+")) {
                countryCode = "+" + countryCode;
            }

            if (headChar == '0') {
                phoneNumber = phoneNumber.substring(1);
            }

            phoneNumber = String.format(fmt, countryCode, phoneNumber).replace(" ", "");
        } else {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    /**
     * Use google library to validate phone number
     */
    public static boolean isValidPhoneNumber(String sCountryCode, String sPhoneNumber) {
        // Starts false so that a parse failure is reported as invalid.
        boolean blnValid = false;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // sCountryCode is passed to libphonenumber as the default region, which it uses when
            // the number has no leading '+'; unparsable input is printed to stderr.
            Phonenumber.PhoneNumber oNumberProto = phoneUtil.parse(sPhoneNumber, sCountryCode);
            blnValid = phoneUtil.isValidNumber(oNumberProto);
        } catch (NumberParseException ex) {
            System.err.println("CheckPhoneNumberUtils | sCountryCode = " + sCountryCode + " | sPhoneNumber = " + sPhoneNumber + " | Error = " + ex.toString());
        }

        return blnValid;
    }
}
