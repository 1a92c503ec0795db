/*
 * Builds the KlAuthAPI Retrofit client on first use. It points at the override base URL when that
 * is enabled and at the auth base URL otherwise.
 */
package zalrelio.com.business.rest;

import retrofit2.Retrofit;

class AuthApiFactory extends RestAPIFactory.LazyApiHolder<Object> {

    final RestAPIFactory outer;

    @Override
    protected Object createApi(Retrofit.Builder builder) {
        return builder.baseUrl(Boolean.TRUE.equals(outer.appConfig.isBaseUrlOverrideEnabled()) ? outer.appConfig.getOverrideBaseUrl() : outer.appConfig.getAuthBaseUrl()).build().create(KlAuthAPI.class);
    }

    AuthApiFactory(RestAPIFactory restAPIFactory) {
        // LazyApiHolder is an inner class, so its constructor needs the enclosing RestAPIFactory
        // passed through this qualified super call.
        restAPIFactory.super();
        this.outer = restAPIFactory;
    }

    @Override
    public int getPriority() {
        // Priority 1 becomes the auth level, so requests carry only the bearer token.
        return 1;
    }
}
