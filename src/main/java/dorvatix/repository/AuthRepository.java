/*
 * Declares suspending login and register calls, each taking one String, along with a getter for
 * the session flow.
 */
package dorvatix.repository;

import kotlin.coroutines.Continuation;

public interface AuthRepository {
  Object login(String email, Continuation continuation);

  ListExtractingFlow getSession();

  Object register(String profile, Continuation continuation);
}
