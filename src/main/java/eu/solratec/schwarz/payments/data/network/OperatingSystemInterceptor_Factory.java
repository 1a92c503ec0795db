/*
 * Creates OperatingSystemInterceptor objects for Dagger with no dependencies. create() returns the
 * one shared factory held by InstanceHolder, while get() and newInstance() build a new interceptor
 * each time.
 */
package eu.solratec.schwarz.payments.data.network;

import dagger.internal.Factory;

public final class OperatingSystemInterceptor_Factory implements Factory<OperatingSystemInterceptor> {
  @Override
  public OperatingSystemInterceptor get() {
    return newInstance();
  }

  public static OperatingSystemInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OperatingSystemInterceptor newInstance() {
    return new OperatingSystemInterceptor();
  }

  /**
   * The holder class is initialized, and INSTANCE built, only when create() first reads it.
   */
  public abstract static class InstanceHolder {
    public static final OperatingSystemInterceptor_Factory INSTANCE = new OperatingSystemInterceptor_Factory();
  }
}
