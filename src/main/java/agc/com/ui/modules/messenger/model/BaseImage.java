/*
 * Base for image models read by Gson: it holds the pixel size from the width and height JSON
 * fields, and subclasses supply the URL.
 */
package agc.com.ui.modules.messenger.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class BaseImage {

    @Expose
    @SerializedName("width")
    protected int mWidth;

    @Expose
    @SerializedName("height")
    protected int mHeight;

    public abstract String getUrl();

    public int getWidth() {
        // A missing or zero width reads as 700; getHeight applies the same rule with 350.
        return (mWidth == 0) ? 700 : mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return (mHeight == 0) ? 350 : mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }
}
