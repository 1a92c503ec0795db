/*
 * Builds InternalSchwarzPayLiteralsProviderImpl around a SchwarzPayLiteralsProvider. get takes one
 * from the stored provider and passes it to newInstance, which calls the constructor, so each get
 * yields a new wrapper object.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider;

import javax.inject.Provider;

public final class InternalSchwarzPayLiteralsProviderImpl_Factory implements Factory<InternalSchwarzPayLiteralsProviderImpl> {
  private final Provider<SchwarzPayLiteralsProvider> literalsProvider;

  public InternalSchwarzPayLiteralsProviderImpl_Factory(
      Provider<SchwarzPayLiteralsProvider> literalsProvider) {
    this.literalsProvider = literalsProvider;
  }

  @Override
  public InternalSchwarzPayLiteralsProviderImpl get() {
    // The literals provider is fetched on each call rather than cached in this factory, so any
    // scoping comes from the provider passed in.
    return newInstance(literalsProvider.get());
  }

  public static InternalSchwarzPayLiteralsProviderImpl_Factory create(
      Provider<SchwarzPayLiteralsProvider> literalsProvider) {
    return new InternalSchwarzPayLiteralsProviderImpl_Factory(literalsProvider);
  }

  public static InternalSchwarzPayLiteralsProviderImpl newInstance(
      SchwarzPayLiteralsProvider literalsProvider) {
    return new InternalSchwarzPayLiteralsProviderImpl(literalsProvider);
  }
}
