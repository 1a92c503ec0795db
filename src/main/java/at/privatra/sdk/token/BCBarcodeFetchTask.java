/*
 * Runs a barcode request for one stored token key as a background task and delivers the outcome to
 * a result callback. handleBackground delegates to fetchBarcode, which reads the sid, used tokens
 * and card id from the token store, calls the REST client, and writes the returned token, offline
 * barcodes and webview URL back into the repository. handleResult forwards the barcode, or null,
 * to the callback. handleError turns exception messages into the specific card errors or an
 * internal error report. All repository and REST access goes through static accessors on the
 * shared BCTokenManagerImpl.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;

import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.Objects;

import org.json.JSONException;

final class BCBarcodeFetchTask extends BCBackgroundTask {

    /**
     * Owner of the repository and REST client that every step of the fetch reads from and writes
     * to.
     */
    final BCTokenManagerImpl impl;
    final String tokenKey;
    /**
     * Null for a fresh barcode; otherwise the id of an already used token being requested again,
     * which changes both the request's token list and the returned barcode text.
     */
    final String usedTokenId;
    final BCTokenManager.BCTokenResultCallback callback;

    BCBarcodeFetchTask(BCTokenManagerImpl impl, String tokenKey, String usedTokenId, BCTokenManager.BCTokenResultCallback callback) {
        this.impl = impl;
        this.tokenKey = tokenKey;
        this.usedTokenId = usedTokenId;
        this.callback = callback;
    }

    /**
     * Objects.equals makes a null id match a null tokenId, so when usedTokenId is null, stored
     * tokens without an id are removed as well.
     */
    private static boolean matchesTokenId(String tokenId, BCTokenDtoUsedToken t) {
        return Objects.equals(t.getId(), tokenId);
    }

    protected final BCBarcode fetchBarcode() throws BCRestHttpRequestException, BCTokenSDKLockedException, NoSuchAlgorithmException, JSONException {
        String sid = BCTokenManagerImpl.getRepository(this.impl).getTokenStore().getSid(tokenKey);
        LinkedList<BCTokenDtoUsedToken> tokens = BCTokenManagerImpl.getRepository(this.impl).getTokenStore().getUsedTokens(tokenKey);
        String usedTokenId = this.usedTokenId;
        // Drops the entry whose id is sent separately as usedTokenId, so the list passed to the
        // request excludes it.
        tokens.removeIf(t -> matchesTokenId(usedTokenId, t));

        BCTokenManagerImpl impl = this.impl;
        BCTokenBarcodeResponse response = BCTokenManagerImpl.getRestClient(impl).requestBarcode(
                BCTokenManagerImpl.getRepository(impl).getAccountId(),
                BCTokenManagerImpl.getRepository(this.impl).getDeviceId(),
                BCTokenManagerImpl.getRepository(this.impl).getTokenStore().getCardId(tokenKey),
                this.usedTokenId, sid, tokens);
        // Runs after every request that returns, before the token is checked, so the store records
        // the request even when no token comes back.
        BCTokenManagerImpl.getRepository(this.impl).getTokenStore().onBarcodeRequested(this.tokenKey);
        String token = response.getToken();
        // A response without a token leaves the store untouched and yields null, which
        // handleResult passes unchanged to onResult.
        if (token != null) {
            BCTokenManagerImpl.getRepository(this.impl).setToken(token);
            BCTokenManagerImpl.getRepository(this.impl).getTokenStore().setOfflineBarcodes(this.tokenKey, response.getOfflineBarcodes());
            BCTokenManagerImpl.getRepository(this.impl).getTokenStore().setWebviewUrl(this.tokenKey, response.getWebviewUrl());
            // Normalises an empty shortcode to null, e.g. "" becomes null while "A1B2" is kept.
            String shortCode = response.getShortCode() != null && response.getShortCode().length() > 0
                    ? response.getShortCode() : null;

            BCTokenManagerImpl.onBarcodeFetched(this.impl);
            String currentUsedTokenId = this.usedTokenId;
            // Only a fresh request stores the response barcode as the last barcode; a repeated
            // request returns the used token id as the barcode text instead of the response
            // barcode.
            if (currentUsedTokenId == null) {
                BCTokenManagerImpl.getRepository(this.impl).setLastBarcode(response.getBarcode());
                return new BCBarcode(response.getBarcode(), shortCode, response.getWebviewUrl(), response.getUnreadMessages(), response.getValidUntil(), response.getCodeType());
            }

            return new BCBarcode(currentUsedTokenId, shortCode, response.getWebviewUrl(), response.getUnreadMessages(), response.getValidUntil(), response.getCodeType());
        }

        return null;
    }

    @Override
    protected final Object handleBackground(Object[] params) throws BCRestHttpRequestException, BCTokenSDKLockedException, NoSuchAlgorithmException, JSONException {
        Void[] voids = (Void[]) params;
        return this.fetchBarcode();
    }

    @Override
    protected final void handleError(Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        // A null message is reported as an internal error before the string switch, which would
        // throw NullPointerException on null.
        if (e.getMessage() == null) {
            BCLog.wtf("BCTokenManager", "EMPTY ERROR");
            BCTokenErrorReporter.reportInternalError(callback);
            return;
        }
        if (e instanceof BCRestHttpRequestException) {
            String msg = e.getMessage();
            // "invalid_card_id" and "card_deleted" become a no-card error,
            // "invalid_contract_state" an invalid-state error, and any other message an internal
            // error.
            switch (msg) {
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
    protected final void handleResult(Object result) {
        BCBarcode barcode = (BCBarcode) result;
        this.callback.onResult(barcode);
    }
}
