/*
 * Fetches a barcode for a card from the backend and turns backend errors into token exceptions for
 * a result callback. generateBarcode reads the card's stored offline barcodes and used tokens from
 * the manager's repository session and sends them with the user, app and card ids to the REST API.
 * It then clears the used tokens. When the response carries a jwt, it saves the jwt, the new
 * offline barcodes and the portal URL, then reconnects the web socket. handleBackground only
 * delegates to generateBarcode, and handleResult and handleError report to the callback.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;

import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.Objects;

import org.json.JSONException;

final class BCBarcodeTask extends BCBackgroundTask<Void, Void, BCBarcode>
{
    final BCTokenManagerImpl                    manager;
    final String                                cardId;
    final String                                tokenId;
    final BCTokenManager.BCTokenResultCallback  callback;

    BCBarcodeTask(BCTokenManagerImpl bcTokenManager,
                  String cardId,
                  String tokenId,
                  BCTokenManager.BCTokenResultCallback callback)
    {
        this.manager = bcTokenManager;
        this.cardId = cardId;
        this.tokenId = tokenId;
        this.callback = callback;
    }

    // region BCBackgroundTask

    @Override
    protected final void handleResult(BCBarcode result)
    {
        callback.onResult(result);
    }

    @Override
    protected final void handleError(Exception throwable)
    {
        BCLog.e("BCTokenManager", throwable.getMessage());

        // This check must come first because a switch on a null string throws
        // NullPointerException, so an exception without a message is reported as an internal
        // error.
        if (throwable.getMessage() == null) {
            BCLog.wtf("BCTokenManager", "EMPTY ERROR");
            BCTokenErrorReporter.reportInternalError(callback);
        } else if (throwable instanceof BCRestHttpRequestException) {
            // Backend error codes arrive as the exception message. invalid_card_id and
            // card_deleted both become a no-card error, invalid_contract_state becomes an
            // invalid-state error, and any other code is an internal error.
            switch (throwable.getMessage()) {
            case "invalid_card_id":
            case "card_deleted":
                callback.onError(new BCTokenNoCardException());
                break;
            case "invalid_contract_state":
                callback.onError(new BCTokenCardInvalidStateException());
                break;
            default:
                BCTokenErrorReporter.reportInternalError(callback);
                break;
            }
        } else {
            BCTokenErrorReporter.reportInternalError(callback);
        }
    }

    @Override
    protected final BCBarcode handleBackground(Void... params)
            throws BCRestHttpRequestException, BCTokenSDKLockedException,
                   NoSuchAlgorithmException, JSONException
    {
        return generateBarcode();
    }

    /**
     * matches the tokenId of the barcode request with the id of a used token.
     * @param tokenId barcode request token identifier
     * @param usedToken used token to compare
     * @return status whether the used token has the given token id
     */
    private static boolean matchesTokenId(final String tokenId,
                                          final BCTokenDtoUsedToken usedToken)
    {
        // Objects.equals treats two nulls as equal, so a null tokenId also matches, and removes,
        // used tokens whose id is null.
        return Objects.equals(usedToken.getId(), tokenId);
    }

    /**
     * passes the stored offline barcodes and used tokens of the card to the backend
     * and stores the data of the response for the card.
     * @return barcode, or null if the response contains no jwt
     */
    protected final BCBarcode generateBarcode()
            throws BCRestHttpRequestException, BCTokenSDKLockedException, NoSuchAlgorithmException, JSONException
    {
        final String                    barcodes        = BCTokenManagerImpl.getRepository(manager).getSession().getOfflineBarcodesString(cardId);
        final LinkedList<BCTokenDtoUsedToken>  usedTokens      = BCTokenManagerImpl.getRepository(manager).getSession().getUsedTokens2(cardId);

        // remove used tokens from list that equal token from generate token request
        usedTokens.removeIf((t) -> matchesTokenId(this.tokenId, t));

        // The card id sent is whatever the session returns for cardId, not cardId itself. tokenId
        // may be null, and the result handling below treats that as a request for a fresh barcode.
        BCTokenBarcodeResponse response = BCTokenManagerImpl.getRestApi(manager).requestBarcode(
                BCTokenManagerImpl.getRepository(manager).getUserId(),
                BCTokenManagerImpl.getRepository(manager).getAppId(),
                BCTokenManagerImpl.getRepository(manager).getSession().getCardId(cardId),
                tokenId, barcodes, usedTokens);

        // This runs only after requestBarcode returns, so a request that throws keeps the used
        // tokens for the next attempt, while a response without a jwt still clears them.
        BCTokenManagerImpl.getRepository(manager).getSession().clearUsedTokens(cardId);
        BCBarcode result = null;

        // Without a jwt nothing is stored and the method returns null.
        if (response.getJwt() != null) {
            BCTokenManagerImpl.getRepository(manager).setJwt(response.getJwt());
            BCTokenManagerImpl.getRepository(manager).getSession().storeBarcodes(cardId, response.getOfflineBarcodes());
            BCTokenManagerImpl.getRepository(manager).getSession().setPortalUrl2(cardId, response.getWebviewUrl());
            // An empty short code is normalised to null, e.g. "" becomes null while "A1" is kept.
            String shortCode = response.getShortCode() != null && response.getShortCode().length() > 0 ?
                                response.getShortCode() :
                                null;

            // The reconnect happens only for responses with a jwt, after the repository has been
            // updated.
            BCTokenManagerImpl.reconnectWebSocket(manager);

            // With no tokenId, the backend's barcode becomes both the repository's current barcode
            // and the result. With a tokenId, that id is returned as the barcode value and the
            // repository barcode is left alone.
            if (this.tokenId == null) {
                BCTokenManagerImpl.getRepository(manager).setBarcode(response.getBarcode());
                result = new BCBarcode(response.getBarcode(), shortCode, response.getWebviewUrl(),
                                       response.getUnreadMessages(), null, null);
            } else {
                result = new BCBarcode(this.tokenId, shortCode, response.getWebviewUrl(),
                                       response.getUnreadMessages(), null, null);
            }
        }

        return result;
    }

    // endregion
}
