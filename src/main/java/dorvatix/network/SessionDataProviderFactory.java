/*
 * Dagger factory building a DefaultHeadersInterceptor from three sources: the session data
 * provider, a Marker2 from the shared DefaultMarkerFactory, and a TenantProvider from the given
 * TenderFactory. Each get queries all three providers again.
 */
package dorvatix.network;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider;

import javax.inject.Provider;

import dorvatix.marker.DefaultMarkerFactory;
import dorvatix.marker.Marker2;
import dorvatix.tenant.TenantProvider;
import dorvatix.tenant.TenderFactory;

public final class SessionDataProviderFactory implements Factory<DefaultHeadersInterceptor> {
  public final Provider<SchwarzEmobSessionDataProvider> sessionDataProvider;
  public final Provider<? extends Marker2> clock;
  public final Provider<? extends TenantProvider> regionProvider;

  public SessionDataProviderFactory(Provider<SchwarzEmobSessionDataProvider> sessionDataProvider,
      TenderFactory regionProvider) {
    this.sessionDataProvider = sessionDataProvider;
    // The Marker2 source is fixed rather than passed in, so each interceptor receives a new
    // DefaultMarker.
    this.clock = DefaultMarkerFactory.Holder.INSTANCE;
    this.regionProvider = regionProvider;
  }

  @Override
  public DefaultHeadersInterceptor get() {
    return new DefaultHeadersInterceptor(sessionDataProvider.get(), clock.get(), regionProvider.get());
  }
}
