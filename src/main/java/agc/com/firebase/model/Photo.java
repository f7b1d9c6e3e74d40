/*
 * Mutable holder carried through a photo upload; status starts at 0, the uploaded value, so a
 * failed upload must set 1 explicitly.
 */
package agc.com.firebase.model;

/**
 * A photo to send in a chat. Before the upload url is the local file path, after it the uploaded
 * image's URL. status is the upload result: 0 uploaded, 1 failed.
 */
public class Photo {

    private String url;

    private int status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
