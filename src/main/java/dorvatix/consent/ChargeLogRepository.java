package dorvatix.consent;

import java.util.List;

import kotlin.coroutines.Continuation;

import dorvatix.model.UserFilters;

public interface ChargeLogRepository {
    List getFilters();

    Object getUserFilters();

    /**
     * Only this method takes a Continuation; the others return plain Object.
     */
    Object loadUserFilters(Continuation continuation);

    Object saveUserFilters(UserFilters filters);
}
