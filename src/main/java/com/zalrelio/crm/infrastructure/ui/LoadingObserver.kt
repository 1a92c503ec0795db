/*
 * Drives a loading animation from a LiveData Boolean: true shows it and false dismisses it, while
 * dismiss() hides it directly without waiting for a new value.
 */
package com.zalrelio.crm.infrastructure.ui

import androidx.lifecycle.Observer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class LoadingObserver : Observer<Boolean> {

    /**
     * Set by AndroidAnnotations injection; the lateinit throws if onChanged or dismiss runs first.
     */
    @Bean
    protected lateinit var kLLoadingAnimation: KLLoadingAnimation

    override fun onChanged(loading: Boolean) {
        when (loading) {
            true -> kLLoadingAnimation.show()
            false -> kLLoadingAnimation.dismiss()
        }
    }

    fun dismiss() {
        kLLoadingAnimation.dismiss()
    }

}
