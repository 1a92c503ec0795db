/*
 * Holds two shared constants: an integer request code and a string key.
 */
package zalrelio.com.business.utils

object Constants {
    const val STORE_FINDER_REQUEST_CODE = 1337
    const val FROM_ONBOARDING = "fromOnboarding"
}
