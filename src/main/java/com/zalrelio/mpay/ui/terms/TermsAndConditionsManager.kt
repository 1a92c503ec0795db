/*
 * Decides whether the user has accepted the current terms by comparing the terms version from the
 * country configuration with the version stored through TermsAndConditionsPersistenceManager. A
 * missing configuration yields an empty version and URL.
 */
package com.zalrelio.mpay.ui.terms

import android.content.Context
import com.zalrelio.mpay.facade.CountryConfigFacade
import com.zalrelio.mpay.facade.MPayFacade_
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
class TermsAndConditionsManager {

    @RootContext
    protected lateinit var context: Context

    @Bean
    protected lateinit var persistenceManager: TermsAndConditionsPersistenceManager

    /**
     * Resolved from the facade on first use, which requires the injected context to be set
     * already.
     */
    private val countryConfigFacade: CountryConfigFacade? by lazy { MPayFacade_.getInstance_(context).countryConfigFacade }

    private fun getTermsAndConditionsVersion(): String {
        return countryConfigFacade?.mPayTermsVersion ?: ""
    }

    val termsAndConditionsUrl: String
        get() = countryConfigFacade?.mPayTermsUrl ?: ""

    /**
     * The write runs on a background coroutine, so an areLatestTermsAccepted call made right after
     * may still see the previous value.
     */
    fun saveTermsAndConditionsVersion() {
        persistenceManager.saveAcceptedTermsAndConditionsVersion(getTermsAndConditionsVersion())
    }

    fun clearTermsAndConditionsVersion() {
        persistenceManager.saveAcceptedTermsAndConditionsVersion("")
    }

    /**
     * Both sides default to "", so with no country configuration and nothing stored this returns
     * true.
     */
    fun areLatestTermsAccepted(): Boolean {
        return getTermsAndConditionsVersion() == persistenceManager.acceptedTermsAndConditionsVersion
    }
}
