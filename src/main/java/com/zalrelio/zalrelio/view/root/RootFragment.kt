/*
 * Hosts a stack of child fragments, which the injected ViewManager drives inside the root frame.
 * On each resume the view manager is bound to this fragment's child FragmentManager. If that back
 * stack is empty, a startup fragment built by the root module is shown after a short delay. The
 * root module comes in through newInstance and is handed to RootViewModel when the view model is
 * first created. The fragment then reads it only from the view model, forwarding resume and stop
 * to it.
 */
package com.zalrelio.zalrelio.view.root

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalrelio.zalrelio.MainFragment
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.databinding.FragmentMainBinding
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.ui.navigation.FragmentContext
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.isReadyForInvocation
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

@AndroidEntryPoint
class RootFragment : Hilt_RootFragment(), MainFragment, KlFragment, ToolbarModification.TIgnore,
    FragmentContext {

    /**
     * Set only by newInstance and read only when the view model is first created; after that the
     * module is reached through viewModel.rootModule.
     */
    private var rootModuleForVMFactory: RootModule? = null
    /**
     * Created lazily on first access, so the first read of viewModel.rootModule is when the
     * assisted factory receives the module from the field above.
     */
    private val viewModel by viewModels<RootViewModel>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<RootViewModelAssistedFactory> { factory ->
            factory.create(rootModuleForVMFactory)
        }
    })

    @Inject
    internal lateinit var mViewManager: ViewManager

    @Inject
    internal lateinit var mBottomNavigationHandler: BottomNavigationHandler


    override fun getFragment() = this

    /**
     * The 100 ms delay means the checks below run when the runnable fires, not when it is posted,
     * since the fragment or view manager may change in between.
     */
    private fun showStartUpFragment() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (mViewManager.activeKlFragment != null) {
                // Another fragment is already active
                return@postDelayed
            }
            try {
                // requireActivity throws IllegalStateException once the fragment is detached
                // during the delay, which the catch below absorbs.
                val startUpFrag = viewModel.rootModule?.createStartupFragment(requireActivity())
                if (isReadyForInvocation(this)) {
                    if (childFragmentManager == mViewManager.contextDependentFragmentManager) {
                        // Only show it while the view manager works on this fragment's children
                        mViewManager.showOnTop(startUpFrag)
                    }
                }
            } catch (illegalState: IllegalStateException) {
                // Do nothing
            }
        }, 100)
    }

    override fun getFragmentTag(): String {
        return RootFragment::class.java.name
    }

    /**
     * Pops the whole child back stack synchronously, one entry at a time, before showing the
     * startup fragment. If a pop throws, the method returns without showing it.
     */
    override fun goToStart() {
        // Use try catch, because
        //    java.lang.IllegalStateException: FragmentManager's state is already saved by this point even though called with popBackStackImmediate=true
        // might occur
        while (childFragmentManager.backStackEntryCount > 0) {
            try {
                childFragmentManager.popBackStackImmediate()
            } catch (e: IllegalStateException) {
                e.toString()
                return
            }
        }
        showStartUpFragment()
    }

    /**
     * Forwards only to the fragment the view manager reports as active, and only if that fragment
     * is ready for invocation.
     */
    override fun loadData() {
        mViewManager.activeKlFragment
            ?.takeIf { isReadyForInvocation(it.getFragment()) }
            ?.loadData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (mViewManager.backStackCount >= 1) {
            // Forward onAttach to the topmost child fragment,
            // which in turn forwards it to its own children.
            if (!childFragmentManager.fragments.isEmpty()) {
                // Only the last fragment in the list is called; earlier fragments do not get this
                // call from here.
                childFragmentManager.fragments[childFragmentManager.fragments.size - 1].onAttach(
                    context
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is used only to inflate the layout that holds root_fragment_frame; no
        // reference to it is kept.
        return FragmentMainBinding.inflate(inflater, container, false).root
    }

    /**
     * A no-op when there is no active fragment or it does not implement
     * FragmentReselectedListener.
     */
    override fun onReselected() {
        (mViewManager.activeKlFragment?.getFragment() as? FragmentReselectedListener)?.onFragmentReselected()
    }

    override fun onResume() {
        super.onResume()

        // The module resumes before the view manager is re-bound, and the back stack check below
        // reads the count from the manager bound here.
        viewModel.rootModule?.onResume(activity)
        mViewManager.init(
            this,
            childFragmentManager,
            R.id.root_fragment_frame,
            mBottomNavigationHandler
        )
        if (mViewManager.backStackCount >= 1) {
            // No need to show start up fragment, if ViewManager already has loaded some fragments
            return
        }
        showStartUpFragment()
    }

    override fun onStop() {
        // The module is stopped before the superclass stop runs, the reverse of the order in
        // onResume.
        viewModel.rootModule?.onStop(activity)
        super.onStop()
    }

    /**
     * Implemented by child fragments that want to react when the tab hosting this root is selected
     * again.
     */
    interface FragmentReselectedListener {
        fun onFragmentReselected()
    }

    companion object {

        private val TAG = RootFragment::class.java.name

        /**
         * The module is put in a field, not in arguments, so it reaches the view model only if
         * this instance creates it.
         */
        fun newInstance(rootModule: RootModule?): RootFragment{
            val fragment = RootFragment()
            fragment.rootModuleForVMFactory = rootModule
            return fragment
        }

    }
}
