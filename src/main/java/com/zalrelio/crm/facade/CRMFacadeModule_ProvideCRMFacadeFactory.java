/*
 * Dagger factory that supplies a CRMFacade from CRMFacadeModule. Both get and the static
 * provideCRMFacade call the module's provideCRMFacade. Preconditions.checkNotNullFromProvides then
 * turns a null result into an exception.
 */
package com.zalrelio.crm.facade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CRMFacadeModule_ProvideCRMFacadeFactory implements Factory {
  private final CRMFacadeModule module;

  public CRMFacadeModule_ProvideCRMFacadeFactory(CRMFacadeModule module) {
    this.module = module;
  }

  @Override
  public CRMFacade get() {
    return provideCRMFacade(module);
  }

  public static CRMFacadeModule_ProvideCRMFacadeFactory create(CRMFacadeModule module) {
    return new CRMFacadeModule_ProvideCRMFacadeFactory(module);
  }

  public static CRMFacade provideCRMFacade(CRMFacadeModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCRMFacade());
  }
}
