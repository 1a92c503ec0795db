/*
 * Wraps one continuous push-and-pull Couchbase Lite replicator for a local database, authenticated
 * with a session cookie. init builds the replicator and registers this object for status and
 * document events; startReplication starts it; close removes those listeners and blocks until it
 * stops; restart re-registers and starts it again. Status changes go to the configured callback.
 * Each pushed shopping list is checked against the signed-in user and purged locally when that
 * user is neither a member nor its owner.
 */
package zalrelio.com.business.data.cbl;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.couchbase.lite.AbstractReplicator;
import com.couchbase.lite.AbstractReplicatorConfiguration;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DocumentFlag;
import com.couchbase.lite.DocumentReplication;
import com.couchbase.lite.DocumentReplicationListener;
import com.couchbase.lite.ListenerToken;
import com.couchbase.lite.ReplicatedDocument;
import com.couchbase.lite.Replicator;
import com.couchbase.lite.ReplicatorChange;
import com.couchbase.lite.ReplicatorChangeListener;
import com.couchbase.lite.ReplicatorConfiguration;
import com.couchbase.lite.SessionAuthenticator;
import com.couchbase.lite.URLEndpoint;

import app.core.data.shopping.fetcher.ShoppingListFetcher;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import zalrelio.com.business.data.acount.AccountData;
import zalrelio.com.business.model.shoppinglist.ShoppingListEntity;
import zalrelio.com.business.model.shoppinglist.ShoppingListUserWrapper;
import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean()
public class Replication implements ReplicatorChangeListener, DocumentReplicationListener {
    private static final String TAG = Replication.class.getName();
    @RootContext
    protected Context mContext;
    @Bean
    protected CblPersistenceManager mCblPersistenceManager;
    /**
     * Tokens for the listeners added by init and restart, kept so close can detach them; close's
     * temporary listener is not stored here.
     */
    private final Set<ListenerToken> mListenerTokens = Collections.synchronizedSet(new HashSet<>());
    @Bean
    protected ShoppingListFetcher mShoppingListFetcher;
    /**
     * Null until init runs, and set back to null when restart catches IllegalStateException.
     */
    private Replicator mReplication;
    @Bean
    protected AccountData mAccountData;
    private KReplicationConfigurator.ReplicatorReplicationChanged mChangeListener;

    @Override
    public void changed(@NonNull ReplicatorChange change) {
        mChangeListener.replicationChanged(change, mReplication);
    }

    /**
     * Returns true only once the replicator reports STOPPED within 60 seconds. Returns false if
     * there is no usable replicator, and also on timeout, interruption or any other exception,
     * because the outer catch logs everything thrown inside, including the RuntimeExceptions
     * thrown below.
     */
    public boolean close() {
        if (isDataBaseOpen()) {
            try {
                if (!mListenerTokens.isEmpty()) {
                    for (ListenerToken token : mListenerTokens) {
                        mReplication.removeChangeListener(token);
                    }
                    mListenerTokens.clear();
                }
                // The latch and temporary listener are in place before stop, so a STOPPED event
                // fired right after stop isn't missed. The status check after stop covers a
                // replicator that is already stopped and may send no further event. Counting down
                // twice is harmless with a count of one.
                final CountDownLatch latch = new CountDownLatch(1);
                final ReplicatorChangeListener tempListener = change -> {
                    if (change.getStatus().getActivityLevel() == AbstractReplicator.ActivityLevel.STOPPED) {
                        latch.countDown();
                    }
                };
                final ListenerToken listenerToken = mReplication.addChangeListener(tempListener);
                mReplication.stop();
                if (mReplication.getStatus().getActivityLevel() == AbstractReplicator.ActivityLevel.STOPPED) {
                    latch.countDown();
                }
                try {
                    final boolean stopped = latch.await(60, TimeUnit.SECONDS);
                    if (!stopped) {
                        throw new RuntimeException("Replicator is unable to stop.");
                    }
                    return stopped;
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                } finally {
                    // The temporary listener is detached whether the wait succeeded, timed out or
                    // was interrupted.
                    mReplication.removeChangeListener(listenerToken);
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to stop", e);
            }
        }
        return false;
    }

    /**
     * Called by CblPersistenceManager.createReplication. A URL that isn't a valid URI throws
     * before the replicator is built.
     */
    void init(Database connection, CblCookie cookie, String url, KReplicationConfigurator.ReplicatorReplicationChanged changeListener) throws URISyntaxException {
        mChangeListener = changeListener;
        final ReplicatorConfiguration mConfig = new ReplicatorConfiguration(connection, new URLEndpoint(new URI(url)));
        mConfig.setReplicatorType(AbstractReplicatorConfiguration.ReplicatorType.PUSH_AND_PULL);
        // Continuous mode keeps the replicator running and waiting for changes after it has caught
        // up, instead of stopping.
        mConfig.setContinuous(true);
        mConfig.setAuthenticator(new SessionAuthenticator(cookie.getSessionId(), cookie.getCookieName()));
        mReplication = new Replicator(mConfig);
        mListenerTokens.add(mReplication.addChangeListener(this));
        mListenerTokens.add(mReplication.addDocumentReplicationListener(this));
    }

    /**
     * Open here means a replicator exists and its database reports a non-blank path.
     */
    public boolean isDataBaseOpen() {
        return mReplication != null && StringUtils.isNotBlank(mReplication.getConfig().getDatabase().getPath());
    }

    /**
     * Only pushed documents are checked. One failed document ends the whole batch; an id not
     * found as a shopping list is skipped.
     */
    @Override
    public void replication(@NonNull DocumentReplication replication) {
        if (!replication.isPush()) {
            return;
        }
        for (ReplicatedDocument replicatedDocument : replication.getDocuments()) {
            CouchbaseLiteException error = replicatedDocument.getError();
            if (error != null) {
                Log.e(TAG, "Error replicating document: ", error);
                return;
            }
            // Deleted documents and documents whose access was removed are skipped, so only live
            // pushed documents are checked.
            if (!replicatedDocument.flags().contains(DocumentFlag.DocumentFlagsDeleted) && !replicatedDocument.flags().contains(DocumentFlag.DocumentFlagsAccessRemoved)) {
                ShoppingListEntity shoppingListModel = mShoppingListFetcher.findById(replicatedDocument.getID());
                if (shoppingListModel == null) {
                    continue;
                }
                ShoppingListUserWrapper owner = shoppingListModel.getOwner();
                // Example: for signed-in user u1, a list whose members don't include u1 and whose
                // owner is u2 is purged. The same list with no owner, or with an owner that has no
                // user, is kept.
                if (!shoppingListModel.containsUser(mAccountData.getCblUsername()) && owner != null && owner.getUser() != null && !owner.getUser().equals(mAccountData.getCblUsername())) {
                    mCblPersistenceManager.purgeDocumentById(shoppingListModel.getId(), "klapp_shopping_db");
                }
            }
        }
    }

    /**
     * An IllegalStateException from start drops the replicator, and the following
     * startReplication then does nothing until init runs again.
     */
    public void restart() {
        if (isDataBaseOpen()) {
            try {
                // close detaches this object's listeners, so they are added again before start.
                // The restart goes ahead even when close returned false.
                close();
                mListenerTokens.add(mReplication.addChangeListener(this));
                mListenerTokens.add(mReplication.addDocumentReplicationListener(this));
                // Passing true resets the checkpoint, so the replicator checks changes from the
                // beginning rather than from its last saved position.
                mReplication.start(true);
            } catch (IllegalStateException e) {
                mReplication = null;
                startReplication();
            }
        } else {
            startReplication();
        }
    }

    /**
     * Does nothing when no usable replicator exists; it starts with a reset checkpoint like
     * restart.
     */
    public void startReplication() {
        if (isDataBaseOpen()) {
            mReplication.start(true);
        }
    }
}
