/*
 * Builds the authorize and profile page URLs from values collected by the nested Builder. Builder
 * setters turn null or empty strings into "" for most fields, and build copies them into an
 * immutable instance. Each build*Url call reads the preferred store from CidaasDefaultSettings at
 * that moment. buildAuthorizeUrl also generates a PKCE state and code challenge on every call.
 */
package zalrelio.com.accountkit.oauth.authprovider.idp.cidaas;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import zalrelio.com.accountkit.oauth.pkce.PkceGenerator;
import zalrelio.com.accountkit.oauth.pkce.PkceInitializer;
import zalrelio.com.accountkit.util.NetUtils;

public class CidaasAuthUrlBuilder {

    private final String clientId;
    private final String viewType;
    private final String baseUrl;
    private final String mobileNumber;
    private final boolean sessionExpired;
    private final String redirectUri;
    private final String uiLocales;
    private final String loginHint;
    private final boolean wrapper;
    private final String email;

    /**
     * Used on each call to reach the settings and PKCE singletons.
     */
    private final Context context;

    private CidaasAuthUrlBuilder(Context context, Builder builder) {
        this.context = context;
        clientId = builder.clientId;
        baseUrl = builder.baseUrl;
        redirectUri = builder.redirectUri;
        uiLocales = builder.uiLocales;
        viewType = builder.viewType;
        sessionExpired = builder.sessionExpired;
        wrapper = builder.wrapper;
        email = builder.email;
        mobileNumber = builder.mobileNumber;
        loginHint = builder.loginHint;
    }


    /**
     * Token, locales and store are appended without encoding. client_id_profile is added only when
     * non-null, e.g. "abc" adds "&client_id_profile=abc".
     */
    public String buildProfileUrl(String token, String clientIdProfile) {

        String baseProfileUrl = baseUrl
                + "/pages-app/profile"
                + "?access_token="
                + token
                + "&v=1.5.21"
                + "&ui_locales="
                + uiLocales
                + "&preferredStore="
                + CidaasDefaultSettings.getInstance(context).getStore();

        if (clientIdProfile != null) {
            baseProfileUrl = baseProfileUrl + "&client_id_profile=" + clientIdProfile;
        }
        return baseProfileUrl;
    }

    public String buildAuthorizeUrl() {
        // client_id, redirect_uri and ui_locales are encoded. view_type is always present and
        // stays empty when viewType is null or empty.
        String url = baseUrl + "/authz-srv/authz?" +
                "client_id=" + NetUtils.urlEncode(clientId) +
                "&response_type=code" +
                "&redirect_uri=" + NetUtils.urlEncode(redirectUri) +
                "&ui_locales=" + NetUtils.urlEncode(uiLocales) +
                "&v=" + "1.5.21" +
                "&view_type=" + ((viewType != null && !viewType.isEmpty()) ? viewType : "" ) +
                "&preferredStore=" + CidaasDefaultSettings.getInstance(context).getStore();

        if(sessionExpired){
            url = url + "&session_expired=true";
        }

        // Setting wrapper to true adds wrapper=false; false adds nothing.
        if(wrapper){
            url = url + "&wrapper=false";
        }

        if(!TextUtils.isEmpty(email)){
            url = url + "&email=" + Uri.encode(email);
        }

        if(!TextUtils.isEmpty(mobileNumber)){
            url = url + "&mobile_number=" + Uri.encode(mobileNumber);
        }

        if(loginHint != null && !loginHint.isEmpty()){
            url = url + "&login_hint=" + Uri.encode(loginHint);
        }

        // The state is generated here and the challenge is derived from it. requestTokenByCode
        // later hands a state to getCodeVerifier, so the code exchange depends on receiving this
        // same state string.
        PkceGenerator pkceStore = PkceInitializer.getInstance(context);
        String stateString = pkceStore.generateState();

        url = url + "&code_challenge=" + pkceStore.getCodeChallenge(stateString);
        url = url + "&code_challenge_method=S256";
        url = url + "&state=" + stateString;

        return url;
    }

    /**
     * Mutable and reusable: build may be called more than once, each time copying the current
     * values.
     */
    public static class Builder {

        private String clientId;
        private String viewType;
        private String baseUrl;
        private String mobileNumber;
        private String loginHint;
        private boolean sessionExpired;
        private String redirectUri;
        private String uiLocales;
        private boolean wrapper;
        private String email;

        public CidaasAuthUrlBuilder build(Context context) {
            return new CidaasAuthUrlBuilder(context, this);
        }

        public Builder setViewType(String viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder setWrapper(boolean wrapper) {
            this.wrapper = wrapper;
            return this;
        }

        public Builder setClientId(String clientId) {
            // clientId, email, redirectUri, mobileNumber, baseUrl and uiLocales map null to "".
            // viewType and loginHint keep null, which the URL checks handle.
            this.clientId = (clientId == null || clientId.isEmpty()) ? "" : clientId;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = (email == null || email.isEmpty()) ? "" : email;
            return this;
        }

        public Builder setRedirectUri(String redirectUri) {
            this.redirectUri = (redirectUri == null || redirectUri.isEmpty()) ? "" : redirectUri;
            return this;
        }

        public Builder setLoginHint(String loginHint) {
            this.loginHint = loginHint;
            return this;
        }

        public Builder setMobileNumber(String mobileNumber) {
            this.mobileNumber = (mobileNumber == null || mobileNumber.isEmpty()) ? "" : mobileNumber;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = (baseUrl == null || baseUrl.isEmpty()) ? "" : baseUrl;
            return this;
        }

        public Builder setSessionExpired(boolean sessionExpired) {
            this.sessionExpired = sessionExpired;
            return this;
        }

        public Builder setUiLocales(String uiLocales) {
            this.uiLocales = (uiLocales == null || uiLocales.isEmpty()) ? "" : uiLocales;
            return this;
        }
    }

}
