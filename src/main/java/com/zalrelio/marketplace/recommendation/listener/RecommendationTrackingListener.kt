/*
 * Declares a callback that receives a list of integers and a source label.
 */
package com.zalrelio.marketplace.recommendation.listener

interface RecommendationTrackingListener {
    fun onTrackRecommenders(range: List<Int>, from: String)
}
