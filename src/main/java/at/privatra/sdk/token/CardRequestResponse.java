package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads card_request_token from the response body; it stays null when the body or the field is
 * missing.
 */
final class CardRequestResponse {
    protected String cardRequestToken;

    protected CardRequestResponse(BCRestResponse bCRestResponse) throws JSONException {
        if (bCRestResponse.getResponseBody() != null) {
            JSONObject jSONObject = new JSONObject(bCRestResponse.getResponseBody());
            if (!jSONObject.isNull("card_request_token")) {
                this.cardRequestToken = jSONObject.getString("card_request_token");
            }
        }
    }

    protected final String getCardRequestToken() {
        return cardRequestToken;
    }
}
