/*
 * Dagger factory that assembles DefaultPaymentMethodsDataSource from six dependencies. The
 * constructor only stores one Provider per dependency; get() reads every provider at call time and
 * forwards the values to newInstance, which calls the data source constructor. create() is a
 * static equivalent of the constructor, and newInstance serves callers that already hold the six
 * values.
 */
package eu.solratec.schwarz.payments.data.datasource;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsApi;
import eu.solratec.schwarz.payments.data.datasource.mapper.PaymentMethodsMapper;
import eu.solratec.schwarz.payments.data.datasource.mapper.SepaLimitMapper;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;
import eu.solratec.schwarz.payments.requirements.StringSupplier;
import javax.inject.Provider;

public final class PaymentDataSourceFactory implements Factory<DefaultPaymentMethodsDataSource> {
  /**
   * Providers are kept instead of values, so each lookup is deferred to get() and repeated on
   * every get() call.
   */
  private final Provider<PaymentMethodsApi> apiProvider;

  private final Provider<StringSupplier> stringSupplierProvider;

  private final Provider<AppEnvironmentInfo> appEnvironmentInfoProvider;

  private final Provider<PaymentMethodsMapper> paymentMethodsMapperProvider;

  private final Provider<SepaLimitMapper> sepaLimitMapperProvider;

  private final Provider<Moshi> moshiProvider;

  public PaymentDataSourceFactory(Provider<PaymentMethodsApi> apiProvider,
      Provider<StringSupplier> stringSupplierProvider, Provider<AppEnvironmentInfo> appEnvironmentInfoProvider,
      Provider<PaymentMethodsMapper> paymentMethodsMapperProvider, Provider<SepaLimitMapper> sepaLimitMapperProvider,
      Provider<Moshi> moshiProvider) {
    this.apiProvider = apiProvider;
    this.stringSupplierProvider = stringSupplierProvider;
    this.appEnvironmentInfoProvider = appEnvironmentInfoProvider;
    this.paymentMethodsMapperProvider = paymentMethodsMapperProvider;
    this.sepaLimitMapperProvider = sepaLimitMapperProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DefaultPaymentMethodsDataSource get() {
    // Providers are read in field order and their values passed by position, so any reordering
    // must match newInstance's parameter list; a null from a provider is forwarded without a
    // check.
    return newInstance(apiProvider.get(), stringSupplierProvider.get(), appEnvironmentInfoProvider.get(), paymentMethodsMapperProvider.get(), sepaLimitMapperProvider.get(), moshiProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike NoArgDataSourceFactory, nothing is cached.
   */
  public static PaymentDataSourceFactory create(Provider<PaymentMethodsApi> apiProvider,
      Provider<StringSupplier> stringSupplierProvider, Provider<AppEnvironmentInfo> appEnvironmentInfoProvider,
      Provider<PaymentMethodsMapper> paymentMethodsMapperProvider, Provider<SepaLimitMapper> sepaLimitMapperProvider,
      Provider<Moshi> moshiProvider) {
    return new PaymentDataSourceFactory(apiProvider, stringSupplierProvider, appEnvironmentInfoProvider, paymentMethodsMapperProvider, sepaLimitMapperProvider, moshiProvider);
  }

  /**
   * Direct construction without providers, with arguments in the order api, string supplier,
   * environment info, payment-methods mapper, SEPA limit mapper, Moshi.
   */
  public static DefaultPaymentMethodsDataSource newInstance(PaymentMethodsApi api,
      StringSupplier stringSupplier, AppEnvironmentInfo appEnvironmentInfo, PaymentMethodsMapper paymentMethodsMapper,
      SepaLimitMapper sepaLimitMapper, Moshi moshi) {
    return new DefaultPaymentMethodsDataSource(api, stringSupplier, appEnvironmentInfo, paymentMethodsMapper, sepaLimitMapper, moshi);
  }
}
