/*
 * Hosts the loyalty card merge flow. The activity inflates its layout and, on each resume with an
 * empty fragment back stack, puts the add-card fragment on top through the injected view manager,
 * passing on the isXtraEnabled extra it was started with. Back presses go first to that fragment,
 * then to the view manager, and close the activity only when neither handles them.
 */
package com.zalrelio.crm.ui.customercard.merge

import android.os.Bundle
import android.view.ViewGroup
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.ActivityCustomerCardBinding
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.navigation.ViewManager
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle
import zalrelio.com.analytics.analytics.annotation.TrackState
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

@TrackDependOnLifecycle
@TrackState(featureType = "Profile", pageName = "", pageType = "User Add Loyalty Card")
@EActivity
open class CardMergeActivity : KlActivity() {

    @JvmField
    @Extra
    protected final var isXtraEnabled = false

    @Bean
    protected lateinit var viewManager: ViewManager

    /**
     * The binding is created on first use, either from onCreate or when the base class asks for
     * the toolbar parent; the non-synchronized lazy assumes main-thread access only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCustomerCardBinding.inflate(layoutInflater)
    }

    override fun getRootFrame(): Int? = R.id.content_frame

    override fun getToolbarParentView(): ViewGroup? = binding.rootFrame

    override fun isToolbarVisible() = true

    override fun onBackPressed() {
        with(viewManager.activeKlFragment?.getFragment()) {
            if (this is CardMergeAddCardFragment && back()) return
        }

        if (!viewManager.back()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()

        // This is checked on every resume, so the add-card fragment is shown again whenever the
        // back stack has been emptied.
        with(supportFragmentManager.backStackEntryCount) {
            if (this <= 0) {
                viewManager.showOnTop(CardMergeAddCardFragment_.builder().isXtraEnabled(isXtraEnabled).build())
            }
        }
    }
}
