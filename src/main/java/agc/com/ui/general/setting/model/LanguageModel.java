/*
 * Holds one name and code pair, set once by the constructor and read back only through the two
 * getters.
 */
package agc.com.ui.general.setting.model;

/**
 * A language the app can switch to: its display name and its Android language code.
 */
public class LanguageModel {
    private String name;
    private String code;

    public LanguageModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
