/*
 * Singleton that opens Couchbase Lite databases by name, caches one connection per name, and runs
 * one-shot and live queries against them. It also keeps one replicator per database and tears a
 * database down. Every operation goes through getDatabase. A live query wraps the caller's
 * listener so that changes are dropped while executeInBatch holds that database name in the lock
 * set. The caller listener, its wrapper, the query, the database name and the listener token are
 * linked through four maps, so a listener can be removed later either on its own or for a whole
 * database. removeDatabase stops the replicator first and does the rest only if that succeeds.
 */
package zalrelio.com.business.data.cbl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseConfiguration;
import com.couchbase.lite.Document;
import com.couchbase.lite.Expression;
import com.couchbase.lite.IndexBuilder;
import com.couchbase.lite.ListenerToken;
import com.couchbase.lite.Meta;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.QueryChange;
import com.couchbase.lite.QueryChangeListener;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;
import com.couchbase.lite.ValueIndexItem;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import zalrelio.com.business.data.query.TypedQuery;
import zalrelio.com.business.data.query.TypedQueryObject;
import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class CblPersistenceManager {
    private static final String TAG = CblPersistenceManager.class.getName();
    /**
     * Names of databases whose live-query notifications are muted while executeInBatch runs.
     */
    private final Set<String> mLockDbs = Collections.synchronizedSet(new HashSet<>());
    /**
     * One open Database per name, filled only by getDatabase after a successful open and index
     * creation.
     */
    private final Map<String, Database> mCachedConnections = new ConcurrentHashMap<>();
    /**
     * Replicator per local database name, written by createReplication; a later call for the same
     * name replaces the entry.
     */
    private final Map<String, Replication> mReplicators = new ConcurrentHashMap<>();
    /**
     * Query to database name, so removeLiveQueries can find the queries of one database.
     */
    private final Map<Query, String> mLiveQueries = new ConcurrentHashMap<>();
    /**
     * Wrapper listener to the query it is attached to.
     */
    private final Map<QueryChangeListener, Query> mChangeListenerQueryMap = new ConcurrentHashMap<>();
    /**
     * Caller's listener to its wrapper. A key here means that listener is registered, and
     * createLiveQuery refuses it a second time.
     */
    private final Map<QueryChangeListener, QueryChangeListener> mQueryChangeWrapperMap = new ConcurrentHashMap<>();
    /**
     * Token returned when the wrapper was attached, needed to detach it from the query.
     */
    private final Map<Query, ListenerToken> mListeners = new ConcurrentHashMap<>();

    @RootContext
    protected Context mContext;


    /**
     * A database with zero documents counts as not open here, so removeAllDocuments does nothing
     * for an empty database.
     */
    private boolean isDataBaseOpen(Database db) {
        return db != null && db.getCount() != 0;
    }

    /**
     * Called by the wrapper on every change. While dbName is locked, the change is dropped rather
     * than queued, so the listener only hears of changes that arrive after the batch ends.
     */
    private void notifyListenerIfUnlocked(String dbName, QueryChangeListener listener, QueryChange change) {
        if (!mLockDbs.contains(dbName)) {
            listener.changed(change);
        }
    }

    /**
     * Deletes every document found by an id-only query over the whole database. The shopping
     * database is purged, which removes documents with no tombstone. Any other database gets a
     * normal delete, which leaves a tombstone.
     */
    private void removeAllDocuments(String dpName) {
        Database db = getDatabase(dpName);
        if (isDataBaseOpen(db)) {
            final Query query = QueryBuilder.select(SelectResult.expression(Meta.id))
                    .from(DataSource.database(db));
            try {
                final ResultSet rs = query.execute();
                for (Result r : rs) {
                    final String id = r.getString(0);
                    if (id != null) {
                        final Document doc = db.getDocument(id);
                        // A listed id whose document can't be loaded stops the whole removal, and
                        // later ids are not visited.
                        if (doc == null) {
                            return;
                        }
                        if ("klapp_shopping_db".equals(dpName)) {
                            db.purge(doc);
                        } else {
                            db.delete(doc);
                        }
                    }
                }
            } catch (CouchbaseLiteException e) {
                Log.e(TAG, "Couldn't remove all documents for the given db:" + dpName);
            }
        }
    }

    /**
     * Finds each wrapper whose query belongs to dpName, then looks up the caller listener that
     * maps to that wrapper, because removeLiveQuery is keyed by the caller's listener. Both loops
     * walk copies of the key sets, so they see a fixed snapshot while removeLiveQuery deletes
     * entries.
     */
    private void removeLiveQueries(String dpName) {
        for (QueryChangeListener queryChangeListener : new HashSet<>(mChangeListenerQueryMap.keySet())) {
            if (Objects.equals(mLiveQueries.get(mChangeListenerQueryMap.get(queryChangeListener)), dpName)) {
                for (QueryChangeListener outsideChangeListener : new HashSet<>(mQueryChangeWrapperMap.keySet())) {
                    if (queryChangeListener.equals(mQueryChangeWrapperMap.get(outsideChangeListener))) {
                        removeLiveQuery(outsideChangeListener);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns true when no replicator is registered, so removeDatabase carries on; otherwise it
     * returns whatever close reports.
     */
    private boolean removeReplicator(String dpName) {
        final Replication replication = mReplicators.get(dpName);
        if (replication != null) {
            return replication.close();
        }
        return true;
    }

    @Nullable
    public ResultSet createLiveQuery(KQueryCreator creator, String dpName, QueryChangeListener listener) throws CouchbaseLiteException {
        Database db;
        if (dpName != null && !TextUtils.isEmpty(dpName)) {
            db = getDatabase(dpName);
        } else {
            db = null;
        }
        if (mQueryChangeWrapperMap.containsKey(listener) || db == null || StringUtils.isBlank(db.getPath())) {
            return null;
        }
        final Query query = creator.createQuery(db);
        mLiveQueries.put(query, dpName);
        // changes are not forwarded while the database is locked by executeInBatch
        final QueryChangeListener wrapperListener = change -> notifyListenerIfUnlocked(dpName, listener, change);
        ListenerToken token = query.addChangeListener(wrapperListener);
        mListeners.put(query, token);
        mChangeListenerQueryMap.put(wrapperListener, query);
        mQueryChangeWrapperMap.put(listener, wrapperListener);
        return query.execute();
    }

    /**
     * Each call builds a new Replication bean, configures it for the named local database and
     * registers it under that name. Nothing is started here; the caller has to call
     * startReplication. A malformed URL throws before the bean is registered.
     */
    public Replication createReplication(KReplicationConfigurator config) throws URISyntaxException {
        final Replication replication = Replication_.getInstance_(mContext);
        replication.init(
                getDatabase(config.getLocalDbName()),
                config.getCookie(),
                config.getUrl(),
                config.getChangeListener()
        );
        mReplicators.put(config.getLocalDbName(), replication);
        return replication;
    }

    /**
     * The name stays locked while the runnable runs, and the finally block unlocks it even if the
     * runnable throws.
     */
    public void executeInBatch(String dpName, Runnable runnable) {
        mLockDbs.add(dpName);
        try {
            runnable.run();
        } finally {
            mLockDbs.remove(dpName);
        }
    }

    public ResultSet executeQuery(KQueryCreator creator, String dpName) throws CouchbaseLiteException {
        return creator.createQuery(getDatabase(dpName))
                .execute();
    }

    @Nullable
    public Map<String, Object> findDocumentById(String uuid, String dbName) {
        try {
            final Document document = getDatabase(dbName).getDocument(uuid);
            if (document == null) {
                return null;
            } else {
                final Map<String, Object> map = document.toMap();
                map.put("_id", uuid);
                return map;
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "");
        }
        return null;
    }

    /**
     * Synchronized so that two callers asking for a name that is not yet cached can't both open
     * it, which the check-then-put on the concurrent map alone would allow. Each new connection
     * gets a value index on "type", which serves type filters such as removeDocumentsByType. A
     * failed open is logged and returns null without caching, so the next call tries again.
     */
    public synchronized Database getDatabase(String dbName) {
        Database db = mCachedConnections.get(dbName);
        if (db == null) {
            DatabaseConfiguration config = new DatabaseConfiguration();
            try {
                db = new Database(dbName, config);
                //index on property type
                db.createIndex("TypeIndex", IndexBuilder.valueIndex(ValueIndexItem.property("type")));
                mCachedConnections.put(dbName, db);
            } catch (CouchbaseLiteException e) {
                Log.e(TAG, "failed to create database connection", e);
            }
        }
        return db;
    }

    @AfterInject
    protected void init() {
        try {
            ProviderInstaller.installIfNeeded(mContext);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * Removes the document locally with no tombstone; does nothing if the database can't be
     * opened.
     */
    public void purgeDocumentById(String uuid, String dbName) {
        final Database db = getDatabase(dbName);
        if (db != null) {
            try {
                db.purge(uuid);
                Log.d(TAG, "document purged");
            } catch (CouchbaseLiteException e) {
                Log.e(TAG, "failed to purge the document", e);
            }
        }
    }

    /**
     * If the replicator can't be stopped, nothing else happens and the connection stays cached.
     * Otherwise documents are removed, live queries for the name are detached, and the connection
     * is dropped from the cache and closed. removeAllDocuments goes through getDatabase, so an
     * uncached name is opened first.
     */
    public void removeDatabase(String dbName) {
        if (removeReplicator(dbName)) {
            removeAllDocuments(dbName);
            removeLiveQueries(dbName);
            final Database db = mCachedConnections.remove(dbName);
            if (db != null) {
                try {
                    db.close();
                } catch (CouchbaseLiteException e) {
                    Log.e(TAG, "failed to close the database", e);
                }
            }
        }
    }

    /**
     * Finds ids whose "type" equals the given value and deletes each document, which leaves
     * tombstones; ids whose document has vanished are skipped.
     */
    public void removeDocumentsByType(String dbName, String type) throws CouchbaseLiteException {
        final ResultSet result = executeQuery(db -> QueryBuilder
                .select(SelectResult.expression(Meta.id))
                .from(DataSource.database(db))
                .where(Expression.property("type").equalTo(Expression.string(type))), dbName);
        if (result != null) {
            Database db = getDatabase(dbName);
            for (Result r : result) {
                final Document doc = db.getDocument(r.getString(0));
                if (doc != null) {
                    db.delete(doc);
                }
            }
        }
    }

    /**
     * An unknown listener returns without effect. Otherwise the wrapper and its query are
     * unlinked, and the wrapper is detached through its stored token.
     */
    public void removeLiveQuery(QueryChangeListener listener) {
        final QueryChangeListener added = mQueryChangeWrapperMap.remove(listener);
        if (added == null) {
            return;
        }
        final Query query = mChangeListenerQueryMap.remove(added);
        mLiveQueries.remove(query);
        ListenerToken token = mListeners.get(query);
        if (token != null) {
            if (query != null) {
                query.removeChangeListener(token);
            }
        }
    }

    /**
     * The mapper supplies the select list, and the typed query adds its clauses to the from-stage.
     * Rows are mapped one by one in result order.
     */
    public <T> List<T> executeQuery(TypedQuery query, TypedQueryObject<T> mapper, String dbName) throws CouchbaseLiteException {
        final ResultSet result = executeQuery(db -> query.condition(QueryBuilder
                .select(mapper.getSelectionParams())
                .from(DataSource.database(db))), dbName);
        List<T> res = new ArrayList<>();
        for (Result r : result) {
            res.add(mapper.mapToObject(r));
        }
        return res;
    }
}
