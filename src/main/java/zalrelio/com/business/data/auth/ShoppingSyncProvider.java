/*
 * Binds the CblSyncProvider replication flow to the shopping database: the local database
 * "klapp_shopping_db", the remote database "sync_klapp", and the fetched username saved through
 * AccountData, where getCblUsername reads it back.
 */
package zalrelio.com.business.data.auth;

import zalrelio.com.business.data.acount.AccountData;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ShoppingSyncProvider extends CblSyncProvider {

    private static final String REMOTE_DB_NAME = "sync_klapp";

    @Bean
    protected AccountData mAccountData;

    @Override
    protected String getLocalDbName() {
        return "klapp_shopping_db";
    }

    @Override
    protected String getRemoteDbName() {
        return REMOTE_DB_NAME;
    }

    @Override
    protected void saveUsername(String aUsername) {
        mAccountData.saveCblUsername(aUsername);
    }

}
