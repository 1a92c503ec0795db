/*
 * Holds app-wide navigation state: the current activity and fragment manager as weak references,
 * the root container id, and a ViewChanger that carries out transactions. init must run first,
 * because until it succeeds navigation calls find no activity or changer and do nothing. A back
 * press goes first to custom back fragments, then to fragments that handle back themselves, and
 * only then to the fragment back stack.
 */
package com.zalrelio.ui.navigation

import android.app.Activity
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalrelio.ui.exception.ContextNotSupportedException
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.ui.view.base.KlFragment
import org.androidannotations.annotations.EBean
import java.lang.ref.WeakReference
import java.util.WeakHashMap

@EBean(scope = EBean.Scope.Singleton)
open class ViewManager {
	var activityRef: WeakReference<AppCompatActivity?>? = null
	var fragmentManagerRef: WeakReference<FragmentManager?>? = null

	@IdRes
	private var rootFragmentFrame = 0
	var viewChanger: ViewChanger? = null

	/**
	 * Maps a shown fragment to the object that builds the fragment to show when leaving it. Weak
	 * keys let an entry vanish once its fragment is collected.
	 */
	private val customBackFragments: WeakHashMap<Fragment?, KlCustomBackstackFragment.CustomBackFragment?> = WeakHashMap()

	fun showOnTop(newFragment: KlFragment) {
		changeView(newFragment, true, false)
	}

	fun showOnTop(newFragment: KlFragment, ignoreBackstack: Boolean) {
		changeView(newFragment, true, ignoreBackstack)
	}

	private fun addCustomBackstackFragment(newFragment: KlFragment) {
		if (newFragment is KlCustomBackstackFragment) {
			customBackFragments[newFragment.getFragment()] = newFragment.getCustomBackFragment()
		}
	}

	private fun changeView(newFragment: KlFragment, addToBackstack: Boolean, ignoreBackstack: Boolean) {
		// Registration happens before the activity check, so the mapping is kept even when no
		// activity is available and nothing is shown.
		addCustomBackstackFragment(newFragment)
		if (activityRef?.get() == null) {
			return
		}
		SystemUtil.hideKeyboard(activityRef?.get())
		if (addToBackstack) {
			viewChanger?.showOnTopFragment(
				newFragment,
				rootFragmentFrame,
				getContextDependentFragmentManager(),
				ignoreBackstack
			)
		} else {
			viewChanger?.replace(newFragment, rootFragmentFrame, getContextDependentFragmentManager())
		}
	}

	@Throws(ContextNotSupportedException::class)
	private fun verifyContext(context: Any) {
		if (context is Activity) {
			// An Activity must be an AppCompatActivity for this cast, while a FragmentContext
			// supplies its fragment's activity instead.
			activityRef = WeakReference(context as AppCompatActivity)
			viewChanger = ViewChanger(activityRef)
		} else if (context is FragmentContext) {
			activityRef = WeakReference(context.getFragment().activity as AppCompatActivity)
			viewChanger = ViewChanger(activityRef)
		} else {
			throw ContextNotSupportedException("Only Activities and root fragments allowed to have their own backstacks")
		}
	}

	fun back(): Boolean {
		val currentFragment = getActiveKlFragment()
		if (currentFragment != null && customBackFragments.containsKey(currentFragment.getFragment())) {
			val fragmentManager = getContextDependentFragmentManager()
			// The current fragment is removed and the built back fragment is added into the root
			// frame without touching the back stack. The new fragment is registered too, so chains
			// of custom back steps work. True is returned even when no transaction could be made.
			val fragmentTransaction = if ((fragmentManager != null)) fragmentManager.beginTransaction() else null
			currentFragment.getFragment()?.let { fragmentTransaction?.remove(it) }
			var backFragment: KlFragment? = customBackFragments.remove(currentFragment.getFragment())?.createBackFragment()
			if (backFragment != null) {
				addCustomBackstackFragment(backFragment)
			}
			backFragment?.getFragment()?.let { fragmentTransaction?.add(rootFragmentFrame, it) }
			fragmentTransaction?.commit()
			return true
		}
		if ((currentFragment is KlCustomBackHandling) && currentFragment.onBack()) {
			return true
		}
		if (activityRef?.get() != null) {
			SystemUtil.hideKeyboard(activityRef?.get())
		}
		// Returns false when no ViewChanger exists or when ViewChanger.back keeps the only
		// remaining entry.
		return viewChanger?.back(getContextDependentFragmentManager()) ?: false
	}

	fun clearViewStack() {
		val fragmentManager = getContextDependentFragmentManager()
		if ((fragmentManager != null) && (viewChanger != null)) {
			viewChanger?.clearViewStack(fragmentManager)
		}
	}

	fun getActiveActivity(): AppCompatActivity? {
		return if (activityRef != null) activityRef!!.get() else null
	}

	fun getActiveKlFragment(): KlFragment? {
		return viewChanger?.getActiveFragment(rootFragmentFrame, getContextDependentFragmentManager())
	}

	fun getBackStackCount(): Int {
		return if (fragmentManagerRef?.get() == null || fragmentManagerRef?.get() == null) 0 else fragmentManagerRef?.get()?.backStackEntryCount ?: 0
	}

	fun getContextDependentFragmentManager(): FragmentManager? {
		return if (fragmentManagerRef != null) fragmentManagerRef!!.get() else null
	}

	fun init(context: Any, fragmentManager: FragmentManager?, @IdRes rootFrame: Int) {
		try {
			verifyContext(context)
		} catch (e: ContextNotSupportedException) {
			e.toString()
			return
		}
		rootFragmentFrame = rootFrame
		fragmentManagerRef = WeakReference(fragmentManager)
	}

	fun replace(newFragment: KlFragment) {
		changeView(newFragment, false, false)
	}

	companion object {
		private val TAG = ViewManager::class.java.simpleName
	}
}
