/*
 * A lazily created singleton for reading and switching the app language. Reads go through
 * LanguageHelper against the application instance. Writes store the code in the social cache under
 * the same "language" key that LanguageHelper reads, and then apply it to the application's
 * resources.
 */
package agc.com.utils;

import agc.com.GoSellApplication;
import agc.com.ui.general.cache.GoSellCacheHelper;

/**
 * The app language (Android code, e.g. "vi"): setLanguage keeps it for the next start and switches
 * the running app to it.
 */
public class LocaleUtil {

    private static LocaleUtil instance;

    public static synchronized LocaleUtil init() {
        if (instance == null) {
            instance = new LocaleUtil();
        }
        return instance;
    }

    public String getLanguage() {
        return LanguageHelper.getLanguage(GoSellApplication.getInstance());
    }

    public void setLanguage(String language) {
        // The code is stored before it is applied, so the attach on the next start reads the new
        // language.
        GoSellCacheHelper.getSocialCache().putString("language", language);
        LanguageHelper.onAttach(GoSellApplication.getInstance(), language);
    }

    public boolean isMyanmarLanguage() {
        // The comparison ignores case, so a stored "MY" also counts.
        return "my".equalsIgnoreCase(getLanguage());
    }
}
