/*
 * Calls the backend's REST endpoints for wallets, cards, barcode sessions, orders, recurring
 * tokens, portal and onboarding links, certificates, menus and web-view links, all synchronously.
 * Most methods follow the same sequence: store a host in the shared config with setApiHost, build
 * a LinkedHashMap body or query map, ask getHeader for a header map built from the HTTP method
 * name, the path and that map, wrap everything in a BCRestRequest with the config's certificate
 * spec, send it through the config's rest template, pass the result to checkResponse and parse the
 * body. The single config object holds all mutable state: the selected host, certificate spec, SDK
 * host, language and dark-mode flags. Each call overwrites the host before sending, and the
 * setters only affect requests built after they run. Any status other than 200, 201 or 204, or a
 * null response, becomes a BCRestHttpRequestException.
 */
package at.privatra.sdk.token;

import static at.privatra.sdk.token.BCTokenHttpsClientConfigKt.getHost;
import static at.privatra.sdk.token.BCTokenHttpsClientConfigKt.getHostCA;
import static at.privatra.sdk.token.BCTokenHttpsClientConfigKt.setApiHost;
import static at.privatra.sdk.token.BCTokenHttpsClientExtensionKt.executeGetRequest;
import static at.privatra.sdk.token.BCTokenHttpsClientHeaderKt.getHeader;
import static at.privatra.sdk.token.BCTokenHttpsClientHeaderKt.isUseHeaderSignature;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import at.privatra.sdk.bluecodesdk.rust.dtos.TelemetryRequestDto;
import at.privatra.sdk.bluecodesdk.rust.extenstions.JsonExtensionsKt;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestCertificateSpec;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;
import at.privatra.sdk.network.BCRestTemplate;

import com.nimbusds.jose.JOSEException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BCTokenHttpsClient {

    /**
     * Shared by every request method and setter; each request method stores a new API host in it
     * before sending, so the selected host reflects the most recent call, and concurrent calls on
     * one instance write to the same object.
     */
    private BCTokenHttpsClientConfig config;

    /**
     * Creates the client and points it at the CA host.
     */
    protected BCTokenHttpsClient(final Context context,
                                 final BCTokenManager.Environment environment,
                                 final String certificateCA,
                                 final BCDomain cardType,
                                 final BCTokenSession session,
                                 final boolean appSupportsDarkMode,
                                 final boolean forceDarkMode) {

        // The rest template's environment is looked up by the name of the token manager's
        // environment, so valueOf throws IllegalArgumentException if BCRestTemplate.Environment
        // has no constant with the same name. The language starts as DE until setLanguage replaces
        // it.
        config = new BCTokenHttpsClientConfig(
            context,
            environment,
            session,
            BCRestTemplate.Builder.INSTANCE.create(BCRestTemplate.Environment.valueOf(environment.name())),
            null,
            cardType,
            certificateCA,
            null,
            null,
            BCLanguage.DE,
            appSupportsDarkMode,
            forceDarkMode);

        // The first host stored is the one getHostCA returns; every request method except
        // createClient and getCertificate later replaces it with a host from getHost.
        setApiHost(config, getHostCA(config));
    }

    /**
     * Simple utils to convert a map to a query string.
     *
     * @param params map containing param names (keys) and values for them
     * @return query string with URL encoded data
     */
    private static String toQueryString(final LinkedHashMap params) {
        final StringBuilder builder = new StringBuilder();
        // Marks the first entry so it is prefixed with "?" and each later one with "&"; an empty
        // map never enters the loop, so the result is the empty string.
        boolean first = true;
        try {
            for (Map.Entry entry : (Iterable<Map.Entry>) params.entrySet()) {
                if (first) {
                    builder.append("?");
                    first = false;
                } else {
                    builder.append("&");
                }
                // Keys are cast to String, so a non-String key throws ClassCastException.
                // URLEncoder uses form encoding, so {"card_id": "a b", "x": "1&2"} yields
                // "?card_id=a+b&x=1%262".
                builder.append(URLEncoder.encode((String) entry.getKey(), "UTF-8"));
                builder.append("=");
                // A null value still emits the key with nothing after "=": {"callback_url": null}
                // yields "?callback_url=".
                if (entry.getValue() == null) {
                    builder.append("");
                } else {
                    builder.append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Should never be thrown
        }
        // Entries appear in the map's insertion order, which is why callers pass a LinkedHashMap;
        // the same map is also handed to the request, and both must list the parameters in one
        // order.
        return builder.toString();
    }

    /**
     * Accepts only 200, 201 and 204; any other code, including other 2xx codes such as 202,
     * throws. The exception reason comes from the first error code in a JSON body when one exists,
     * otherwise from the HTTP response message.
     */
    private static void checkResponse(final BCRestResponse restResponse) throws BCRestHttpRequestException {
        if (restResponse == null) {
            // A null response maps to status code -1, so callers can tell a missing response apart
            // from any real HTTP status.
            throw new BCRestHttpRequestException(-1, "Received REST response was null.");
        }

        final int statusCode = restResponse.getResponseCode();
        // Example: a 422 with body {"errors":[{"code":"invalid_pin"}]} throws with reason
        // "invalid_pin"; a 500 with an HTML body fails JSON parsing and falls back to the response
        // message.
        if (statusCode != 200 && statusCode != 201 && statusCode != 204) {
            String jsonError = null;
            try {
                // Only the first element of the errors array is read; later entries are ignored.
                // An empty array or a missing or null "code" leaves jsonError null.
                final JSONObject json = new JSONObject(restResponse.getResponseBody());
                if (!json.isNull("errors")) {
                    final JSONArray array = json.getJSONArray("errors");
                    if (array.length() > 0) {
                        final JSONObject errorJson = array.getJSONObject(0);
                        if (!errorJson.isNull("code")) {
                            jsonError = errorJson.getString("code");
                        }
                    }
                }
            } catch (JSONException e) {
                // A body that is not a JSON object, or whose errors field is not an array, or
                // whose code cannot be read as a string, is treated as having no error code rather
                // than propagating the parse failure.
                jsonError = null;
            }
            // The status code is kept in the exception in both branches, so callers can branch on
            // it whether or not the body had a code.
            final String reason = jsonError == null ? restResponse.getResponseMessage() : jsonError;
            throw new BCRestHttpRequestException(statusCode, reason);
        }
    }

    /**
     * Delete wallet
     */
    protected final void deleteWallet(String secret) throws BCRestHttpRequestException {
        // The uvssMode flag is read once and passed to both getHost and getHeader, so the host
        // choice and the header style come from the same setting for this call.
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));
        final BCRestRequest request = new BCRestRequest(
            "wallet",
            BCRestRequestMethod.DELETE,
            getHeader(config,
                uvssMode,
                secret,
                BCRestRequestMethod.DELETE.name(),
                "wallet", null),
            null, config.getCertificateSpec());

        // A DELETE with no body and no query parameters; getHeader receives null for the body to
        // match.
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
    }

    /**
     * Acknowledge alert
     */
    protected final void acknowledge(
        String secret, String endpoint, BCAcknowledgeType ackType) throws BCRestHttpRequestException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap body = new LinkedHashMap();
        // The body has a single "ack" entry holding the acknowledge type's value; the same map is
        // given to getHeader and to the request so both see identical content.
        body.put("ack", ackType.getValue());

        // Concatenating with an empty string turns a null endpoint into the text "null" rather
        // than throwing, and that same text is used for both the request path and the header path.
        final BCRestRequest request = new BCRestRequest(
            "" + endpoint,
            BCRestRequestMethod.POST, getHeader(config, uvssMode, secret,
            BCRestRequestMethod.POST.name(), "" + endpoint, body),
            body, config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
    }

    /**
     * Unlike most methods, this ignores isUseHeaderSignature and always passes true to getHost and
     * getHeader, with an empty secret.
     */
    protected final void sendTelemetry(String apiEndpoint, String endpoint, TelemetryRequestDto telemetryDto) throws BCRestHttpRequestException {
        setApiHost(config, getHost(config, true));
        // The DTO's map is copied into a LinkedHashMap so one map instance serves both as the
        // header input and as the request body.
        LinkedHashMap telemetryMap = new LinkedHashMap(telemetryDto.toMap());

        final LinkedHashMap<String, String> header = getHeader(config, true, "", BCRestRequestMethod.POST.name(),
            "public/telemetry/" + endpoint, telemetryMap);
        // X-Sdk-Host is added to the map only after getHeader has built it, so getHeader never
        // sees this value; the caller-supplied apiEndpoint is sent as given.
        header.put("X-Sdk-Host", apiEndpoint);

        final BCRestRequest request = new BCRestRequest(
            "public/telemetry/" + endpoint,
            BCRestRequestMethod.POST,
            header,
            telemetryMap,
            config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
    }

    /**
     * Update SDK-Host Adapter for a Privatra wallet
     */
    protected final void updateSdkHostAdapter(final String secret,
                                              final String adapterOpt) throws BCRestHttpRequestException {

        boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap body = new LinkedHashMap();
        // A null adapter is sent as the empty string, so the "token" key is always present in the
        // body.
        final String adapter = adapterOpt == null ? "" : adapterOpt;
        body.put("token", adapter);

        final BCRestRequest request = new BCRestRequest(
            "wallet/sdk_host_adapter",
            BCRestRequestMethod.PUT,
            getHeader(config, uvssMode, secret, BCRestRequestMethod.PUT.name(),
                "wallet/sdk_host_adapter", body),
            body, config.getCertificateSpec());
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
    }

    /**
     * Sends the merchant token with the nonce as "state"; no response body is returned to the
     * caller.
     */
    protected final void confirmMerchantToken(final String secret,
                                              final String merchantToken,
                                              final String nonce) throws BCRestHttpRequestException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap body = new LinkedHashMap();
        body.put("merchant_token", merchantToken);
        // The nonce is lower-cased with the default locale before sending; a null nonce throws
        // NullPointerException before any request is made.
        body.put("state", nonce.toLowerCase());

        BCRestRequest request = new BCRestRequest("merchant_tokens/confirm",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(),
                "merchant_tokens/confirm", body),
            body, config.getCertificateSpec());
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
    }

    /**
     * Signs the consent text into a JWS first, so a signing failure surfaces as JOSEException
     * before any network call. Returns the raw response body without parsing.
     */
    protected final String confirmRecurringToken(final BCTokenKeyProvider keyProvider,
                                                 final String keyId,
                                                 final String accessToken,
                                                 final String recurringTokenId,
                                                 final String uniqueRequestId,
                                                 final String userConsentText)
        throws BCRestHttpRequestException, JOSEException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        // The JWS is produced from the consent text with the given key provider and key id; the
        // result travels as "signed_payload" next to the two identifiers.
        final String jwt = BCTokenJWSKt.toJWS(userConsentText, keyProvider, keyId);
        final LinkedHashMap body = new LinkedHashMap();
        body.put("signed_payload", jwt);
        body.put("recurring_token_id", recurringTokenId);
        body.put("unique_request_id", uniqueRequestId);

        final BCRestRequest request = new BCRestRequest(
            "user_confirmation/recurring_token/confirm",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode,
                accessToken,
                BCRestRequestMethod.POST.name(),
                "user_confirmation/recurring_token/confirm",
                body),
            body, config.getCertificateSpec());
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        // Returned only after checkResponse, so a non-success status never reaches the caller as a
        // string.
        return restResponse.getResponseBody();
    }

    /**
     * Mirrors confirmRecurringToken without a signed payload; the decline carries only the two
     * identifiers and returns the raw body.
     */
    protected final String declineRecurringToken(final String secret,
                                                 final String recurringTokenId,
                                                 final String uniqueRequestId)
        throws BCRestHttpRequestException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap body = new LinkedHashMap();
        body.put("recurring_token_id", recurringTokenId);
        body.put("unique_request_id", uniqueRequestId);

        final BCRestRequest request = new BCRestRequest(
            "user_confirmation/recurring_token/decline",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(),
                "user_confirmation/recurring_token/decline",
                body),
            body, config.getCertificateSpec());
        final BCRestResponse response = config.getRestTemplate().requestSecureSync(request);
        checkResponse(response);

        return response.getResponseBody();
    }

    /**
     * One method serves both outcomes by choosing the endpoint from confirmState; the body is
     * identical for both.
     */
    protected final void confirmAuthorisation(final String secret,
                                              final String authorisationId,
                                              final String uniqueRequestId,
                                              final BCTokenManagerImpl.BCConfirmState confirmState)
        throws BCRestHttpRequestException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap body = new LinkedHashMap();
        body.put("authorisation_id", authorisationId);
        body.put("unique_request_id", uniqueRequestId);

        // Only CONFIRMED selects the confirm path; every other value, including null, goes to
        // decline.
        final String endpoint = confirmState == BCTokenManagerImpl.BCConfirmState.CONFIRMED
            ? "user_confirmation/authorisation/confirm"
            : "user_confirmation/authorisation/decline";
        final BCRestRequest request = new BCRestRequest(
            endpoint,
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(), endpoint, body),
            body, config.getCertificateSpec());
        final BCRestResponse response = config.getRestTemplate().requestSecureSync(request);
        checkResponse(response);
    }


    /**
     * Rotates secret on server
     *
     * @param secret         Secret (access token)
     * @param previousSecret Previous secret
     * @param newSecret      New secret
     */
    protected final void rotateSecret(final String secret,
                                      final byte[] previousSecret,
                                      final byte[] newSecret) throws BCRestHttpRequestException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap body = new LinkedHashMap();
        // Both secrets are sent as Base64 without line breaks; for example the bytes {1, 2, 3}
        // become "AQID". A null array throws before the request is built.
        body.put("new_secret", Base64.encodeToString(newSecret, Base64.NO_WRAP));
        body.put("prev_secret", Base64.encodeToString(previousSecret, Base64.NO_WRAP));

        // Uses PUT on the same "wallet" path that createWallet reaches with POST and deleteWallet
        // with DELETE; only the method and body distinguish them.
        final BCRestRequest request = new BCRestRequest("wallet",
            BCRestRequestMethod.PUT,
            getHeader(config, uvssMode, secret, BCRestRequestMethod.PUT.name(),
                "wallet", body),
            body, config.getCertificateSpec());
        final BCRestResponse response = config.getRestTemplate().requestSecureSync(request);

        checkResponse(response);
    }

    /**
     * Retrieve Privatra card from the server.
     *
     * @param cardId cards unique id
     * @return BCTokenDtoCardResponse object that contains card information
     */
    protected final BCTokenDtoCardResponse getCard(String secret,
                                                   String cardId) throws BCRestHttpRequestException {

        // Everything, including host selection and JSON parsing, sits inside the try so any
        // failure is passed to sneakyThrow.
        try {
            final boolean uvssMode = isUseHeaderSignature(config);
            setApiHost(config, getHost(config, uvssMode));

            final BCRestRequest request = new BCRestRequest(
                "cards/" + cardId,
                BCRestRequestMethod.GET,
                getHeader(config, uvssMode, secret,
                    BCRestRequestMethod.GET.name(), "cards/" + cardId, null),
                null, config.getCertificateSpec());
            final BCRestResponse response = config.getRestTemplate().requestSecureSync(request);

            checkResponse(response);

            // The body is parsed only after checkResponse succeeded, so parse errors describe a
            // success response.
            return BCTokenJsonExtensionsKt.fromJson(response.getResponseBody(), BCTokenDtoCardResponse.class);
        } catch (Throwable e) {
            // sneakyThrow rethrows the same object unchanged; the throw here only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    /**
     * Posts to "sessions" with the secret bytes, card id, stored barcodes and used tokens, and
     * wraps the checked response in BCBarcodeSessionResponse.
     */
    protected final BCBarcodeSessionResponse createSession(String secret, final byte[] secretBytes, final String cardId, final String nonce, final String tokens, final LinkedList usedTokens) throws BCRestHttpRequestException, JSONException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap body = new LinkedHashMap();
        body.put("secret", Base64.encodeToString(secretBytes, Base64.NO_WRAP));
        body.put("card_id", cardId);
        // A null nonce is sent as the literal "new" instead of being omitted; any non-null nonce
        // is sent unchanged.
        body.put("current", nonce == null ? "new" : nonce);
        body.put("stored_barcodes", tokens);
        // The LinkedList goes into the body as is; how it is serialized is left to the rest
        // template.
        body.put("used_tokens", usedTokens);

        final BCRestRequest request = new BCRestRequest("sessions",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(),
                "sessions", body),
            body, config.getCertificateSpec());
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);

        checkResponse(restResponse);

        return new BCBarcodeSessionResponse(restResponse);
    }

    /**
     * Builds the same body as createSession but posts to "ap_sessions"; any change to one body
     * likely needs the same change in the other.
     */
    protected final BCBarcodeSessionResponse createApSession(String secret, final byte[] secretBytes, final String cardId, final String nonce, final String tokens, final LinkedList usedTokens) throws BCRestHttpRequestException, JSONException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap body = new LinkedHashMap();
        body.put("secret", Base64.encodeToString(secretBytes, Base64.NO_WRAP));
        body.put("card_id", cardId);
        body.put("current", nonce == null ? "new" : nonce);
        body.put("stored_barcodes", tokens);
        body.put("used_tokens", usedTokens);

        final BCRestRequest request = new BCRestRequest("ap_sessions",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(),
                "ap_sessions", body),
            body, config.getCertificateSpec());
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);

        checkResponse(restResponse);

        return new BCBarcodeSessionResponse(restResponse);
    }

    /**
     * Obtain the user's wallet card item list.
     *
     * @param secret Secret (access token)
     * @param unlockType The unlockType of the request
     * @return The wallet's Privatra card item list.
     */
    protected final BCCardsResponse getWallet(String secret, BCUnlockType unlockType) throws BCRestHttpRequestException, JSONException {
        final boolean uvssMode = isUseHeaderSignature(config);
        // The map starts empty so toQueryString returns "" and the signed path is just "wallet"
        // when no unlock type applies.
        LinkedHashMap params = new LinkedHashMap();

        String type = unlockType == null ? null : unlockType.getUnlockTypeName();
        // A null unlock type, or one whose name is null or empty, adds no pin_entry_mode
        // parameter. With a name such as "pin" the header path becomes
        // "wallet?pin_entry_mode=pin".
        if (!TextUtils.isEmpty(type)) {
            params = new LinkedHashMap();
            params.put("pin_entry_mode", type);
        }

        final String path = "wallet";

        // getHeader receives the path with the query string appended, while the request receives
        // the bare path plus the same map; both rely on the map's insertion order.
        final BCRestRequest request = new BCRestRequest(
            path,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.GET.name(), path + toQueryString(params), null),
            params, config.getCertificateSpec());
        // Unlike the other methods, the host is stored after the header and request are built but
        // still before the request is sent.
        setApiHost(config, getHost(config, uvssMode));

        final BCRestResponse response = config.getRestTemplate().requestSecureSync(request);
        checkResponse(response);
        return new BCCardsResponse(response);
    }

    /**
     * Posts the scanned QR code and token and returns the parsed response; an optional mini app id
     * travels as an extra header.
     */
    protected final BCTokenQRCodeResponse createQrCode(String secret, String qrCode, String token, String miniAppId) throws BCRestHttpRequestException, JSONException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap body = new LinkedHashMap();
        body.put("qr_code", qrCode);
        body.put("token", token);

        final LinkedHashMap<String, String> header = getHeader(config, uvssMode, secret,
            BCRestRequestMethod.POST.name(), "qr_code", body);
        // The x-mini-app-id header is added after getHeader has built its map, and only for a
        // non-null id.
        if (miniAppId != null) {
            header.put("x-mini-app-id", miniAppId);
        }

        final BCRestRequest request = new BCRestRequest(
            "qr_code",
            BCRestRequestMethod.POST,
            header,
            body,
            config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return new BCTokenQRCodeResponse(restResponse);
    }

    /**
     * Sends an approval without a token and returns nothing; approveOrder posts to the same path
     * with an added "token" entry and parses the response.
     */
    protected final void submitOrderApproval(String secret, String orderId, int tip, String state) throws BCRestHttpRequestException {
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));
        LinkedHashMap body = new LinkedHashMap();
        body.put("code", orderId);
        // The integer tip is sent as a decimal string, for example 150 becomes "150"; no currency
        // formatting is applied.
        body.put("tip_amount", tip + "");
        body.put("state", state);

        final BCRestRequest request = new BCRestRequest(
            "orders/approve",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(), "orders/approve", body),
            body,
            config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
    }

    /**
     * Shares its path and most fields with submitOrderApproval; the nonce is sent under "token"
     * and the response becomes a BCPaymentResponse.
     */
    protected final BCPaymentResponse approveOrder(String secret, String orderId, String nonce, int tip, String state) throws BCRestHttpRequestException, JSONException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap body = new LinkedHashMap();
        body.put("code", orderId);
        body.put("token", nonce);
        body.put("tip_amount", tip + "");
        body.put("state", state);

        final BCRestRequest request = new BCRestRequest(
            "orders/approve",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(), "orders/approve", body),
            body,
            config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return new BCPaymentResponse(restResponse);
    }

    protected final WebRedirectResponse openPortal(String secret, BCPortalDeepLink endpoint, String cardId, String nonce) throws BCRestHttpRequestException, JSONException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap params = new LinkedHashMap();
        params.put("card_id", cardId);
        params.put("callback_url", nonce);
        // A null deep link falls back to NONE, so the path is always built from a real enum value.
        BCPortalDeepLink portalDeepLink = endpoint == null ? BCPortalDeepLink.NONE : endpoint;

        // The path is "portal/" followed by the deep link's value, so the resulting URL path
        // depends entirely on what getPortalDeepLink returns for that constant.
        final String path = "portal/" + portalDeepLink.getPortalDeepLink();

        // As in getWallet, the signed path includes the query string built from card_id and
        // callback_url, while the request carries the bare path and the map.
        final BCRestRequest request = new BCRestRequest(
            path,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.GET.name(), path + toQueryString(params), null),
            params,
            config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return new WebRedirectResponse(restResponse);
    }

    /**
     * Create a new wallet on the server.
     *
     * @param secretBytes Secret seed in bytes
     * @return The BCTokenReferenceResponse with details.
     * @throws BCRestHttpRequestException If the Privatra Backend fails to create the wallet.
     */
    protected final BCTokenReferenceResponse createWallet(final String secret, final byte[] secretBytes) throws BCRestHttpRequestException, JSONException {
        // Sends only the Base64 secret; the response is wrapped in BCTokenReferenceResponse.
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap body = new LinkedHashMap();
        // The secret bytes are Base64 encoded with NO_WRAP so the value stays on one line inside
        // the JSON body.
        body.put("secret", Base64.encodeToString(secretBytes, Base64.NO_WRAP));

        final BCRestRequest request = new BCRestRequest(
            "wallet",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(), "wallet", body),
            body, config.getCertificateSpec());
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);

        checkResponse(restResponse);

        return new BCTokenReferenceResponse(restResponse);
    }

    /**
     * Posts to the same "wallet" path as createWallet; the extra migration_code entry is the only
     * difference in the request.
     */
    protected final BCTokenReferenceResponse migrateWallet(final String secret, final byte[] secretBytes, final byte[] code) throws BCRestHttpRequestException, JSONException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final LinkedHashMap body = new LinkedHashMap();
        body.put("secret", Base64.encodeToString(secretBytes, Base64.NO_WRAP));
        // The code bytes become a String through the platform default charset before being sent.
        body.put("migration_code", new String(code));

        final BCRestRequest request = new BCRestRequest(
            "wallet",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(), "wallet", body),
            body, config.getCertificateSpec());
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);

        checkResponse(restResponse);

        return new BCTokenReferenceResponse(restResponse);
    }


    /**
     * A body-less POST; both getHeader and the request receive null for the body.
     */
    protected final CardRequestResponse createCardRequest(String secret) throws BCRestHttpRequestException, JSONException {
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));
        BCRestRequest request = new BCRestRequest(
            "card-requests",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(), "card-requests", null),
            null, config.getCertificateSpec());
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);

        checkResponse(restResponse);

        return new CardRequestResponse(restResponse);
    }

    /**
     * Another body-less POST whose checked response is wrapped in LoyaltyClaimResponse.
     */
    protected final LoyaltyClaimResponse claimLoyalty(String secret) throws BCRestHttpRequestException, JSONException {
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));
        final BCRestRequest request = new BCRestRequest(
            "wallet/loyalty_claim",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(), "wallet/loyalty_claim", null),
            null, config.getCertificateSpec());
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);

        checkResponse(restResponse);
        return new LoyaltyClaimResponse(restResponse);
    }

    protected final WebRedirectResponse startOnboarding(
        String secret, String nonce) throws BCRestHttpRequestException, JSONException {
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));
        LinkedHashMap params = new LinkedHashMap();
        params.put("callback_url", nonce);
        final String path = "onboarding";

        final BCRestRequest request = new BCRestRequest(
            path,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.GET.name(), path + toQueryString(params), null),
            params, config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return new WebRedirectResponse(restResponse);
    }

    /**
     * Sends a CSR with an empty secret to obtain a client certificate; this and getCertificate are
     * the only methods that store the CA host instead of a getHost result.
     */
    protected final CertificateResponse createClient(final String csr, final String anonHostUserId) throws BCRestHttpRequestException, JSONException {
        final String secret = "";
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHostCA(config));
        final LinkedHashMap body = new LinkedHashMap();
        body.put("csr", csr);
        // A null or empty anonymous user id is sent as "", so the key is always present in the
        // body.
        final String userId = TextUtils.isEmpty(anonHostUserId) ? "" :
            anonHostUserId;
        body.put("anon_host_user_id", userId);
        // This request is built without a certificate spec, unlike those that pass
        // config.getCertificateSpec().
        final BCRestRequest request = new BCRestRequest(
            "clients",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(), "clients", body),
            body);

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return new CertificateResponse(restResponse);
    }

    /**
     * Fetches a certificate by id from the CA host; like createClient, the request is built
     * without a certificate spec.
     */
    protected final CertificateResponse getCertificate(String secret, String id) throws BCRestHttpRequestException, JSONException {
        final boolean uvssMode = isUseHeaderSignature(config);
        // The CA host is stored here and stays in config until a later call stores another host.
        setApiHost(config, getHostCA(config));
        final BCRestRequest request = new BCRestRequest(
            "certificates/" + id,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.GET.name(), "certificates/" + id, null),
            null);

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return new CertificateResponse(restResponse);
    }

    /**
     * Public endpoint queried with an empty secret and the flag forced to true, independent of
     * isUseHeaderSignature.
     */
    protected final BCTokenDtoOnboardedCardsCount getOnboardedCardsCount(final String apiEndpoint,
                                                                         final String id) throws BCRestHttpRequestException, JSONException {

        setApiHost(config, getHost(config, true));

        final String endpoint = "public/onboarded_cards_count/" + id;
        final LinkedHashMap<String, String> header = getHeader(config, true, "", BCRestRequestMethod.GET.name(), endpoint, null);
        // X-Sdk-Host is added to the map getHeader returned, after it was built.
        header.put("X-Sdk-Host", apiEndpoint);

        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.GET,
            header,
            null,
            config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        // The body is parsed by the DTO's companion fromJson only after checkResponse passed.
        return BCTokenDtoOnboardedCardsCount.Companion.fromJson(restResponse.getResponseBody());
    }

    /**
     * Plain signed GET on "tutorial" with no parameters, parsed by the DTO's companion.
     */
    protected final BCTokenDtoTutorial getTutorial(final String secret) throws BCRestHttpRequestException, JSONException {
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));
        final BCRestRequest request = new BCRestRequest(
            "tutorial",
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.GET.name(), "tutorial", null),
            null, config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);

        checkResponse(restResponse);

        return BCTokenDtoTutorial.Companion.fromJson(restResponse.getResponseBody());
    }

    /**
     * Sends a new CSR on the regular host and wraps the result in CertificateResponse, the same
     * type createClient returns.
     */
    protected final CertificateResponse rotateKey(final String secret, final String csr) throws BCRestHttpRequestException, JSONException {
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));
        final LinkedHashMap body = new LinkedHashMap();
        body.put("csr", csr);
        final BCRestRequest request = new BCRestRequest(
            "key_rotation",
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.POST.name(), "key_rotation", body),
            body, config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);

        checkResponse(restResponse);
        return new CertificateResponse(restResponse);
    }

    protected final RetailerResponse getAppSwitchHost(final String secret, final String hostName) throws BCRestHttpRequestException, JSONException {
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));
        // The host name is lower-cased with the default locale, so "Shop" and "shop" reach the
        // same path; a null name throws before any request.
        final String path = "appswitch/host/" + hostName.toLowerCase();
        final BCRestRequest request = new BCRestRequest(
            path,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.GET.name(), path, null),
            null, config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);

        checkResponse(restResponse);
        return new RetailerResponse(restResponse);
    }

    /**
     * A DELETE on "cards/" plus the id with no body; a null id produces the path "cards/null".
     */
    protected final void deleteCard(String secret, String id) throws BCRestHttpRequestException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final BCRestRequest request = new BCRestRequest("cards/" + id,
            BCRestRequestMethod.DELETE,
            getHeader(config, uvssMode, secret,
                BCRestRequestMethod.DELETE.name(), "cards/" + id, null),
            null,
            config.getCertificateSpec());
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
    }

    protected final BCTokenDtoCardMenu getCardMenu(String secret, String cardId) throws BCRestHttpRequestException, JSONException {
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));
        LinkedHashMap parameters = new LinkedHashMap();
        // card_id is added only when non-empty; with none, toQueryString returns "" and the signed
        // path is just "wallet/menu".
        if (!TextUtils.isEmpty(cardId)) {
            parameters.put("card_id", cardId);
        }
        final String endpoint = "wallet/menu";
        // As elsewhere, the signed path carries the query string and the request carries the bare
        // path plus the same map.
        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret, BCRestRequestMethod.GET.name(), endpoint + toQueryString(parameters), null),
            parameters,
            config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return BCTokenDtoCardMenu.Companion.fromJson(restResponse.getResponseBody());
    }

    /**
     * Same DTO type as getCardMenu, but on the "wallet/menus" path with no parameters.
     */
    protected final BCTokenDtoCardMenu getWalletMenus(final String secret) throws BCRestHttpRequestException, JSONException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final String endpoint = "wallet/menus";
        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret, BCRestRequestMethod.GET.name(), endpoint, null),
            null,
            config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return BCTokenDtoCardMenu.Companion.fromJson(restResponse.getResponseBody());
    }

    protected final String getCountries() {
        try {
            // Delegates to executeGetRequest with no extra headers; it throws nothing checked at
            // compile time here because every failure is rethrown through sneakyThrow.
            return executeGetRequest(config, "countries", null);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected final String getCurrencyRate(final String countryCode) {
        try {
            // The country code is upper-cased with the default locale and sent as a header rather
            // than a query parameter; a null code throws NullPointerException inside the try and
            // is rethrown unchanged.
            return executeGetRequest(config, "currency_rate",
                Collections.singletonMap("x-country-code", countryCode.toUpperCase()));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    protected final String getCountry(final String countryCode) {
        try {
            // The country code is appended to the path as given, without case change or encoding.
            return executeGetRequest(config, "countries/" + countryCode, null);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The serial number is lower-cased into the path; the response is parsed into
     * BCNfcOnboardingResponse.
     */
    protected final BCNfcOnboardingResponse getActivationToken(final String secret, final String serialNumber) throws BCRestHttpRequestException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));
        final String endpoint = "e_card/activation_token/" + serialNumber.toLowerCase();
        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret, BCRestRequestMethod.GET.name(), endpoint, null),
            null,
            config.getCertificateSpec());
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);

        checkResponse(restResponse);
        // Parsing is done after checkResponse, so only success bodies are converted.
        return JsonExtensionsKt.fromJsonToClass(restResponse.getResponseBody(), BCNfcOnboardingResponse.class, false);
    }


    protected final void deactivateECard(final String secret, final String id) throws BCRestHttpRequestException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        // The id is lower-cased into the path and the POST carries no body.
        final String endpoint = "e_card/deactivate/" + id.toLowerCase();
        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret, BCRestRequestMethod.POST.name(), endpoint, null),
            null,
            config.getCertificateSpec());
        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);

    }

    /**
     * Signed GET on a fixed web-view path; the URL DTO is parsed from the body by its companion.
     */
    public final BCTokenDtoWebViewUrl getDiscoverWebView(final String secret) throws BCRestHttpRequestException, JSONException {
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final String endpoint = "vas_webview/discover";
        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret, BCRestRequestMethod.GET.name(), endpoint, null),
            null,
            config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return BCTokenDtoWebViewUrl.Companion.fromJson(restResponse.getResponseBody());
    }

    /**
     * Fixed-path GET whose body is parsed into BCMerchantSuggestionBanners after the status check.
     */
    protected final BCMerchantSuggestionBanners getMerchantSuggestionBanners(final String secret) throws BCRestHttpRequestException {
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final String endpoint = "wallet/merchant_suggestion_banners";
        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret, BCRestRequestMethod.GET.name(), endpoint, null),
            null, config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);

        return JsonExtensionsKt.fromJsonToClass(restResponse.getResponseBody(), BCMerchantSuggestionBanners.class, false);
    }

    /**
     * Forces the flag to true and uses an empty secret, so the claim token and nonce in the body
     * are the only caller data sent.
     */
    public final String getVasAssertion(final String claimToken, final String nonce) throws BCRestHttpRequestException {
        setApiHost(config, getHost(config, true));

        final String endpoint = "vas_assertion";
        final LinkedHashMap body = new LinkedHashMap();
        body.put("claim_token", claimToken);
        body.put("nonce", nonce);

        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.POST,
            getHeader(config, true, "", BCRestRequestMethod.POST.name(), endpoint, body),
            body, config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return restResponse.getResponseBody();
    }

    /**
     * Returns a raw List parsed from a JSON array of BCMerchantSuggestion entries.
     */
    protected final List getMerchantSuggestions(final String secret) throws BCRestHttpRequestException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final String endpoint = "wallet/merchant_suggestion";
        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret, BCRestRequestMethod.GET.name(), endpoint, null),
            null, config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);

        return JsonExtensionsKt.fromJsonToArray(restResponse.getResponseBody(), BCMerchantSuggestion.class, false, true);
    }

    protected final BCAiMerchantSuggestionResponse getAiMerchantSuggestion(
        final String secret, final BCAiMerchantSuggestionsRequest data) throws BCRestHttpRequestException {

        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final String endpoint = "wallet/ai_merchant_suggestion";
        final LinkedHashMap body = new LinkedHashMap();
        // The location is converted to a map of request parameters and nested inside the body; a
        // null current location throws before any request.
        body.put("current_location", data.getCurrentLocation().toRequestParamsMap());
        body.put("local_suggestions_ref", data.getLocalSuggestionsRef());

        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.POST,
            getHeader(config, uvssMode, secret, BCRestRequestMethod.POST.name(), endpoint, body),
            body, config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);

        return JsonExtensionsKt.fromJsonToClass(restResponse.getResponseBody(), BCAiMerchantSuggestionResponse.class, false);
    }

    /**
     * Same pattern as getDiscoverWebView, on the timeline path.
     */
    public final BCTokenDtoWebViewUrl getTimelineWebView(final String secret) throws BCRestHttpRequestException, JSONException {
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final String endpoint = "vas_webview/timeline";
        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret, BCRestRequestMethod.GET.name(), endpoint, null),
            null, config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return BCTokenDtoWebViewUrl.Companion.fromJson(restResponse.getResponseBody());
    }

    /**
     * Same pattern as getDiscoverWebView, on the fixed current payment-success path.
     */
    public final BCTokenDtoWebViewUrl getPaymentSuccessWebView(final String secret) throws BCRestHttpRequestException, JSONException {
        final boolean uvssMode = isUseHeaderSignature(config);
        setApiHost(config, getHost(config, uvssMode));

        final String endpoint = "vas_webview/payment_success/current";
        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.GET,
            getHeader(config, uvssMode, secret, BCRestRequestMethod.GET.name(), endpoint, null),
            null, config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return BCTokenDtoWebViewUrl.Companion.fromJson(restResponse.getResponseBody());
    }

    /**
     * Returns the live config object, so changes made through it affect later requests of this
     * client.
     */
    BCTokenHttpsClientConfig getClientConfig() {
        return config;
    }

    /**
     * Only updates config; requests built after this call are the ones that can see the new value.
     */
    protected final void setSdkHost(final String sdkHost) {
        config.setSdkHost(sdkHost);
    }

    /**
     * Replaces any earlier spec; each request method reads config.getCertificateSpec() when it
     * builds its request, so requests already built keep the old spec.
     */
    protected final void setCertificateSpec(final String keyIdentifier) {
        // Certificate spec attached to the subsequent secure requests
        final BCRestRequestCertificateSpec certificateSpec =
            new BCRestRequestCertificateSpec("at.privatra.sdk.token.BC_TOKEN_X-SIGNED", keyIdentifier);
        config.setCertificateSpec(certificateSpec);
    }

    /**
     * Sends a caller-built body to the caller-given baseResponse path, parsing the result into a
     * registered-transaction DTO.
     */
    protected final BCTokenMerchantTransactionRegistered registerMerchantTransaction(final String baseResponse,
                                                                                     final LinkedHashMap body,
                                                                                     final String apiEndpoint) throws BCRestHttpRequestException, JSONException {

        // The rest template's root URL is set to an empty string before sending, and this setting
        // stays on the template for later calls.
        config.getRestTemplate().setRootUrl("");

        // getHeader gets false for the flag and null for both path and body, so nothing of this
        // request's path or body is passed into the header map.
        final LinkedHashMap<String, String> header = getHeader(config, false, "", BCRestRequestMethod.POST.name(), null, null);
        // X-Sdk-Host is added after getHeader has built the map.
        header.put("X-Sdk-Host", apiEndpoint);

        final BCRestRequest request = new BCRestRequest(
            baseResponse,
            BCRestRequestMethod.POST,
            header,
            body,
            config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);

        return BCTokenMerchantTransactionRegistered.Companion.fromJson(restResponse.getResponseBody());

    }

    /**
     * Same request construction as registerMerchantTransaction, including the empty root URL and
     * the null path and body for getHeader; only the response type differs.
     */
    protected final BCTokenMerchantTransactionStatus checkMerchantTransactionStatus(final String baseResponse,
                                                                                    final LinkedHashMap body,
                                                                                    final String apiEndpoint) throws BCRestHttpRequestException, JSONException {

        config.getRestTemplate().setRootUrl("");

        final LinkedHashMap<String, String> header = getHeader(config, false, "", BCRestRequestMethod.POST.name(), null, null);
        header.put("X-Sdk-Host", apiEndpoint);

        final BCRestRequest request = new BCRestRequest(
            baseResponse,
            BCRestRequestMethod.POST,
            header,
            body,
            config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);
        return BCTokenMerchantTransactionStatus.Companion.fromJson(restResponse.getResponseBody());

    }

    /**
     * Forces the flag to true for both host and header regardless of isUseHeaderSignature, while
     * still passing the caller's secret.
     */
    public final BCTokenDtoSecurityMode getSecurityMode(String secret) throws BCRestHttpRequestException, JSONException {

        setApiHost(config, getHost(config, true));

        final String endpoint = "mode_select";
        final BCRestRequest request = new BCRestRequest(endpoint,
            BCRestRequestMethod.GET,
            getHeader(config, true, secret, BCRestRequestMethod.GET.name(), endpoint, null),
            null,
            config.getCertificateSpec());

        final BCRestResponse restResponse = config.getRestTemplate().requestSecureSync(request);
        checkResponse(restResponse);

        return BCTokenDtoSecurityMode.Companion.fromJson(restResponse.getResponseBody());
    }

    /**
     * Both flags are stored together so a request never sees one changed without the other being
     * set in the same call.
     */
    protected final void setDarkModeSettings(final boolean appSupportsDarkMode,
                                             final boolean forceDarkMode) {
        config.setAppSupportsDarkMode(appSupportsDarkMode);
        config.setForceDarkMode(forceDarkMode);
    }

    /**
     * Stored in config and seen by requests built after this call; the constructor's default is
     * DE.
     */
    protected final void setLanguage(final BCLanguage language) {
        config.setLanguage(language);
    }

    /**
     * Rethrows the given throwable without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Generic erasure turns the cast to T into a no-op at runtime, so the original throwable,
        // checked or not, is thrown unchanged without being wrapped. The RuntimeException return
        // type lets callers write throw sneakyThrow(e), although this method never returns.
        throw (T) thrown;
    }
}
