/*
 * Creates RetrofitApiCreatorImpl objects for Dagger, each built around a Retrofit.Builder taken
 * from the stored Provider. On every call, get() asks that Provider for a builder, so whether
 * instances share one builder depends on how the Provider is bound. newInstance takes a builder
 * directly.
 */
package eu.solratec.schwarz.payments.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitApiCreatorImpl_Factory implements Factory<RetrofitApiCreatorImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RetrofitApiCreatorImpl_Factory(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static RetrofitApiCreatorImpl_Factory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RetrofitApiCreatorImpl_Factory(retrofitBuilderProvider);
  }

  public static RetrofitApiCreatorImpl newInstance(Retrofit.Builder retrofitBuilder) {
    return new RetrofitApiCreatorImpl(retrofitBuilder);
  }

  @Override
  public RetrofitApiCreatorImpl get() {
    return newInstance(retrofitBuilderProvider.get());
  }
}
