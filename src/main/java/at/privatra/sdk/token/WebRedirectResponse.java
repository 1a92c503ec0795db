/*
 * Parses a redirect response. BaseResponse extracts the jwt, and then the optional url field is
 * read from the JSON body, staying null when it is missing or JSON null.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class WebRedirectResponse extends BaseResponse
{
    private String url;

    protected WebRedirectResponse(BCRestResponse response) throws JSONException
    {
        super(response);

        // A null body leaves url null.
        if (response.getResponseBody() != null) {
            JSONObject jsonObject = new JSONObject(response.getResponseBody());

            if (!jsonObject.isNull("url")) {
                this.url = jsonObject.getString("url");
            }

            if (!jsonObject.isNull("target")) {
                jsonObject.getString("target");
            }
        }
    }

    protected final String getUrl()
    {
        return url;
    }
}
