package dorvatix.consent;

import kotlin.coroutines.Continuation;

public interface UserRepository2 {
    /**
     * Kotlin suspend convention: the returned Object can be COROUTINE_SUSPENDED instead of a
     * result.
     */
    Object login(String value, Continuation continuation);

    UserDataSource userDataSource();

    Object register(String value, Continuation continuation);
}
