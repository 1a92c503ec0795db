/*
 * Carries the six arguments of the marketplace web view screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both writers store every field under a key equal to its property
 * name, and both readers look up those same keys, so a value written by one writer reads back
 * equal through the matching reader. The title, url and shouldOverrideUrl arguments are required.
 * The other three take the constructor's defaults when their key is absent.
 */
package com.zalrelio.marketplace.ui.more

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The readers use these same defaults (true, false, false) for absent keys. Changing a default
 * here alone makes a missing key and an omitted constructor argument produce different objects.
 */
data class MarketplaceWebViewFragmentArgs(
	val title: String,
	val url: String,
	val shouldOverrideUrl: Boolean,
	val shouldCheckSession: Boolean = true,
	val shouldPopBackStackToMpHome: Boolean = false,
	val shouldGoBackInWebView: Boolean = false
) : NavArgs {
	/**
	 * Writes all six keys, including defaulted ones, so fromBundle never falls back to a default
	 * for a bundle made here.
	 */
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("title", this.title)
		result.putString("url", this.url)
		result.putBoolean("shouldOverrideUrl", this.shouldOverrideUrl)
		result.putBoolean("shouldCheckSession", this.shouldCheckSession)
		result.putBoolean("shouldPopBackStackToMpHome", this.shouldPopBackStackToMpHome)
		result.putBoolean("shouldGoBackInWebView", this.shouldGoBackInWebView)
		return result
	}

	/**
	 * Mirrors toBundle key for key, so a renamed key must change in both writers and both readers.
	 */
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("title", this.title)
		result.set("url", this.url)
		result.set("shouldOverrideUrl", this.shouldOverrideUrl)
		result.set("shouldCheckSession", this.shouldCheckSession)
		result.set("shouldPopBackStackToMpHome", this.shouldPopBackStackToMpHome)
		result.set("shouldGoBackInWebView", this.shouldGoBackInWebView)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): MarketplaceWebViewFragmentArgs {
			// Sets the class loader the bundle uses to unparcel its values, before any key is
			// read.
			bundle.setClassLoader(MarketplaceWebViewFragmentArgs::class.java.classLoader)
			// containsKey separates a missing key from one stored as null. Both are rejected for
			// title, but with different messages.
			val __title : String?
			if (bundle.containsKey("title")) {
				__title = bundle.getString("title")
				if (__title == null) {
					throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
			}
			val __url : String?
			if (bundle.containsKey("url")) {
				__url = bundle.getString("url")
				if (__url == null) {
					throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
			}
			val __shouldOverrideUrl : Boolean
			// getBoolean cannot return null, so only absence is checked here, unlike the
			// SavedStateHandle reader.
			if (bundle.containsKey("shouldOverrideUrl")) {
				__shouldOverrideUrl = bundle.getBoolean("shouldOverrideUrl")
			} else {
				throw IllegalArgumentException("Required argument \"shouldOverrideUrl\" is missing and does not have an android:defaultValue")
			}
			// For example, a bundle with only title, url and shouldOverrideUrl = true yields
			// (title, url, true, true, false, false).
			val __shouldCheckSession : Boolean
			if (bundle.containsKey("shouldCheckSession")) {
				__shouldCheckSession = bundle.getBoolean("shouldCheckSession")
			} else {
				__shouldCheckSession = true
			}
			val __shouldPopBackStackToMpHome : Boolean
			if (bundle.containsKey("shouldPopBackStackToMpHome")) {
				__shouldPopBackStackToMpHome = bundle.getBoolean("shouldPopBackStackToMpHome")
			} else {
				__shouldPopBackStackToMpHome = false
			}
			val __shouldGoBackInWebView : Boolean
			if (bundle.containsKey("shouldGoBackInWebView")) {
				__shouldGoBackInWebView = bundle.getBoolean("shouldGoBackInWebView")
			} else {
				__shouldGoBackInWebView = false
			}
			// __title and __url are smart-cast to String here, because every null path above
			// throws.
			return MarketplaceWebViewFragmentArgs(__title, __url, __shouldOverrideUrl, __shouldCheckSession, __shouldPopBackStackToMpHome,
					__shouldGoBackInWebView)
		}

		/**
		 * Follows the same rules as fromBundle, but values come back nullable, so the flags are
		 * read as Boolean? and an explicit null is rejected even for optional ones.
		 */
		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MarketplaceWebViewFragmentArgs {
			val __title : String?
			if (savedStateHandle.contains("title")) {
				__title = savedStateHandle["title"]
				if (__title == null) {
					throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
			}
			val __url : String?
			if (savedStateHandle.contains("url")) {
				__url = savedStateHandle["url"]
				if (__url == null) {
					throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
			}
			val __shouldOverrideUrl : Boolean?
			if (savedStateHandle.contains("shouldOverrideUrl")) {
				__shouldOverrideUrl = savedStateHandle["shouldOverrideUrl"]
				if (__shouldOverrideUrl == null) {
					throw IllegalArgumentException("Argument \"shouldOverrideUrl\" of type boolean does not support null values")
				}
			} else {
				throw IllegalArgumentException("Required argument \"shouldOverrideUrl\" is missing and does not have an android:defaultValue")
			}
			// A key that is present but holds null throws rather than taking the default; only an
			// absent key yields true.
			val __shouldCheckSession : Boolean?
			if (savedStateHandle.contains("shouldCheckSession")) {
				__shouldCheckSession = savedStateHandle["shouldCheckSession"]
				if (__shouldCheckSession == null) {
					throw IllegalArgumentException("Argument \"shouldCheckSession\" of type boolean does not support null values")
				}
			} else {
				__shouldCheckSession = true
			}
			val __shouldPopBackStackToMpHome : Boolean?
			if (savedStateHandle.contains("shouldPopBackStackToMpHome")) {
				__shouldPopBackStackToMpHome = savedStateHandle["shouldPopBackStackToMpHome"]
				if (__shouldPopBackStackToMpHome == null) {
					throw IllegalArgumentException("Argument \"shouldPopBackStackToMpHome\" of type boolean does not support null values")
				}
			} else {
				__shouldPopBackStackToMpHome = false
			}
			val __shouldGoBackInWebView : Boolean?
			if (savedStateHandle.contains("shouldGoBackInWebView")) {
				__shouldGoBackInWebView = savedStateHandle["shouldGoBackInWebView"]
				if (__shouldGoBackInWebView == null) {
					throw IllegalArgumentException("Argument \"shouldGoBackInWebView\" of type boolean does not support null values")
				}
			} else {
				__shouldGoBackInWebView = false
			}
			return MarketplaceWebViewFragmentArgs(__title, __url, __shouldOverrideUrl, __shouldCheckSession, __shouldPopBackStackToMpHome,
					__shouldGoBackInWebView)
		}
	}
}
