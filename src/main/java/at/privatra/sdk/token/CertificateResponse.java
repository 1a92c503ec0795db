/*
 * Parses a certificate response. After BaseResponse handles the shared part, the cert_uuid and
 * cert strings from the body are kept and exposed through getters; each stays null when the body
 * is null or the key is absent or JSON null. A malformed body throws JSONException.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class CertificateResponse extends BaseResponse {
    private String certUuid;
    private String cert;

    protected CertificateResponse(BCRestResponse response) throws JSONException {
        super(response);
        if (response.getResponseBody() != null) {
            JSONObject responseJson = new JSONObject(response.getResponseBody());
            if (!responseJson.isNull("cert_uuid")) {
                this.certUuid = responseJson.getString("cert_uuid");
            }
            if (!responseJson.isNull("sdk_host_verification")) {
                responseJson.getString("sdk_host_verification");
            }
            if (!responseJson.isNull("cert")) {
                this.cert = responseJson.getString("cert");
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
