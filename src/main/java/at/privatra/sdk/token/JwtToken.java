/*
 * Splits a JWT string, checks that its header decodes to JSON object text, and wraps the decoded
 * payload JSON in a TokenHeader that getPayload exposes.
 */
package at.privatra.sdk.token;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

final class JwtToken {
    private TokenHeader payload;

    protected JwtToken(String token) throws HeaderFormatException {
        String[] split = token.split("\\.");
        // Exactly three dot-separated parts are required, so a token such as a.b fails here before
        // any decoding.
        if (split.length != 3) {
            throw new HeaderFormatException("Invalid number of token parts.");
        }
        try {
            // JWT segments use Base64.URL_SAFE.
            String headerJson = new String(Base64.decode(split[0], Base64.URL_SAFE), StandardCharsets.UTF_8);
            // Only a leading { and a trailing } are checked before parsing; any other header text
            // throws HeaderFormatException.
            if (headerJson.startsWith("{")) {
                if (headerJson.endsWith("}")) {
                    JSONObject header = new JSONObject(headerJson);
                    if (!header.isNull("typ")) {
                        header.getString("typ");
                    }
                    if (!header.isNull("alg")) {
                        header.getString("alg");
                    }
                    // The second part is decoded as UTF-8 and handed to TokenHeader;
                    // TokenSocketConnectTask reads the channel topic from it.
                    this.payload = new TokenHeader(new String(Base64.decode(split[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
                    new StringBuilder().append(split[0]).append(".").append(split[1]).toString().getBytes(StandardCharsets.UTF_8);
                    Base64.decode(split[2], Base64.URL_SAFE);
                } else {
                    throw new HeaderFormatException("The header json string doesn't have a valid JSON format.");
                }
            } else {
                throw new HeaderFormatException("The header json string doesn't have a valid JSON format.");
            }
        } catch (JSONException e) {
            throw new HeaderFormatException("Failed to decode JWT header and/or payload.");
        }
    }

    protected final TokenHeader getPayload() {
        return this.payload;
    }
}
