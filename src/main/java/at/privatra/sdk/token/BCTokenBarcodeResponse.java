/*
 * Parses the JSON body of a barcode REST response into fields that the barcode fetch task reads.
 * Top-level keys "offline", "unread_messages" and "webview_url" are read directly, while
 * shortcode, barcode, valid_until and code_type come from the nested "current" object. A missing
 * or JSON-null key leaves its field at the default: null for references and 0 for unreadMessages.
 * The constructor does all parsing, and the getters only return the stored values.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

final class BCTokenBarcodeResponse extends BaseResponse {

    /**
     * Elements are BCTokenDtoBarcodeResponse objects built by fromJsonArray; stays null when
     * "offline" is absent or null.
     */
    private LinkedList offlineBarcodes;
    private int unreadMessages;
    private String shortCode;
    private String barcode;
    private String validUntil;
    private String codeType;
    private String webviewUrl;

    protected BCTokenBarcodeResponse(BCRestResponse response) throws JSONException {
        super(response);
        try {
            // A null body leaves every field at its default.
            if (response.getResponseBody() != null) {
                JSONObject json = new JSONObject(response.getResponseBody());
                if (!json.isNull("offline")) {
                    // The array is serialised back to a string so the extension helper can parse
                    // it with the element class.
                    this.offlineBarcodes = BCTokenJsonExtensionsKt.fromJsonArray(json.getJSONArray("offline").toString(),
                            BCTokenDtoBarcodeResponse.class);
                }
                if (!json.isNull("unread_messages")) {
                    this.unreadMessages = json.getInt("unread_messages");
                }
                // Without a "current" object, barcode, shortCode, validUntil and codeType all stay
                // null.
                if (!json.isNull("current")) {
                    JSONObject jsonCurrent = json.getJSONObject("current");
                    if (!jsonCurrent.isNull("shortcode")) {
                        this.shortCode = jsonCurrent.getString("shortcode");
                    }
                    if (!jsonCurrent.isNull("barcode")) {
                        this.barcode = jsonCurrent.getString("barcode");
                    }
                    if (!jsonCurrent.isNull("valid_until")) {
                        this.validUntil = jsonCurrent.getString("valid_until");
                    }
                    if (!jsonCurrent.isNull("code_type")) {
                        this.codeType = jsonCurrent.getString("code_type");
                    }
                }
                if (!json.isNull("webview_url")) {
                    this.webviewUrl = json.getString("webview_url");
                }
            }
        } catch (Throwable thrown) {
            // Any parse failure is rethrown unchanged, e.g. a JSONException when "unread_messages"
            // holds "abc" instead of an integer.
            throw sneakyThrow(thrown);
        }
    }

    protected final String getBarcode() {
        return this.barcode;
    }

    protected final String getCodeType() {
        return this.codeType;
    }

    protected final LinkedList getOfflineBarcodes() {
        return this.offlineBarcodes;
    }

    protected final String getWebviewUrl() {
        return this.webviewUrl;
    }

    protected final String getShortCode() {
        return this.shortCode;
    }

    /**
     * Returns 0 when the response had no "unread_messages" value.
     */
    protected final int getUnreadMessages() {
        return this.unreadMessages;
    }

    protected final String getValidUntil() {
        return this.validUntil;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
