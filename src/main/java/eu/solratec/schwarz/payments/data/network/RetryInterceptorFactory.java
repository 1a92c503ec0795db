/*
 * Gives Dagger a freshly constructed OsHeaderInterceptor per get() call, and shares one factory
 * object that is created lazily through the holder.
 */
package eu.solratec.schwarz.payments.data.network;

public final class RetryInterceptorFactory implements dagger.internal.Factory {
  public static RetryInterceptorFactory getInstance() {
    return RetryInterceptorFactory.InstanceHolder.instance;
  }

  public static OsHeaderInterceptor newInstance() {
    return new OsHeaderInterceptor();
  }

  @Override
  public OsHeaderInterceptor get() {
    return newInstance();
  }

  /**
   * Loading this class on the first getInstance call creates the one factory instance.
   */
  public abstract static class InstanceHolder {
    public static final RetryInterceptorFactory instance = new RetryInterceptorFactory();
  }
}
