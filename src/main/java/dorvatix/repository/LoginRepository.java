/*
 * Declares a shared flow of login state and a suspending call that checks that status.
 */
package dorvatix.repository;

import kotlin.coroutines.Continuation;

public interface LoginRepository {
  kotlinx.coroutines.flow.MutableSharedFlow<Boolean> isUserLoggedIn();

  Object checkLoginStatus(Continuation<? super kotlin.Unit> continuation);
}
