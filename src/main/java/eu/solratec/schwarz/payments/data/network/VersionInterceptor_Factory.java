/*
 * Creates VersionInterceptor objects for Dagger with no dependencies. create() always returns the
 * single InstanceHolder factory, and get() builds a new interceptor on each call.
 */
package eu.solratec.schwarz.payments.data.network;

import dagger.internal.Factory;

public final class VersionInterceptor_Factory implements Factory<VersionInterceptor> {
  @Override
  public VersionInterceptor get() {
    return newInstance();
  }

  public static VersionInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VersionInterceptor newInstance() {
    return new VersionInterceptor();
  }

  public abstract static class InstanceHolder {
    public static final VersionInterceptor_Factory INSTANCE = new VersionInterceptor_Factory();
  }
}
