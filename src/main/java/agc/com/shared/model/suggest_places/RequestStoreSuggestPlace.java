/*
 * Immutable Gson request body. The constructor is its only writer, and it has no getters.
 */
package agc.com.shared.model.suggest_places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the place suggestion search: the typed text, the country to search in and the kind of
 * place, e.g. "ADDRESS".
 */
public class RequestStoreSuggestPlace {
    @SerializedName("input")
    @Expose
    private String input;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    @SerializedName("mode")
    @Expose
    private String mode;

    /**
     * Arguments are stored as given and not checked; under Gson's default settings a null one is
     * left out of the JSON.
     */
    public RequestStoreSuggestPlace(String input, String countryCode, String mode) {
        this.input = input;
        this.countryCode = countryCode;
        this.mode = mode;
    }
}
