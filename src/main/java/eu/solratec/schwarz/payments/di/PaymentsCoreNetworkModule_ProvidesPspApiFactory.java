/*
 * Offers only a static providePspApi that passes a Retrofit to the module's providePspApi and
 * throws NullPointerException on a null result. The class is abstract, so callers use the static
 * method directly.
 */
package eu.solratec.schwarz.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.solratec.schwarz.payments.data.api.psp.PspApi;

import retrofit2.Retrofit;

public abstract class PaymentsCoreNetworkModule_ProvidesPspApiFactory implements Factory<PspApi> {
  public static PspApi providePspApi(PaymentsCoreNetworkModule instance, Retrofit rEtrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePspApi(rEtrofit));
  }
}
