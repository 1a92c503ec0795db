/*
 * Adds analytics page tracking to a help page. After the views are ready, the page's name is
 * copied from pageData into pageName, which the TrackState annotation reads to fill its {pageName}
 * placeholder.
 */
package com.zalrelio.mss.ui.help

import com.zalrelio.ui.help.HelpPageFragment

import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle
import zalrelio.com.analytics.analytics.annotation.RuntimeVar
import zalrelio.com.analytics.analytics.annotation.TrackState

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.InstanceState

@TrackState(
    pageType = "MSS Tutorial",
    pageName = "{pageName}",
    featureType = "Mobile Self Scanning"
)
@TrackDependOnLifecycle(delayed = true)
@EFragment
open class MSSHelpPageFragment : HelpPageFragment() {

    @InstanceState
    @RuntimeVar("pageName")
    protected lateinit var pageName: String

    /**
     * pageName is saved as instance state, so it survives recreation. Because it is lateinit,
     * reading it before afterViews has run throws.
     */
    @AfterViews
    fun afterViews() {
        pageName = pageData.pageName
    }
}
