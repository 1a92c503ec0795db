/*
 * Dagger factory producing a RetrofitServiceFactory from a Retrofit.Builder supplied by the
 * injected provider. The provider is asked again on each get() call.
 */
package eu.solratec.schwarz.payments.data.network;

import retrofit2.Retrofit;

public final class RetrofitApiFactory implements dagger.internal.Factory {
  private final javax.inject.Provider builderProvider;

  public RetrofitApiFactory(javax.inject.Provider builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static RetrofitApiFactory create(javax.inject.Provider builderProvider) {
    return new RetrofitApiFactory(builderProvider);
  }

  public static RetrofitServiceFactory newInstance(Retrofit.Builder builder) {
    return new RetrofitServiceFactory(builder);
  }

  @Override
  public RetrofitServiceFactory get() {
    // The cast is needed because the provider is raw, and the builder handed on is whatever the
    // provider returns.
    return newInstance((Retrofit.Builder) builderProvider.get());
  }
}
