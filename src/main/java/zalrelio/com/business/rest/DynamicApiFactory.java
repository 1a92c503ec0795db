/*
 * Builds a Retrofit client on first use for an API interface registered at runtime through
 * RestAPIFactory.register, using the caller's base URL and priority. Unlike the auth and data
 * holders, it adds a Gson converter, so its interfaces can return deserialized types as well as
 * ResponseBody.
 */
package zalrelio.com.business.rest;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class DynamicApiFactory extends RestAPIFactory.LazyApiHolder {

    final RestAPIFactory outer;
    final String baseUrl;
    final Class apiClass;
    /**
     * Passed to createHttpClient as the auth level, so it decides which headers the requests
     * carry.
     */
    final int priority;

    @Override
    protected Object createApi(Retrofit.Builder builder) {
        // When the override is enabled, the override base URL replaces the registered one.
        return builder.baseUrl(Boolean.TRUE.equals(outer.appConfig.isBaseUrlOverrideEnabled()) ? outer.appConfig.getOverrideBaseUrl() : baseUrl)
            .addConverterFactory(GsonConverterFactory.create(new Gson())).build().create(apiClass);
    }

    DynamicApiFactory(RestAPIFactory restAPIFactory, String baseUrl, Class apiClass, int priority) {
        restAPIFactory.super();
        this.outer = restAPIFactory;
        this.baseUrl = baseUrl;
        this.apiClass = apiClass;
        this.priority = priority;
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
