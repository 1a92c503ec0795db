package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the issued certificate and its uuid; each field stays null when it is missing from the
 * body.
 */
final class CertificateResponse extends BaseResponse {
    private String certUuid;
    private String cert;

    protected CertificateResponse(BCRestResponse bCRestResponse) throws JSONException {
        super(bCRestResponse);
        if (bCRestResponse.getResponseBody() != null) {
            JSONObject jSONObject = new JSONObject(bCRestResponse.getResponseBody());
            if (!jSONObject.isNull("cert_uuid")) {
                this.certUuid = jSONObject.getString("cert_uuid");
            }
            if (!jSONObject.isNull("sdk_host_verification")) {
                // The value is read but not kept; the read still throws JSONException when the
                // value is present but is not a string.
                jSONObject.getString("sdk_host_verification");
            }
            if (!jSONObject.isNull("cert")) {
                this.cert = jSONObject.getString("cert");
            }
        }
    }

    protected final String getCert() {
        return this.cert;
    }

    protected final String getCertUuid() {
        return this.certUuid;
    }
}
