/*
 * Builds a failure value from a Throwable by wrapping it in a FetchError and passing that through
 * x.b(y.a(...)).
 */
package dorvatix.chargelog;

import kotlin.x;
import kotlin.y;

public abstract class ApiErrorResults {
  public static Object failure(Throwable cause) {
    return x.b(y.a(new FetchError(cause)));
  }
}
