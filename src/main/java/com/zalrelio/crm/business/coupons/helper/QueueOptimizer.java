/*
 * Given the item about to run and the queue, returns items to drop.
 */
package com.zalrelio.crm.business.coupons.helper;

import java.util.Collection;

public interface QueueOptimizer<T> {
    Collection<T> getObsoleteExecutors(T cartExecutor, Collection<T> cartExecutors);
}
