/*
 * Extracts card_request_token from a REST response body. The token stays null when the body is
 * null or the key is absent or JSON null, and a body that is not a JSON object makes the
 * constructor throw JSONException.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class CardRequestResponse {
    protected String cardRequestToken;

    protected CardRequestResponse(BCRestResponse response) throws JSONException {
        if (response.getResponseBody() != null) {
            JSONObject responseJson = new JSONObject(response.getResponseBody());
            if (!responseJson.isNull("card_request_token")) {
                this.cardRequestToken = responseJson.getString("card_request_token");
            }
        }
    }

    protected final String getCardRequestToken() {
        return cardRequestToken;
    }
}
