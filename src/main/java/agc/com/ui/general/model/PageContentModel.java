/*
 * Gson fills the three string fields from the keys of the same names. Any key the response leaves
 * out stays null, so a reader must check whichever of content or rawContent it needs.
 */
package agc.com.ui.general.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A custom page of the shop. The older page service sends the HTML as content, the theme engine
 * sends title and rawContent.
 */
public class PageContentModel {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("rawContent")
    private String rawContent;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRawContent() {
        return rawContent;
    }
}
