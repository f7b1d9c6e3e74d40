/*
 * Wraps one recent search keyword: callers build it through the constructor before saving it. The
 * class has no no-argument constructor, so Gson fills the field without calling one when the cache
 * is read back.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A keyword the user searched for, kept in the market cache as recent searches.
 */
public class SearchHashTag {

    @SerializedName("hashTag")
    @Expose
    private String hashTag;

    public SearchHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getHashTag() {
        return hashTag;
    }
}
