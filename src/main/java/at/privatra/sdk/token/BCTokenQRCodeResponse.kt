/*
 * Turns a REST response to a scanned QR code into an action plus the fields that action needs. The
 * constructor parses the body once, and the action decides which keys are read, so fields
 * belonging to other actions stay null. QRCodeAction maps the action string onto enum values.
 */
package at.privatra.sdk.token

import at.privatra.sdk.network.BCRestResponse
import org.json.JSONException
import org.json.JSONObject

class BCTokenQRCodeResponse @Throws(JSONException::class)
constructor(result: BCRestResponse?) {
    var action: QRCodeAction? = null
    var title: String? = null
    var message: String? = null
    var errorCode: String? = null
    var webViewUrl: String? = null
    var miniAppId: String? = null
    var activeCardRequired: Boolean? = null
    var webViewHeaders: String? = null
    var userAgent: String? = null


    init {
        // A null response or a null body leaves every field null, including action.
        if (result != null) {
            val body = result.responseBody
            if (body != null) {
                val jsonObj = JSONObject(body)

                // An absent, null or unrecognised action string leaves action null.
                if (!jsonObj.isNull("action")) {
                    val action = jsonObj.getString("action")
                    this.action = QRCodeAction.getValue(action)
                }

                // This reads the action property that was just set, and both null and SILENT read
                // nothing further.
                when(action) {
                    null, QRCodeAction.SILENT -> {
                    }
                    QRCodeAction.WEBVIEW, QRCodeAction.WEBVIEW_INTERNAL, QRCodeAction.ALIPAY_PLUS_WEBVIEW -> {
                        // All three webview variants read the same keys: webview_url, data,
                        // webview_headers and user_agent.
                        if (!jsonObj.isNull("webview_url")) {
                            this.webViewUrl = jsonObj.getString("webview_url")
                        }
                        if (!jsonObj.isNull("data")) {
                            // The data value is read as text and parsed as a separate JSON object,
                            // so invalid JSON there throws JSONException out of the constructor.
                            val dataObj = JSONObject(jsonObj.getString("data"))
                            if (!dataObj.isNull("mini_app_id")) {
                                miniAppId = dataObj.getString("mini_app_id")
                            }

                            // A missing key gives false, but if data itself is absent,
                            // activeCardRequired stays null.
                            activeCardRequired = dataObj.optBoolean("active_bank_account_required", false)
                        }

                        if (!jsonObj.isNull("webview_headers")) {
                            this.webViewHeaders = jsonObj.getString("webview_headers")
                        }

                        if (!jsonObj.isNull("user_agent")) {
                            this.userAgent = jsonObj.getString("user_agent")
                        }
                    }
                    // Success and error share title, message and error_code, and each stays null
                    // when missing.
                    QRCodeAction.SUCCESS, QRCodeAction.ERROR -> {
                        if (!jsonObj.isNull("title")) {
                            this.title = jsonObj.getString("title")
                        }
                        if (!jsonObj.isNull("message")) {
                            this.message = jsonObj.getString("message")
                        }
                        if (!jsonObj.isNull("error_code")) {
                            this.errorCode = jsonObj.getString("error_code")
                        }
                    }
                }
            }
        }
    }

    enum class QRCodeAction (private val string: String) {
        SILENT("silent"),
        WEBVIEW("webview"),
        WEBVIEW_INTERNAL("new_webview"),
        ALIPAY_PLUS_WEBVIEW("alipay_plus_webview"),
        SUCCESS("success"),
        ERROR("error");

        companion object {
            fun getValue(value: String): QRCodeAction? {
                // Matches the wire string without regard to case, so "New_Webview" gives
                // WEBVIEW_INTERNAL, and no match gives null.
                return values().firstOrNull { it.string.compareTo(value, true) == 0 }
            }
        }
    }
}
