/*
 * Supplies the base fetcher with a Couchbase Lite query over the "offer_db" database that selects
 * every document whose type property equals "offercycle", along with its document id, and turns
 * each resulting document map into an OfferCycleEntity. Running the query and delivering the
 * results are left to the CblQueryFetcher base.
 */
package zalrelio.com.business.data.cache;

import androidx.annotation.Nullable;

import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Meta;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.SelectResult;

import app.core.domain.fetcher.CblQueryFetcher;

import java.util.Map;

import zalrelio.com.business.data.cbl.KQueryCreator;
import zalrelio.com.business.data.dto.OfferCycleEntity;

import org.androidannotations.annotations.EBean;

@EBean
@Deprecated
class CblOfferCycleFetcher extends CblQueryFetcher<OfferCycleEntity> {

    @Override
    protected String getDatabaseName() {
        return "offer_db";
    }

    @Nullable
    private Query getAllOfferCyclesQuery(Database database) {
        // With no database there is nothing to query, so null is returned instead of a query.
        if (database != null) {
            return QueryBuilder
                    .select(SelectResult.all(), SelectResult.expression(Meta.id))
                    .from(DataSource.database(database))
                    .where(Expression.property(OfferCycleEntity.TYPE)
                            .equalTo(Expression.string("offercycle")));
        }
        return null;
    }

    @Override
    protected KQueryCreator queryCreator() {
        // The creator is handed a database later and delegates to getAllOfferCyclesQuery.
        return this::getAllOfferCyclesQuery;
    }

    @Override
    protected OfferCycleEntity mapDocumentToDto(Map<String, Object> document) {
        return new OfferCycleEntity(document);
    }
}
