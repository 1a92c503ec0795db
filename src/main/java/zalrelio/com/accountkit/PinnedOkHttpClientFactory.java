package zalrelio.com.accountkit;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client factory that pins the certificates of the auth config (ApiClient is the app's one).
 */
public abstract class PinnedOkHttpClientFactory extends HttpClientBase {

    public OkHttpClient.Builder createHttpClientBuilder() {
        return newClientBuilder();
    }
}
