/*
 * Declares access to charging items and a current value through a filter update, a suspending
 * fetch and two plain getters.
 */
package dorvatix.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import dorvatix.model2.UserFilters;

public interface ChargingRepository {
  Object update(UserFilters filters);

  Object fetchCurrent(Continuation continuation);

  List getItems();

  Object getCurrent();
}
