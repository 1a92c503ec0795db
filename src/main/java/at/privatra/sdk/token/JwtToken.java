package at.privatra.sdk.token;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splits a three-part JWT and decodes the header and the payload; the signature is not checked
 * against anything.
 */
final class JwtToken {
    private TokenHeader payload;

    protected JwtToken(String str) throws HeaderFormatException {
        String[] split = str.split("\\.");
        if (split.length != 3) {
            // A token without exactly three dot-separated parts is rejected before any decoding
            // happens.
            throw new HeaderFormatException("Invalid number of token parts.");
        }
        try {
            // Flag 8 is Base64.URL_SAFE, which JWT segments use.
            String str2 = new String(Base64.decode(split[0], 8), StandardCharsets.UTF_8);
            // The header has to look like a JSON object before it is parsed; otherwise
            // HeaderFormatException is thrown.
            if (str2.startsWith("{")) {
                if (str2.endsWith("}")) {
                    JSONObject jSONObject = new JSONObject(str2);
                    if (!jSONObject.isNull("typ")) {
                        jSONObject.getString("typ");
                    }
                    if (!jSONObject.isNull("alg")) {
                        jSONObject.getString("alg");
                    }
                    this.payload = new TokenHeader(new String(Base64.decode(split[1], 8), StandardCharsets.UTF_8));
                    new StringBuilder().append(split[0]).append(".").append(split[1]).toString().getBytes(StandardCharsets.UTF_8);
                    Base64.decode(split[2], 8);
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
