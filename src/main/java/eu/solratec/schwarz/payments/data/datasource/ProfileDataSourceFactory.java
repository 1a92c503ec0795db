/*
 * Dagger factory that assembles ProfileRemoteDataSource from seven dependencies. The constructor
 * stores a Provider for each; get() pulls one value from every provider on each call and passes
 * them to newInstance, which invokes the data source constructor. create() returns a fresh factory
 * for the same providers, and newInstance lets a caller that already holds the values skip
 * providers.
 */
package eu.solratec.schwarz.payments.data.datasource;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.data.api.profile.ProfileApi;
import eu.solratec.schwarz.payments.data.datasource.mapper.CardMapper2;
import eu.solratec.schwarz.payments.data.datasource.mapper.IbanMapper;
import eu.solratec.schwarz.payments.domain.usecase.ResultCallback;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;
import eu.solratec.schwarz.payments.requirements.StringSupplier;
import javax.inject.Provider;

public final class ProfileDataSourceFactory implements Factory<ProfileRemoteDataSource> {
  private final Provider<ProfileApi> apiProvider;

  private final Provider<AppEnvironmentInfo> appEnvironmentInfoProvider;

  private final Provider<StringSupplier> stringSupplierProvider;

  /**
   * Supplies a ResultCallback, forwarded as the fourth constructor argument.
   */
  private final Provider<ResultCallback> useCaseProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CardMapper2> cardMapperProvider;

  private final Provider<IbanMapper> ibanMapperProvider;

  public ProfileDataSourceFactory(Provider<ProfileApi> apiProvider,
      Provider<AppEnvironmentInfo> appEnvironmentInfoProvider, Provider<StringSupplier> stringSupplierProvider,
      Provider<ResultCallback> useCaseProvider, Provider<Moshi> moshiProvider,
      Provider<CardMapper2> cardMapperProvider, Provider<IbanMapper> ibanMapperProvider) {
    this.apiProvider = apiProvider;
    this.appEnvironmentInfoProvider = appEnvironmentInfoProvider;
    this.stringSupplierProvider = stringSupplierProvider;
    this.useCaseProvider = useCaseProvider;
    this.moshiProvider = moshiProvider;
    this.cardMapperProvider = cardMapperProvider;
    this.ibanMapperProvider = ibanMapperProvider;
  }

  @Override
  public ProfileRemoteDataSource get() {
    // Argument order is api, environment info, string supplier, callback, Moshi, card mapper, IBAN
    // mapper; environment info precedes the string supplier here, the reverse of
    // PaymentDataSourceFactory, so code copied between the two needs care.
    return newInstance(apiProvider.get(), appEnvironmentInfoProvider.get(), stringSupplierProvider.get(), useCaseProvider.get(), moshiProvider.get(), cardMapperProvider.get(), ibanMapperProvider.get());
  }

  /**
   * Gives a new factory per call; the providers are stored, not queried, until get() runs.
   */
  public static ProfileDataSourceFactory create(Provider<ProfileApi> apiProvider,
      Provider<AppEnvironmentInfo> appEnvironmentInfoProvider, Provider<StringSupplier> stringSupplierProvider,
      Provider<ResultCallback> useCaseProvider, Provider<Moshi> moshiProvider,
      Provider<CardMapper2> cardMapperProvider, Provider<IbanMapper> ibanMapperProvider) {
    return new ProfileDataSourceFactory(apiProvider, appEnvironmentInfoProvider, stringSupplierProvider, useCaseProvider, moshiProvider, cardMapperProvider, ibanMapperProvider);
  }

  /**
   * Bypasses providers entirely; the caller supplies all seven values in the same order get()
   * uses.
   */
  public static ProfileRemoteDataSource newInstance(ProfileApi api,
      AppEnvironmentInfo appEnvironmentInfo, StringSupplier stringSupplier, ResultCallback useCase,
      Moshi moshi, CardMapper2 cardMapper, IbanMapper ibanMapper) {
    return new ProfileRemoteDataSource(api, appEnvironmentInfo, stringSupplier, useCase, moshi, cardMapper, ibanMapper);
  }
}
