/*
 * Supplies FeaturesCacheUseCaseImpl objects to Dagger; get() calls the no-argument constructor, so
 * every call yields a new instance.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import dagger.internal.Factory;

public final class FeaturesCacheUseCaseImpl_Factory implements Factory<FeaturesCacheUseCaseImpl> {
  @Override
  public FeaturesCacheUseCaseImpl get() {
    return newInstance();
  }

  public static FeaturesCacheUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeaturesCacheUseCaseImpl newInstance() {
    return new FeaturesCacheUseCaseImpl();
  }

  /**
   * The JVM initializes INSTANCE the first time create() touches this holder, so all callers of
   * create() share one dependency-free factory.
   */
  public abstract static class InstanceHolder {
    public static final FeaturesCacheUseCaseImpl_Factory INSTANCE = new FeaturesCacheUseCaseImpl_Factory();
  }
}
