/*
 * Parses a REST response body as JSON into three optional retailer display fields and packs them
 * into a BCRetailer. A field stays null when its key is missing or JSON null.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class RetailerResponse extends BaseResponse {
	private String backgroundColor;
	private String logoUrl;
	private String displayName;

	protected RetailerResponse(BCRestResponse response) throws JSONException {
		super(response);

		// With no body, every field stays null, and createRetailer still builds a retailer from
		// the nulls.
		if (response.getResponseBody() != null) {
			JSONObject responseJson = new JSONObject(response.getResponseBody());
			if (!responseJson.isNull("background_color"))
				this.backgroundColor = responseJson.getString("background_color");
			if (!responseJson.isNull("logo_url"))
				this.logoUrl = responseJson.getString("logo_url");
			if (!responseJson.isNull("display_name"))
				this.displayName = responseJson.getString("display_name");
		}
	}

	protected final BCRetailer createRetailer() {
		return new BCRetailer(this.backgroundColor, this.logoUrl, this.displayName);
	}
}
