/*
 * Swaps fragments in an activity's container and walks the fragment back stack, and does nothing
 * once the activity or the fragment manager is gone. replace and showOnTopFragment both go through
 * replaceFragment, which reuses a fragment already known by its tag instead of adding another.
 * Only showOnTopFragment records the change in the back stack. Back-stack failures are reported to
 * Crashlytics instead of being thrown.
 */
package com.zalrelio.uicore.navigation

import android.annotation.SuppressLint
import android.util.Log
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.util.isReadyForInvocation
import java.lang.ref.WeakReference

class ViewChanger(private val activityRef: WeakReference<AppCompatActivity?>?) {
	private fun getFragmentByTag(backStateName: String?, mFragmentManager: FragmentManager): Fragment? {
		return mFragmentManager.findFragmentByTag(backStateName)
	}

	@SuppressLint("CommitTransaction")
	private fun replaceFragment(
		newFragment: KlFragment?,
		@IdRes frameId: Int,
		fragmentManager: FragmentManager?,
		addToBackstack: Boolean,
		ignoreBackstack: Boolean
	) {
		if (isReadyForInvocation(activityRef?.get()) &&
			fragmentManager != null &&
			newFragment != null &&
			!fragmentManager.isDestroyed
		) {
			val fragmentTag: String? = newFragment.getFragmentTag()
			val fragmentTransaction = fragmentManager.beginTransaction()
			// The pop runs even when ignoreBackstack is true, because it is evaluated first. With
			// tags A, B and C on the stack, showing B pops C and keeps A and B, and a detached B
			// is reattached rather than replaced.
			if ((fragmentManager.popBackStackImmediate(
					fragmentTag,
					0
				) || getFragmentByTag(fragmentTag, fragmentManager) != null) && !ignoreBackstack
			) {
				if (newFragment.getFragment()?.isDetached == true) {
					newFragment.getFragment()?.let { fragmentTransaction.attach(it) }
				}
			} else {
				if (addToBackstack) {
					newFragment.getFragment()?.let {
						fragmentTransaction.replace(frameId, it, fragmentTag).addToBackStack(fragmentTag)
					}
				} else {
					newFragment.getFragment()?.let {
						fragmentTransaction.replace(frameId, it, fragmentTag)
					}
				}
			}
			// commitNow cannot be used on a transaction that was added to the back stack, so that
			// case uses commit, and executePendingTransactions then runs it at once.
			if (addToBackstack) {
				fragmentTransaction.commit()
			} else {
				fragmentTransaction.commitNow()
			}
			fragmentManager.executePendingTransactions()
		}
	}

	fun back(fragmentManager: FragmentManager?): Boolean {
		if (fragmentManager != null) {
			// The last remaining entry is never popped, so back returns false and the caller can
			// handle back itself.
			if (fragmentManager.backStackEntryCount > 1) {
				if (activityRef != null) {
					Log.i(
						TAG,
						activityRef.get()?.javaClass?.simpleName + " popping backstack"
					)
				}
				try {
					return fragmentManager.popBackStackImmediate()
				} catch (ise: IllegalStateException) {
					FirebaseCrashlytics.getInstance().recordException(ise)
				}
			}
		}
		return false
	}

	fun clearViewStack(fragmentManager: FragmentManager) {
		val backStackCount = fragmentManager.backStackEntryCount
		// popBackStack only queues a pop, so the count is read once up front; each call removes
		// one entry when the queue runs.
		for (i in 0 until backStackCount) {
			try {
				fragmentManager.popBackStack()
			} catch (ise: IllegalStateException) {
				FirebaseCrashlytics.getInstance().recordException(ise)
			}
		}
	}

	fun getActiveFragment(@IdRes id: Int, fragmentManager: FragmentManager?): KlFragment? {
		return if (fragmentManager != null &&
			fragmentManager.findFragmentById(id) is KlFragment
		) {
			fragmentManager.findFragmentById(id) as KlFragment
		} else null
	}

	fun replace(newFragment: KlFragment?, @IdRes frameId: Int, mFragmentManager: FragmentManager?) {
		replaceFragment(newFragment, frameId, mFragmentManager, false, false)
	}

	fun showOnTopFragment(
		newFragment: KlFragment?,
		@IdRes frameId: Int,
		mFragmentManager: FragmentManager?,
		ignoreBackstack: Boolean
	) {
		replaceFragment(newFragment, frameId, mFragmentManager, true, ignoreBackstack)
	}

	companion object {
		private val TAG = ViewChanger::class.java.simpleName
	}
}
