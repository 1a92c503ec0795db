/*
 * Hands Dagger a new VersionInterceptor on every get() call, while the factory itself is one
 * shared instance created on first use.
 */
package eu.solratec.schwarz.payments.data.network;

public final class AuthInterceptorFactory implements dagger.internal.Factory {
  public static AuthInterceptorFactory getInstance() {
    return AuthInterceptorFactory.InstanceHolder.instance;
  }

  public static VersionInterceptor newInstance() {
    return new VersionInterceptor();
  }

  @Override
  public VersionInterceptor get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder once, when getInstance first reads it, and that creates the
   * single factory.
   */
  public abstract static class InstanceHolder {
    public static final AuthInterceptorFactory instance = new AuthInterceptorFactory();
  }
}
