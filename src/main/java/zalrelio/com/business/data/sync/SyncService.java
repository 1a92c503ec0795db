/*
 * A sync job that SyncManager runs when getCondition or forceDelete allows it; any exception from
 * doWork counts as a failure.
 */
package zalrelio.com.business.data.sync;

import android.content.Context;

import zalrelio.com.business.data.sync.condition.SyncCondition;
import zalrelio.com.business.rest.RestCaller2;

@Deprecated
public interface SyncService {
    void doWork(Context context, RestCaller2 rc) throws Exception;

    SyncCondition getCondition();

    boolean forceDelete();
}
