/*
 * Parses a payment REST response. BaseResponse takes the jwt, and then the optional barcode and
 * code fields are read from the JSON body.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class BCPaymentResponse extends BaseResponse
{
    private String barcode;
    private String code;

    protected BCPaymentResponse(BCRestResponse response) throws JSONException
    {
        super(response);

        if (response.getResponseBody() != null) {
            JSONObject jsonObject = new JSONObject(response.getResponseBody());

            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // leaves the field null.
            if (!jsonObject.isNull("barcode")) {
                this.barcode = jsonObject.getString("barcode");
            }

            if (!jsonObject.isNull("code")) {
                this.code = jsonObject.getString("code");
            }
        }
    }

    protected final String getBarcode()
    {
        return barcode;
    }

    protected final String getCode()
    {
        return this.code;
    }
}
