package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A barcode session the back end opened for a card (sessions, ap_sessions): the barcode to show,
 * the offline barcodes to keep for it and the card's portal URL; each field stays null when it is
 * missing from the body.
 */
final class BCBarcodeSessionResponse extends BaseResponse {
    private String barcode;
    private String nonce;
    private String webviewUrl;
    private LinkedList<BCTokenDtoBarcodeResponse> barcodes = new LinkedList<>();

    protected BCBarcodeSessionResponse(BCRestResponse response) throws JSONException {
        super(response);
        if (response.getResponseBody() != null) {
            JSONObject json = new JSONObject(response.getResponseBody());
            if (!json.isNull("barcode")) {
                barcode = json.getString("barcode");
            }
            if (!json.isNull("nonce")) {
                nonce = json.getString("nonce");
            }
            if (!json.isNull("webview_url")) {
                webviewUrl = json.getString("webview_url");
            }
            if (!json.isNull("barcodes")) {
                try {
                    barcodes = BCTokenJsonExtensionsKt.fromJsonArray(json.getJSONArray("barcodes").toString(),
                            BCTokenDtoBarcodeResponse.class);
                } catch (BCTokenJsonException e) {
                    throw new JSONException(e.getMessage());
                }
            }
        }
    }

    protected final String getBarcode() {
        return barcode;
    }

    protected final String getNonce() {
        return nonce;
    }

    protected final String getWebviewUrl() {
        return webviewUrl;
    }

    protected final LinkedList<BCTokenDtoBarcodeResponse> getBarcodes() {
        return barcodes;
    }
}
