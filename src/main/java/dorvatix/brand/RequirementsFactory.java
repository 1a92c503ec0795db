/*
 * Supplies RetailerResolver instances to the dependency graph: each get() pulls a StringSupplier
 * from the stored provider and wraps it in a new RetailerResolver, and no instance is kept between
 * calls.
 */
package dorvatix.brand;

import eu.solratec.schwarz.emobility.requirements.StringSupplier;

import javax.inject.Provider;

public final class RequirementsFactory implements dagger.internal.Factory {
  public final Provider<StringSupplier> supplierProvider;

  public RequirementsFactory(dagger.internal.Factory supplierProvider) {
    this.supplierProvider = supplierProvider;
  }

  @Override
  public Object get() {
    StringSupplier supplier = this.supplierProvider.get();
    return new RetailerResolver(supplier);
  }
}
