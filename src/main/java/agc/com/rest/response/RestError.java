/*
 * Mutable error holder filled through its setters; an unset code reads 0, the same value a
 * transport failure may carry, and headerInfo stays null when no response headers were recorded.
 */
package agc.com.rest.response;

import java.util.List;
import java.util.Map;

/**
 * Error of a REST call: the HTTP code (0 or -1 for a transport failure), the message or raw error
 * body, and the response headers when there were any.
 */
public class RestError {

    private int code;

    private String message;

    /**
     * Maps each header name to all of its values, since a header may repeat.
     */
    private Map<String, List<String>> headerInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, List<String>> getHeaderInfo() {
        return headerInfo;
    }

    public void setHeaderInfo(Map<String, List<String>> headerInfo) {
        this.headerInfo = headerInfo;
    }
}
