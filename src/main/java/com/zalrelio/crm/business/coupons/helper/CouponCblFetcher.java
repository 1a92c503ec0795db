/*
 * Reads every coupon document from the local Couchbase Lite database named klapp_coupon_db and
 * turns each one into a CouponEntity. The base fetcher gets its query from getQueryCreator and its
 * database name from getDatabaseName. mapDocumentToDto converts a single result map.
 */
package com.zalrelio.crm.business.coupons.helper;

import androidx.annotation.NonNull;

import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Meta;
import com.couchbase.lite.Ordering;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.SelectResult;
import com.zalrelio.common.cbl.persistence.CblBaseFetcher;
import com.zalrelio.common.cbl.persistence.KQueryCreator;
import com.zalrelio.crm.model.CouponEntity;

import java.util.Map;

import org.androidannotations.annotations.EBean;

@EBean
public class CouponCblFetcher extends CblBaseFetcher<CouponEntity> {

    @NonNull
    @Override
    protected KQueryCreator getQueryCreator() {
        return this::getAllCouponsQuery;
    }

    @NonNull
    private Query getAllCouponsQuery(Database database) {
        // Selects all properties plus the document id. Keeps only documents whose type property
        // equals the coupon doc type, and sorts them by gcn ascending.
        return QueryBuilder.select(SelectResult.all(),
        SelectResult.expression(Meta.id))
                .from(DataSource.database(database))
                .where(Expression.property(CouponEntity.TYPE).equalTo(Expression.string(CouponEntity.DOC_TYPE)))
                .orderBy(Ordering.expression(Expression.property(CouponEntity.GCN)).ascending());
    }

    @Override
    protected CouponEntity mapDocumentToDto(@NonNull Map<String, Object> entity) {
        return CouponEntity.create(entity);
    }

    @NonNull
    @Override
    protected String getDatabaseName() {
        return "klapp_coupon_db";
    }
}
