/*
 * Declares one method that returns a Tenant each time it is invoked.
 */
package dorvatix.brand;

import dorvatix.tenant.Tenant;

public interface Invoker {
  Tenant invoke();
}
