/*
 * Carries one string set in the constructor, with no setter. Subscribers read it through
 * getLanguage, and nothing here checks it for null.
 */
package agc.com.ui.modules.messenger.model.event;

/**
 * Posted when the app language changed (or its strings were downloaded again); language is the
 * language key, empty when none was picked.
 */
public class ChangeLanguageEvent {
    private String language;

    public ChangeLanguageEvent(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
