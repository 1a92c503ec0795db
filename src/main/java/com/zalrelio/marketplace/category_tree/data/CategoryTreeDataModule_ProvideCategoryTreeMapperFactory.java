/*
 * Supplies a CategoryTreeMapper by calling the held CategoryTreeDataModule; the module method
 * takes no dependencies, so the factory keeps only the module.
 */
package com.zalrelio.marketplace.category_tree.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryTreeDataModule_ProvideCategoryTreeMapperFactory implements Factory<CategoryTreeMapper> {
  private final CategoryTreeDataModule module;

  public CategoryTreeDataModule_ProvideCategoryTreeMapperFactory(CategoryTreeDataModule module) {
    this.module = module;
  }

  @Override
  public CategoryTreeMapper get() {
    return provideCategoryTreeMapper(module);
  }

  public static CategoryTreeDataModule_ProvideCategoryTreeMapperFactory create(
      CategoryTreeDataModule module) {
    return new CategoryTreeDataModule_ProvideCategoryTreeMapperFactory(module);
  }

  public static CategoryTreeMapper provideCategoryTreeMapper(CategoryTreeDataModule instance) {
    // A null return from the module method makes checkNotNullFromProvides throw
    // NullPointerException instead of handing null to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryTreeMapper());
  }
}
