/*
 * Mutable set of inputs for CblPersistenceManager.createReplication. It holds the local database
 * name, which also keys the replicator map; the endpoint URL, which must parse as a URI; the
 * session cookie used to authenticate; and the status callback.
 */
package zalrelio.com.business.data.cbl;

import com.couchbase.lite.Replicator;
import com.couchbase.lite.ReplicatorChange;

public class KReplicationConfigurator {
    private CblCookie cookie;
    private String mLocalDbName;
    private String mUrl;
    private ReplicatorReplicationChanged changeListener;

    public ReplicatorReplicationChanged getChangeListener() {
        return changeListener;
    }

    public CblCookie getCookie() {
        return cookie;
    }

    public String getLocalDbName() {
        return mLocalDbName;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setChangeListener(ReplicatorReplicationChanged changeListener) {
        this.changeListener = changeListener;
    }

    public void setCookie(CblCookie cookie) {
        this.cookie = cookie;
    }

    public void setLocalDbName(String mLocalDbName) {
        this.mLocalDbName = mLocalDbName;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    /**
     * Receives each replicator status change together with the Replicator that produced it.
     */
    public interface ReplicatorReplicationChanged {
        void replicationChanged(ReplicatorChange change, Replicator replicator);
    }
}
