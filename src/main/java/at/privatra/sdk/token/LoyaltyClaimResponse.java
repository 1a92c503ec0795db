/*
 * Reads the claim token from the JSON body of a REST response.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class LoyaltyClaimResponse  {
  protected String claimToken;

  /**
   * claimToken stays null when the body is null or claim_token is missing or JSON null; a body
   * that is not a JSON object throws JSONException.
   */
  protected LoyaltyClaimResponse(BCRestResponse response) throws JSONException {
    if(response.getResponseBody() != null) {
      JSONObject json = new JSONObject(response.getResponseBody());
      if(!json.isNull("claim_token")) {
        claimToken = json.getString("claim_token");
      }
    }
  }

    protected final String getClaimToken() {
        return claimToken;
    }
}
