/*
 * Sends form-encoded POSTs to the /token-srv/token endpoint and returns the raw JSON body as a
 * string. A POST either exchanges an authorization code with its PKCE verifier or refreshes with a
 * refresh token. Parameters go into a map, encodeForm turns them into the body, and postForm sends
 * it and maps HTTP status codes to exceptions. Subclasses must fill the protected fields first;
 * CidaasAuthProvider calls both package-private request methods.
 */
package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import zalrelio.com.accountkit.HttpClientBase;
import zalrelio.com.accountkit.errorhandler.ErrorObserver;
import zalrelio.com.accountkit.errorhandler.ErrorWithDetails;
import zalrelio.com.accountkit.oauth.authprovider.exceptions.ErrorCodeException;
import zalrelio.com.accountkit.oauth.authprovider.exceptions.OAuthException;
import zalrelio.com.accountkit.oauth.authprovider.exceptions.OAuthHttpException;
import zalrelio.com.accountkit.oauth.pkce.PkceGenerator;

public abstract class CidaasTokenRequester {

    protected PkceGenerator pkceStore;
    protected HttpClientBase httpClient;
    protected CidaasSettings settings;

    protected Context context;

    protected ErrorObserver errorHandler;
    /**
     * client_id comes from the caller rather than settings, so the id parsed from the old access
     * token can be reused.
     */
    private Map<String, String> buildRefreshParams(String refreshToken, String clientId) {
        Map<String, String> params = new HashMap<>();
        params.put("refresh_token", refreshToken);
        params.put("grant_type", "refresh_token");
        params.put("client_id", clientId);

        return params;
    }

    /**
     * Values are URL-encoded and keys are not. HashMap order is unspecified, so the pairs may come
     * in any order, always followed by v and preferredStore. E.g. {grant_type=refresh_token,
     * client_id=a b} gives "client_id=a+b&grant_type=refresh_token&v=1.5.21&preferredStore=..." in
     * some order. The store is appended without encoding.
     */
    private String encodeForm(Map<String, String> data) {
        StringBuilder sb = new StringBuilder();
        String prefix = "";
        for (Map.Entry<String, String> e : data.entrySet()) {
            sb.append(prefix);
            prefix = "&";
            try {
                sb.append(String.format("%s=%s", e.getKey(), URLEncoder.encode(e.getValue(), "UTF-8")));
            } catch (UnsupportedEncodingException e1) {
                // Java always supports UTF-8, so this wrap is not expected to run.
                throw new RuntimeException(e1);
            }
        }
        return sb.append("&v=1.5.21")
                .append("&preferredStore=")
                .append(settings.getStore())
                .toString();
    }

    /**
     * code may be "" but is not null here, since requestTokenByCode replaces null.
     */
    private Map<String, String> buildCodeParams(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("client_id", settings.getClientId());
        params.put("redirect_uri", settings.getRedirectUri());
        params.put("grant_type", "authorization_code");
        return params;
    }

    /**
     * 401 maps to ErrorCodeException and 400 to OAuthException. Any other unsuccessful status, 5xx
     * included, maps to IOException, so the session is kept. Only the success path closes the response.
     */
    private String postForm(URL url, String body) throws IOException, OAuthException, ErrorCodeException {

        RequestBody rb = RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), body);

        Request request = new Request.Builder()
                .url(url)
                .post(rb)
                .build();

        Response response = httpClient.newClientBuilder()
                .build()
                .newCall(request).execute();

        ResponseBody responseBody = response.body();

        // A missing body is checked before the status, so it wins even for 401 or 400 and gives an
        // OAuthHttpException with an empty message.
        if (responseBody == null) {
            throw new OAuthHttpException(response.code(), "");
        } else if (response.code() == 401) {
            throw new ErrorCodeException(response.code(), responseBody.string());
        } else if (response.code() == 400) {
           throw new OAuthException(response.code(), responseBody.string());
        } else if (!response.isSuccessful()) {
            throw new IOException("ErrorCode: " + response.code() + " ErrorBody: " + responseBody.string());
        }

        String result = response.body().string();
        response.close();

        return result;
    }

    /**
     * Emits the error before the event, with the configured client id attached.
     */
    private void reportError(String errorMessage){
        HashMap<String, String> extra = new HashMap<>();
        extra.put("client_id", settings.getClientId());

        errorHandler.emitError(new ErrorWithDetails(errorMessage, extra));
        errorHandler.emitEvent(errorMessage);
    }

    /**
     * Same endpoint as the code exchange; only the parameters differ.
     */
    String requestRefreshToken(String refreshToken, String clientId) throws IOException, OAuthException, ErrorCodeException {
        Map<String, String> params = buildRefreshParams(refreshToken, clientId);
        return postForm(new URL(settings.getBaseUrl() + "/token-srv/token"), encodeForm(params));
    }

    /**
     * Missing code or state is reported but not stopped; the request is still sent. A null code is
     * sent as empty, and a null code_verifier is left out of the form.
     */
    String requestTokenByCode(String code, String hmac) throws IOException, OAuthException, ErrorCodeException {

        if(code==null || code.isEmpty()){
            reportError("code is null or empty");
        }

        Map<String, String> params = buildCodeParams(code == null ? "" : code);
        String codeVerifier;
        if (hmac != null) {
            codeVerifier = pkceStore.getCodeVerifier(hmac);
            if (codeVerifier == null) {
                reportError("can't get code_verifier from the store");
            } else {
                params.put("code_verifier", codeVerifier);
            }
        } else {
            reportError("state is null");
        }

        return postForm(new URL(settings.getBaseUrl() + "/token-srv/token"), encodeForm(params));
    }


}
