package dorvatix.brand;

/**
 * Produces a Tenant on demand; callers get whatever the implementation returns.
 */
public interface Invoker {
  Tenant invoke();
}
