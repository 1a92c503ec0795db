/*
 * Supplies Moshi with no dependency but the module itself: get() calls the module's provideMoshi
 * through the static providesMoshi and throws NullPointerException on a null result. Nothing is
 * cached here, so each get() asks the module again, and a shared instance depends on scoping
 * outside this class.
 */
package eu.solratec.schwarz.payments.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsCoreNetworkModule_ProvidesMoshiFactory implements Factory<Moshi> {
  private final PaymentsCoreNetworkModule module;

  public PaymentsCoreNetworkModule_ProvidesMoshiFactory(PaymentsCoreNetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return providesMoshi(module);
  }

  public static PaymentsCoreNetworkModule_ProvidesMoshiFactory create(
      PaymentsCoreNetworkModule module) {
    return new PaymentsCoreNetworkModule_ProvidesMoshiFactory(module);
  }

  public static Moshi providesMoshi(PaymentsCoreNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}
