/*
 * Holds the keyword suggestions returned for the text being typed; each suggestion is a keyword
 * with an optional category id.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Keywords suggested while the user types a search.
 */
public class SearchSuggestionModel {

    /**
     * Null, not an empty list, when the response has no keywords key.
     */
    @SerializedName("keywords")
    @Expose
    private List<Keyword> keywords;

    public List<Keyword> getKeywords() {
        return keywords;
    }

    /**
     * A suggested keyword, with the category it was found in (null or 0 for none).
     */
    public static class Keyword {

        @SerializedName("keyword")
        @Expose
        private String keyword;

        /**
         * Boxed, so unboxing a missing category throws NullPointerException. Check for null, or
         * compare with equals, before use.
         */
        @SerializedName("categoryId")
        @Expose
        private Long categoryId;

        public String getKeyword() {
            return keyword;
        }

        public Long getCategoryId() {
            return categoryId;
        }
    }
}
