/*
 * Builds the KlDataAPI Retrofit client on first use. It points at the override base URL when that
 * is enabled and at the data base URL otherwise.
 */
package zalrelio.com.business.rest;

import retrofit2.Retrofit;

class DataApiFactory extends RestAPIFactory.LazyApiHolder<Object> {

    final RestAPIFactory outer;

    @Override
    protected Object createApi(Retrofit.Builder builder) {
        // Boolean.TRUE.equals treats a null override flag as disabled instead of throwing on
        // unboxing.
        return builder.baseUrl(Boolean.TRUE.equals(outer.appConfig.isBaseUrlOverrideEnabled()) ? outer.appConfig.getOverrideBaseUrl() : outer.appConfig.getDataBaseUrl()).build().create(KlDataAPI.class);
    }

    DataApiFactory(RestAPIFactory restAPIFactory) {
        restAPIFactory.super();
        this.outer = restAPIFactory;
    }

    @Override
    public int getPriority() {
        // Priority 0 selects Basic authentication in RestAPIFactory.applyAuthHeaders.
        return 0;
    }
}
