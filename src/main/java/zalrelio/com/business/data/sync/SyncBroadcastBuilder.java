/*
 * Builds one broadcast Intent for the sync queue; chained setters add extras and return the
 * builder, and build returns that same Intent, so later setter calls still change it.
 */
package zalrelio.com.business.data.sync;

import android.content.Intent;

public class SyncBroadcastBuilder {
    public final static String BROADCAST = "SYNC_QUEUE_BROADCAST";
    public final static String STATE = "STATE";
    public final static String SYNCNEEDED = "SYNCNEEDED";
    public final static String WORKER_NAME = "WORKER_NAME";

    /**
     * State codes stored as int extras under STATE by state(); receivers compare the int they read
     * against these numbers.
     */
    public final static int STARTED = 1;
    public final static int FINISHED_SUCCESS = 2;
    public final static int FINISHED_FAILED = 3;

    private Intent mIntent;

    public SyncBroadcastBuilder() {
        mIntent = new Intent(BROADCAST);
    }

    public Intent build() {
        return mIntent;
    }

    public SyncBroadcastBuilder state(int state) {
        mIntent.putExtra(STATE, state);
        return this;
    }

    public SyncBroadcastBuilder syncNeeded(boolean syncNeeded) {
        mIntent.putExtra(SYNCNEEDED, syncNeeded);
        return this;
    }

    public SyncBroadcastBuilder workerName(String name) {
        mIntent.putExtra(WORKER_NAME, name);
        return this;
    }
}
