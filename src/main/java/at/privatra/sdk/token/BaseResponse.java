/*
 * Base for REST responses that may carry a jwt, read from the X-JWT header or else from the jwt
 * field of the JSON body.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

abstract class BaseResponse
{
    private String jwt;

    protected BaseResponse(BCRestResponse response) throws JSONException
    {
        // check the header for the jwt first; if there is none, check body
        List<String> tokenHeader = response.getResponseHeaderEntry("X-JWT");

        // When the header is present it wins, only its first value is used, and the body is not
        // parsed here.
        if (tokenHeader != null) {
            jwt = tokenHeader.get(0);
        } else if (response.getResponseBody() != null) {
            JSONObject jsonObject = new JSONObject(response.getResponseBody());

            if (!jsonObject.isNull("jwt")) {
                this.jwt = jsonObject.getString("jwt");
            }
        }
    }

    protected final String getJwt()
    {
        return this.jwt;
    }
}
