/*
 * Singleton bean that asks one MainFragment to reset to its start, looking up the root module's
 * frame through the menu configurator. init must have stored a FragmentManager and hiltFacade must
 * be set before goToStart runs, since both are dereferenced there.
 */
package com.zalrelio.zalrelio.profile

import androidx.fragment.app.FragmentManager
import com.zalrelio.zalrelio.MainFragment
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.di.HiltFacade
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.util.isReadyForInvocation
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class ProfileNavigationHandler {
    private var mFragmentManager: FragmentManager? = null

    /**
     * Lateinit: reading it before assignment throws UninitializedPropertyAccessException, so
     * goToStart fails until it is set.
     */
    internal open lateinit var hiltFacade: HiltFacade

    // Resets the root module's main fragment, falling back to the profile frame's one.
    open fun goToStart(rootModule: Class<out RootModule?>) {
        val rootModuleRef = hiltFacade.menuConfigurator.findRootModule(rootModule)
        val fragment =
            if (rootModuleRef == null) null else mFragmentManager?.findFragmentById(rootModuleRef.frameId)
        // A fragment in that frame that is not a MainFragment makes this cast throw
        // ClassCastException; only a missing fragment yields null.
        val mainFragment = fragment as MainFragment?
        val moreMainFragment =
            mFragmentManager!!.findFragmentById(R.id.frame_profile) as MainFragment?
        if (isReadyForInvocation(*arrayOf<Any?>(mainFragment))) {
            mainFragment?.goToStart()
        } else if (isReadyForInvocation(moreMainFragment)) {
            moreMainFragment?.goToStart()
        }
    }

    open fun init(fragmentManager: FragmentManager?) {
        mFragmentManager = fragmentManager
    }
}
