/*
 * Starts and manages Couchbase Lite replication of one local database once the user authorizes.
 * authorize fetches a session cookie asynchronously; its callback stores the username, configures
 * replication against the sync URL and remote database name, starts it, and assigns missing owners
 * to shopping lists. Subclasses supply the database names and the place where the username is
 * saved. The replication reference is shared with refreshReplication and invalidateAccessToken,
 * and status changes come back through replicationChanged.
 */
package zalrelio.com.business.data.auth;

import android.content.Context;
import android.util.Log;

import com.couchbase.lite.Replicator;
import com.couchbase.lite.ReplicatorChange;

import common.app.business.DataProvider;
import common.app.business.BusinessConfig;
import common.app.business.sync.SyncSessionFetcher;

import java.net.URISyntaxException;

import zalrelio.com.accountkit.oauth.AuthToken;
import zalrelio.com.accountkit.oauth.authprovider.AuthProvider;
import zalrelio.com.business.data.cbl.CblCookie;
import zalrelio.com.business.data.cbl.CblPersistenceManager;
import zalrelio.com.business.data.cbl.CblPersistenceManager_;
import zalrelio.com.business.data.cbl.KReplicationConfigurator;
import zalrelio.com.business.data.cbl.Replication;
import zalrelio.com.business.data.cbl.ShoppingListAuthHandler_;
import zalrelio.com.business.model.shoppinglist.ShoppingListPersister_;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import common.app.storage.CblException;

@EBean(scope = EBean.Scope.Singleton)
public abstract class CblSyncProvider implements AuthProvider, KReplicationConfigurator.ReplicatorReplicationChanged {

    private static final String TAG = "zalrelio.com.business.data.auth.CblSyncProvider";

    @RootContext
    protected Context mContext;

    @Bean
    protected BusinessConfig mBusinessConfig;

    @Bean
    protected SyncSessionFetcher mSyncSessionFetcher;

    /**
     * Set only after a successful cookie fetch and replication creation. It is null before that
     * and after invalidateAccessToken, and while it is null refreshReplication does nothing.
     */
    private Replication mReplicator;

    @Override
    public AuthToken authorize(AuthToken authToken) {
        // Looked up before the asynchronous fetch so that the callback can use it.
        CblPersistenceManager persistenceManager = CblPersistenceManager_.getInstance_(mContext);

        // A null token skips the fetch. In every case the method returns null rather than a token.
        if (authToken != null) {
            mSyncSessionFetcher.cancelRunningTask();
            mSyncSessionFetcher.fetchAsync(new DataProvider.FetchCallback<CblCookie>() {
                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "Fetch token failed", e);
                }

                @Override
                public void onStartFetch() {
                    Log.d(TAG, "Started fetching token");
                }

                @Override
                public void onResult(CblCookie cookie) {
                    // A null cookie ends the callback silently: nothing is logged and no
                    // replication starts.
                    if (cookie != null) {
                        Log.d(TAG, "Token fetched successfully");
                        saveUsername(cookie.getUsername());
                        KReplicationConfigurator configurator = new KReplicationConfigurator();
                        configurator.setChangeListener(CblSyncProvider.this);
                        configurator.setCookie(cookie);
                        configurator.setLocalDbName(getLocalDbName());
                        // The remote endpoint is the sync URL, a "/", and the remote database
                        // name, for example syncUrl + "/sync_klapp" for the shopping subclass.
                        configurator.setUrl(mBusinessConfig.getSyncUrl() + "/" + getRemoteDbName());
                        try {
                            mReplicator = persistenceManager.createReplication(configurator);
                            // If any of these three calls throws, the exception is logged and the
                            // remaining calls are skipped; owners are assigned only after
                            // replication has started.
                            mReplicator.startReplication();
                            ShoppingListPersister_.getInstance(mContext).assignMissingOwners();
                        } catch (URISyntaxException e) {
                            Log.e(TAG, "failed to create Replicator", e);
                        } catch (CblException e) {
                            Log.e(TAG, "failed to save owner", e);
                        }
                    }
                }
            }, mContext);
        }
        return null;
    }

    @Override
    public boolean isLoggedIn() {
        // Always reports not logged in; endSession and invalidateRefreshToken do nothing here.
        return false;
    }

    @Override
    public void endSession() {
    }

    @Override
    public void invalidateAccessToken() {
        // The reference is dropped before the database is removed, so refreshReplication stops
        // restarting even if the removal throws; only IllegalStateException is caught.
        try {
            mReplicator = null;
            CblPersistenceManager_.getInstance_(mContext).removeDatabase(getLocalDbName());
        } catch (IllegalStateException e) {
            Log.e(TAG, "failed to delete database", e);
        }
    }

    @Override
    public void invalidateRefreshToken() {
    }

    public void refreshReplication() {
        if (mReplicator != null) {
            mReplicator.restart();
        }
    }

    protected abstract String getLocalDbName();

    protected abstract String getRemoteDbName();

    @Override
    public void replicationChanged(ReplicatorChange event,  final Replicator replicator) {
        Exception error = event.getStatus().getError();
        if (error != null) {
            // Only an error whose message is exactly "Unauthorized" triggers a sync refresh
            // through ShoppingListAuthHandler; any other error shows up only in the status log
            // below.
            if ("Unauthorized".equals(error.getMessage())) {
                Log.e(TAG, "Couchbase Unauthorized!");
                ShoppingListAuthHandler_.getInstance_(mContext).refreshCouchbaseSync();
            }
        }
        // Logged on every change, whether or not an error is present.
        Log.i(TAG, "[" + getRemoteDbName() + "] Sync State " + event.getStatus().getActivityLevel().name());
    }

    protected abstract void saveUsername(String aUsername);
}
