/*
 * Merges coupon articles from queued workers into an incoming worker and returns the queued
 * workers it replaces. The incoming worker's first article and every article of each queued
 * OptimisableCouponArticle worker are collected by gcn, with later entries overwriting earlier
 * ones. The first article is then removed and the merged set is appended to the incoming worker's
 * array. Other worker types are neither merged nor returned.
 */
package com.zalrelio.crm.business.coupons.helper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrelio.crm.business.coupons.networking.CouponQueueWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponQueueOptimiser implements QueueOptimizer<CouponQueueWorker> {
    @Override
    public Collection<CouponQueueWorker> getObsoleteExecutors(CouponQueueWorker executor, Collection<CouponQueueWorker> queue) {
        List<CouponQueueWorker> mDeleted = new ArrayList<>();

        if (executor instanceof OptimisableCouponArticle) {
            JsonArray articles = ((OptimisableCouponArticle) executor).getArticles();
            // first article of the executor and the queued workers' articles, keyed by gcn
            Map<String, JsonObject> filteredCoupons = new HashMap<>();
            // Only the first article seeds the map. get(0) throws on an empty array.
            JsonObject first = articles.get(0).getAsJsonObject();
            filteredCoupons.put(first.get("gcn").getAsString(), first);

            // The loop stores each queued item's articles; a later article replaces an earlier one
            // with the same gcn.
            for (CouponQueueWorker queueItem : queue) {
                if (queueItem instanceof OptimisableCouponArticle) {
                    for (JsonElement element : ((OptimisableCouponArticle) queueItem).getArticles()) {
                        JsonObject coupon = element.getAsJsonObject();
                        filteredCoupons.put(coupon.get("gcn").getAsString(), coupon);
                    }
                    // If the incoming worker is already queued, its articles are still merged, but
                    // it is not returned as obsolete.
                    if (!queueItem.equals(executor)) {
                        mDeleted.add(queueItem);
                    }
                }
            }

            // Example: incoming [A:on], queued W with [A:off, B:on]. The map ends as {A:off, B:on}
            // because the queued A is put last. The array becomes those two in HashMap order, and
            // W is returned.
            articles.remove(0);

            for (JsonObject value : filteredCoupons.values()) {
                articles.add(value);
            }
        }
        return mDeleted;
    }
}
