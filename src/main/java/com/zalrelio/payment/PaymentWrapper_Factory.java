/*
 * Builds PaymentWrapper objects for Dagger from nine Providers held in fields. The constructor, or
 * the static create, stores the providers. get then asks each provider for a value and passes all
 * nine to newInstance, which calls the PaymentWrapper constructor directly. newInstance can also
 * be called on its own with ready-made values, skipping the providers. Nothing is cached here, so
 * each get call yields a new PaymentWrapper.
 */
package com.zalrelio.payment;

import android.content.Context;

import com.zalrelio.payment.provider.PaymentEnvironmentProvider;
import com.zalrelio.payment.provider.PaymentLiteralsProvider;
import com.zalrelio.payment.provider.PaymentPersonalDataProvider;
import com.zalrelio.payment.provider.PaymentSessionDataProvider;
import com.zalrelio.payment.provider.PaymentTenderProvider;
import com.zalrelio.payment.provider.PaymentTokenProvider;
import com.zalrelio.payment.provider.PaymentWalletOutLoginNav;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentWrapper_Factory implements Factory<PaymentWrapper> {
  /**
   * Each field supplies one PaymentWrapper constructor argument, and the nine fields mirror the
   * constructor parameters in number and order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PaymentLiteralsProvider> literalsProvider;

  private final Provider<PaymentPersonalDataProvider> personalDataProvider;

  private final Provider<PaymentTokenProvider> tokenProvider;

  private final Provider<PaymentSessionDataProvider> sessionDataProvider;

  private final Provider<PaymentTenderProvider> tenderProvider;

  private final Provider<PaymentEnvironmentProvider> paymentEnvironmentProvider;

  private final Provider<PaymentWalletOutLoginNav> paymentWalletOutLoginNavProvider;

  private final Provider<ViewManager> viewManagerProvider;

  public PaymentWrapper_Factory(Provider<Context> contextProvider,
      Provider<PaymentLiteralsProvider> literalsProvider,
      Provider<PaymentPersonalDataProvider> personalDataProvider,
      Provider<PaymentTokenProvider> tokenProvider,
      Provider<PaymentSessionDataProvider> sessionDataProvider,
      Provider<PaymentTenderProvider> tenderProvider,
      Provider<PaymentEnvironmentProvider> paymentEnvironmentProvider,
      Provider<PaymentWalletOutLoginNav> paymentWalletOutLoginNavProvider,
      Provider<ViewManager> viewManagerProvider) {
    this.contextProvider = contextProvider;
    this.literalsProvider = literalsProvider;
    this.personalDataProvider = personalDataProvider;
    this.tokenProvider = tokenProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.tenderProvider = tenderProvider;
    this.paymentEnvironmentProvider = paymentEnvironmentProvider;
    this.paymentWalletOutLoginNavProvider = paymentWalletOutLoginNavProvider;
    this.viewManagerProvider = viewManagerProvider;
  }

  @Override
  public PaymentWrapper get() {
    // Calls get once on every provider, left to right in PaymentWrapper's parameter order:
    // context, literals, personal data, token, session data, tender, environment, wallet-out login
    // navigation, view manager. A provider that throws stops the build before any PaymentWrapper
    // is made.
    return newInstance(contextProvider.get(), literalsProvider.get(), personalDataProvider.get(), tokenProvider.get(), sessionDataProvider.get(), tenderProvider.get(), paymentEnvironmentProvider.get(), paymentWalletOutLoginNavProvider.get(), viewManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor; it stores the providers without calling any of them, so
   * nothing is resolved until get.
   */
  public static PaymentWrapper_Factory create(Provider<Context> contextProvider,
      Provider<PaymentLiteralsProvider> literalsProvider,
      Provider<PaymentPersonalDataProvider> personalDataProvider,
      Provider<PaymentTokenProvider> tokenProvider,
      Provider<PaymentSessionDataProvider> sessionDataProvider,
      Provider<PaymentTenderProvider> tenderProvider,
      Provider<PaymentEnvironmentProvider> paymentEnvironmentProvider,
      Provider<PaymentWalletOutLoginNav> paymentWalletOutLoginNavProvider,
      Provider<ViewManager> viewManagerProvider) {
    return new PaymentWrapper_Factory(contextProvider, literalsProvider, personalDataProvider, tokenProvider, sessionDataProvider, tenderProvider, paymentEnvironmentProvider, paymentWalletOutLoginNavProvider, viewManagerProvider);
  }

  /**
   * Despite their names, paymentWalletOutLoginNavProvider and viewManagerProvider are the
   * PaymentWalletOutLoginNav and ViewManager objects themselves, not javax.inject Providers. All
   * nine arguments go to the PaymentWrapper constructor in the order received.
   */
  public static PaymentWrapper newInstance(Context context,
      PaymentLiteralsProvider literalsProvider,
      PaymentPersonalDataProvider personalDataProvider, PaymentTokenProvider tokenProvider,
      PaymentSessionDataProvider sessionDataProvider, PaymentTenderProvider tenderProvider,
      PaymentEnvironmentProvider paymentEnvironmentProvider,
      PaymentWalletOutLoginNav paymentWalletOutLoginNavProvider, ViewManager viewManagerProvider) {
    return new PaymentWrapper(context, literalsProvider, personalDataProvider, tokenProvider, sessionDataProvider, tenderProvider, paymentEnvironmentProvider, paymentWalletOutLoginNavProvider, viewManagerProvider);
  }
}
