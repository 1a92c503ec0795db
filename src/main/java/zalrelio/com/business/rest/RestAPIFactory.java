/*
 * Builds and caches one Retrofit client per registered API interface, with authentication headers
 * chosen by each interface's priority. After injection, registerApis adds the auth and data APIs
 * and, through the main thread, subscribes to process lifecycle events; register adds more
 * interfaces at runtime. get looks up the holder for a class. The holder's first getApi call
 * creates an OkHttpClient whose interceptor adds the headers for that priority, then builds the
 * Retrofit client on it. When the app stops, the pooled connections of the most recently built
 * client are evicted.
 */
package zalrelio.com.business.rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import zalrelio.com.accountkit.PinnedOkHttpClientFactory;
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasIdentityProvider;
import zalrelio.com.business.AppConfig;
import zalrelio.com.business.businessservicehelper.BearerTokenProvider;
import zalrelio.com.business.businessservicehelper.BusinessFacade;
import zalrelio.com.business.businessservicehelper.UserInfoProvider;

import com.zalrelio.common.auth.Obfuscator;
import com.zalrelio.network.rest.LogInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import retrofit2.Retrofit;

@EBean(scope = EBean.Scope.Singleton)
public class RestAPIFactory implements LifecycleObserver {

    @RootContext
    protected Context context;

    @Bean
    protected Obfuscator authenticator;
    @Bean
    protected PinnedOkHttpClientFactory accountKit;
    @Bean
    protected AppConfig appConfig;
    @Bean
    protected LogInterceptor analytics;
    @Bean
    protected BusinessFacade serviceHelper;

    /**
     * Maps each API interface to the holder that builds and caches its client. A later register
     * call for the same class replaces the earlier holder, together with any client it had cached.
     */
    private final Map<Class<?>, LazyApiHolder<?>> apiRegistry = new HashMap<>();
    /**
     * A single logging interceptor instance is shared by every client built outside the "pr"
     * environment.
     */
    private final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    /**
     * Holds the last class passed to get, which getApiClass returns.
     */
    private Class<?> apiClass;

    // kept for cleanup when the app stops
    private OkHttpClient httpClient;

    @AfterInject
    protected void registerApis() {
        apiRegistry.put(KlAuthAPI.class, createAuthProvider());
        apiRegistry.put(KlDataAPI.class, createDataProvider());
        // This is posted to the main looper because a lifecycle observer may only be added on the
        // main thread, and injection can run on another thread.
        new Handler(Looper.getMainLooper()).post(this::registerLifecycleObserver);
    }

    public <T> void register(Class<T> klass, String baseURL, int priority) {
        // The holder is stored unbuilt; its Retrofit client is created on the first get for klass.
        apiRegistry.put(klass, new DynamicApiFactory(this, baseURL, klass, priority));
    }

    <T> int getPriority(Class<T> klass) throws Exception {
        LazyApiHolder<?> holder = apiRegistry.get(klass);
        if (holder == null) {
            // An unregistered class throws a checked Exception rather than getting a default
            // priority.
            throw new Exception("Searched API not implemented please register first");
        }
        return holder.getPriority();
    }

    // main entry point - the API is built lazily on its first request
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> klass) {
        apiClass = klass;
        // klass must already be registered; otherwise the lookup returns null and the getApi call
        // throws NullPointerException. The unchecked cast holds because each holder creates the
        // interface it is keyed under.
        return (T) apiRegistry.get(klass).getApi();
    }

    private OkHttpClient createHttpClient(int authLevel) {
        OkHttpClient.Builder builder = accountKit.createHttpClientBuilder();

        // Any environment other than "pr" gets the analytics interceptor and full body logging.
        // These are added before the auth interceptor, and OkHttp runs application interceptors in
        // the order they were added, so logged requests lack the headers applyAuthHeaders adds.
        if (!appConfig.getEnvironment().equals("pr")) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(analytics);
            builder.addInterceptor(loggingInterceptor);
        }

        // The lambda captures authLevel, so each client keeps sending the headers for the priority
        // it was built with.
        builder.addInterceptor(chain -> applyAuthHeaders(authLevel, chain));

        return builder.build();

    }

    private Response applyAuthHeaders(int authLevel, Interceptor.Chain chain) throws IOException {
        final Request original = chain.request();
        final Request.Builder requestBuilder = original.newBuilder();
        BearerTokenProvider<CidaasIdentityProvider> tokenProvider = serviceHelper.getBearerTokenProvider();
        UserInfoProvider userInfoProvider = serviceHelper.getUserInfoProvider();

        // Level 0 sends Basic credentials from the authenticator, Base64-encoded with NO_WRAP so
        // that no line break ends up inside the header value.
        if (authLevel == 0)
            requestBuilder.header("Authorization", "Basic " + Base64.encodeToString(authenticator.getAuth().getBytes(), Base64.NO_WRAP));
        else if (tokenProvider != null) {
            // Every nonzero level needs a token provider and a non-null token. If either is
            // missing, or the level is not 1, 2 or 3, the request goes out with no Authorization
            // header.
            String token = tokenProvider.getTokenAsBearer(CidaasIdentityProvider.class);
            if (token != null)
                if (authLevel == 1)
                    requestBuilder.header("Authorization", token);
                else if (authLevel == 2) {
                    // Level 2 sends the token plus the client id, the platform and the app
                    // version.
                    requestBuilder.header("Authorization", token);
                    requestBuilder.header("client-id", appConfig.getClientId());
                    requestBuilder.header("app-platform", "Android");
                    requestBuilder.header("app-version", appConfig.getAppVersion());
                } else if (authLevel == 3) {

                    // Level 3 sends the token plus the user id, the home store country code and
                    // the session cookie.
                    requestBuilder.header("Authorization", token);
                    requestBuilder.header("CidaasID", userInfoProvider.getCidaasUserId());
                    requestBuilder.header("Kl_Country", serviceHelper.getStoreProvider().getHomeStoreCountryCode());

                    String cookie;
                    // The Cookie header is set only when the cookie provider returns a value.
                    if ((cookie = serviceHelper.getCookieProvider().getCookie()) != null) {
                        requestBuilder.header("Cookie", cookie);
                    }
                }

        }

        // Accept is set at every level, and the original method and body are carried over
        // unchanged.
        final Request request = requestBuilder
                .header("Accept", "application/json")
                .method(original.method(), original.body())
                .build();

        return chain.proceed(request);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppStopped() {
        // httpClient points at the client built most recently by any holder and stays null until
        // the first get, so only that client's connections are evicted.
        if (httpClient != null)
            httpClient.connectionPool().evictAll();
    }

    /**
     * Builds its API once, on the first getApi call, and returns the same instance after that.
     * Subclasses supply the interface through createApi and the auth level through getPriority.
     */
    abstract class LazyApiHolder<T> {
        private T cachedApi;

        protected abstract T createApi(Retrofit.Builder builder);

        public abstract int getPriority();

        public T getApi() {
            if (cachedApi == null) {
                // Each holder gets its own OkHttpClient, built with the holder's priority as the
                // auth level, and the shared httpClient field is overwritten to point at it.
                httpClient = createHttpClient(getPriority());
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(httpClient);
                cachedApi = createApi(retrofitBuilder);
            }
            return cachedApi;
        }
    }

    private LazyApiHolder<?> createAuthProvider() {
        return new AuthApiFactory(this);
    }

    private LazyApiHolder<?> createDataProvider() {
        return new DataApiFactory(this);
    }

    private void registerLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    Class<?> getApiClass() {
        return apiClass;
    }
}
