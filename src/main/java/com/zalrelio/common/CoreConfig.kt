/*
 * Holds the app's endpoint base URLs, build identity and third-party SDK keys as mutable fields on
 * one shared bean; nothing here assigns them, so each value must be written before it is read.
 */
package com.zalrelio.common

import org.androidannotations.annotations.EBean

/**
 * Singleton scope makes the generated bean hand out one instance per application, so a value set
 * once is seen at every injection point.
 */
@EBean(scope = EBean.Scope.Singleton)
open class CoreConfig {
    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceBaseUrl: String

    // payment related
    lateinit var mPayBaseUrl: String
    lateinit var paymentSystemBaseUrl: String

    // coupons
    lateinit var couponBaseUrl: String
    /**
     * These nullable fields start as null, which is distinct from false or empty, so readers must
     * handle the unset case.
     */
    var mockoonServerActive: Boolean? = null
    var mockoonServerIp: String? = null

    // user information base url
    lateinit var userBaseUrl: String

    // couchbase related
    lateinit var couchbaseUrl: String

    var isDebug: Boolean? = null
    var appUuid: String? = null
    var appVersionCode: Int? = null
    lateinit var appVersionName: String
    lateinit var applicationId: String
    lateinit var flavour: String
    lateinit var selfScanningBaseUrl: String
    lateinit var privaTraServiceBaseUrl: String

    var oneTrustDomainId: String? = null
    var oneTrustDomainUrl: String? = null

    // auth service related
    lateinit var authServiceBaseUrl: String

    lateinit var offerAlarmBaseUrl: String

    lateinit var smpBaseUrl: String
    lateinit var mpBaseUrl: String
    lateinit var mpBaseWebUrl: String

    lateinit var mpApiBaseUrl: String

    lateinit var cidaasClientId: String

    lateinit var feedbackServiceCode: String

    lateinit var lokaliseSDKId: String
    lateinit var lokaliseSDKToken: String

    lateinit var optimizelySdk: String
    lateinit var hmsMapApiKey: String

    lateinit var loyaltyClientId: String
    lateinit var loyaltyServiceUrl: String

    lateinit var paymentSystemApiKey: String

    lateinit var adjustSDKToken: String
}
