/*
 * Builds a new TenantResolverImpl on each get() from the SchwarzEmobTenderProvider that the given
 * Factory yields; any other type fails the cast at get() time.
 */
package dorvatix.tenant;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider;

import javax.inject.Provider;

public final class TenderFactory implements Factory<TenantResolverImpl> {
  public final Provider provider;

  public TenderFactory(Factory provider) {
    this.provider = provider;
  }

  @Override
  public TenantResolverImpl get() {
    SchwarzEmobTenderProvider tenderProvider = (SchwarzEmobTenderProvider) provider.get();
    return new TenantResolverImpl(tenderProvider);
  }
}
