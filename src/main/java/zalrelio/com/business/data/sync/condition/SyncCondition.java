package zalrelio.com.business.data.sync.condition;

import android.content.Context;

/**
 * Decides whether a sync service (SyncService.getCondition()) has to run now; unless the service
 * forces it, a sync whose condition says no is skipped.
 */
public interface SyncCondition {
    boolean syncNeeded(Context context);
}
