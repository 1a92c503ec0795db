/*
 * Lets a queued item expose the JSON array it sends.
 */
package com.zalrelio.crm.business.coupons.helper;

import com.google.gson.JsonArray;

public interface OptimisableCouponArticle {

    JsonArray getArticles();
}
