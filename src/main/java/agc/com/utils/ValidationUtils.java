/*
 * Stateless input checks. Most return a boolean, and validateDisplayName returns one of three int
 * codes that the caller branches on. Every check rejects null; the email, phone, URL and
 * display-name checks trim surrounding spaces first, while the password length counts them.
 */
package agc.com.utils;

import android.util.Patterns;

/**
 * Checks of what the user types in the login, sign-up, address and link forms.
 */
public class ValidationUtils {

    public static final int DISPLAY_NAME_VALID = 0;
    public static final int DISPLAY_NAME_EMPTY = 1;
    public static final int DISPLAY_NAME_TOO_LONG = 2;

    private static final int PASSWORD_MIN_LENGTH = 8;
    private static final int DISPLAY_NAME_MAX_LENGTH = 100;

    public static boolean isValidEmail(String email) {
        // A value made only of spaces passes isEmpty but fails the pattern once it is trimmed.
        return !StringUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * 8 to 15 digits, with an optional leading "+".
     */
    public static boolean isValidPhone(String phone) {
        // "+12345678" passes with 8 digits; spaces, dashes or brackets inside the number make it
        // fail.
        return phone != null && phone.trim().matches("\\+?\\d{8,15}");
    }

    public static boolean validatePassword(String password) {
        // Length counts every character, including spaces: "1234567 " has 8 characters and passes.
        return password != null && password.length() >= PASSWORD_MIN_LENGTH;
    }

    /**
     * The activation code is a number.
     */
    public static boolean validateCode(String code) {
        // A null or empty code fails, and only the ASCII digits 0 to 9 are accepted.
        return StringUtils.isNumeric(code);
    }

    /**
     * DISPLAY_NAME_VALID, DISPLAY_NAME_EMPTY or DISPLAY_NAME_TOO_LONG.
     */
    public static int validateDisplayName(String name) {
        if (name == null || name.trim().isEmpty()) return DISPLAY_NAME_EMPTY;
        // Length is measured after trimming: 100 characters is valid, and 101 is too long.
        if (name.trim().length() > DISPLAY_NAME_MAX_LENGTH) return DISPLAY_NAME_TOO_LONG;
        return DISPLAY_NAME_VALID;
    }

    public static boolean isValidUrl(String url) {
        return !StringUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }
}
