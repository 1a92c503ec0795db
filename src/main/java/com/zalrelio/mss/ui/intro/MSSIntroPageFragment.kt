/*
 * Shows one intro step. Its image, title and message come from the IntroPageData passed as a
 * fragment argument and are bound in onViewCreated. For analytics, the page is tracked with
 * delayed tracking, and its page name comes from the pageName field. afterViews copies that field
 * from pageData, and it is kept across saved instance state.
 */
package com.zalrelio.mss.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalrelio.mss.databinding.MssIntroPageLayoutBinding
import com.zalrelio.ui.intro.IntroPageData
import zalrelio.com.business.analytics.annotation.AnalyticsPage
import zalrelio.com.business.analytics.annotation.AnalyticsPageName
import zalrelio.com.business.analytics.annotation.AnalyticsTracking
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.InstanceState

@AnalyticsPage(pageName = "{pageName}", pageType = "MSS Tutorial", featureType = "Mobile Self Scanning")
@AnalyticsTracking(delayed = true)
@EFragment
internal open class MSSIntroPageFragment : Fragment() {

    @FragmentArg
    protected lateinit var pageData: IntroPageData

    @AnalyticsPageName("pageName")
    @InstanceState
    protected lateinit var pageName: String

    protected var viewBinding: MssIntroPageLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        viewBinding = MssIntroPageLayoutBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * Uses the binding created in onCreateView. pageData must already be injected, which it is
     * when the fragment is built with its pageData argument as MSSIntroFragment does.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        viewBinding?.stepImage?.setImageResource(pageData.image)
        viewBinding?.stepTitle?.text = pageData.title
        viewBinding?.stepMessage?.text = pageData.message
    }

    @AfterViews
    fun afterViews() {
        // Copies the name into the field that analytics reads. Reading pageName before this
        // assignment throws, because the field is lateinit.
        pageName = pageData.pageName
    }

}
