/*
 * Wraps a REST response and, when it has a body, parses that body as a JSON object to read the
 * optional reference and id strings.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class BCTokenReferenceResponse extends BaseResponse {
    private String reference;
    private String id;

    protected BCTokenReferenceResponse(BCRestResponse response) throws JSONException {
        super(response);

        // A null body skips parsing, so both getters then return null; a present body that is not
        // a JSON object makes the constructor throw JSONException.
        if (response.getResponseBody() != null) {
            JSONObject jsonObject = new JSONObject(response.getResponseBody());
            if (!jsonObject.isNull("reference")) {
                this.reference = jsonObject.getString("reference");
            }
            if (!jsonObject.isNull("id")) {
                this.id = jsonObject.getString("id");
            }
        }
    }

    protected final String getReference() {
        return reference;
    }

    public final String getId() {
        return id;
    }
}
