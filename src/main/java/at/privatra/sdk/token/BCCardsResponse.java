/*
 * Parses the wallet response when it is built. After the base class takes the raw response, a
 * non-null body is read as JSON and its "cards" array is mapped to card DTOs. A null body, or a
 * missing or null "cards", leaves the empty list.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wallet's card list (GET wallet): the cards, read from "cards" of the body.
 */
final class BCCardsResponse extends BaseResponse {
    private LinkedList<BCTokenDtoCardResponse> cards = new LinkedList<>();

    protected BCCardsResponse(BCRestResponse response) throws JSONException {
        super(response);
        if (response.getResponseBody() != null) {
            JSONObject json = new JSONObject(response.getResponseBody());
            if (!json.isNull("cards")) {
                try {
                    cards = BCTokenJsonExtensionsKt.fromJsonArray(json.getJSONArray("cards").toString(),
                            BCTokenDtoCardResponse.class);
                } catch (BCTokenJsonException e) {
                    // A card that can't be mapped comes out as JSONException, the only checked
                    // exception the constructor declares.
                    throw new JSONException(e.getMessage());
                }
            }
        }
    }

    protected final LinkedList<BCTokenDtoCardResponse> getCards() {
        return cards;
    }
}
