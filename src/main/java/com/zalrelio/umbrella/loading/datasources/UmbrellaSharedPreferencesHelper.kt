/*
 * Maps the umbrella feature's stored state (last refresh time, new-leak count, onboarding flag and
 * two profile badge flags) onto fixed keys in SharedPreferencesWrapper. The wrapper's fallback
 * values for missing keys become the "nothing stored" result each getter hands out. resetUmbrella
 * clears all five keys together.
 */
package com.zalrelio.umbrella.loading.datasources

import com.zalrelio.util.DateProvider

import java.util.Date
import javax.inject.Inject

class UmbrellaSharedPreferencesHelper @Inject constructor(
        private val dateProvider: DateProvider,
        private val sharedPreferencesWrapper: SharedPreferencesWrapper) {

    fun getLastUmbrellaUpdateDate() : Date? {
        // The wrapper returns -1 for a missing key, so -1 means never refreshed and yields null. A
        // stored time of exactly -1 ms would also read as null.
        val lastUpdateDateTimestamp = sharedPreferencesWrapper.getLongPreference("LAST_UMBRELLA_DATA_UPDATE")
        return if (lastUpdateDateTimestamp == -1L){
            null
        }else Date(lastUpdateDateTimestamp)
    }

    /**
     * Reads 0 when no count has been saved, including after resetUmbrella.
     */
    fun getUmbrellaNewLeaksCount():Int{
        return sharedPreferencesWrapper.getIntPreference("IS_UMBRELLA_NEW_LEAK")
    }

    fun isOnboardingCompleted():Boolean{
        // Reads false until saveOnboardingCompleted stores a value.
        return sharedPreferencesWrapper.getBooleanSharedPreference("IS_ONBOARDING_COMPLETED")
    }

    /**
     * Keys are removed rather than overwritten, so each getter falls back to its wrapper default:
     * null date, count 0, onboarding not completed.
     */
    fun resetUmbrella(){
        sharedPreferencesWrapper.removePreference("LAST_UMBRELLA_DATA_UPDATE")
        sharedPreferencesWrapper.removePreference("IS_ONBOARDING_COMPLETED")
        sharedPreferencesWrapper.removePreference("IS_UMBRELLA_NEW_LEAK")
        sharedPreferencesWrapper.removePreference("IS_PROFILE_UMBRELLA_NEW_BADGE_VISIBLE")
        sharedPreferencesWrapper.removePreference("IS_PROFILE_UMBRELLA_LEAK_BADGE_VISIBLE")
    }

    fun saveOnboardingCompleted(onboardingCompleted: Boolean){
        sharedPreferencesWrapper.saveBooleanSharedPreference("IS_ONBOARDING_COMPLETED",onboardingCompleted)
    }

    fun updateUmbrellaLeakBadgeVisibility(isVisible:Boolean){
        sharedPreferencesWrapper.saveBooleanSharedPreference("IS_PROFILE_UMBRELLA_LEAK_BADGE_VISIBLE",isVisible)
    }

    fun updateUmbrellaNewBadgeVisibility(isVisible:Boolean){
        sharedPreferencesWrapper.saveBooleanSharedPreference("IS_PROFILE_UMBRELLA_NEW_BADGE_VISIBLE",isVisible)
    }

    fun updateUmbrellaNewLeaksCount(count: Int){
        sharedPreferencesWrapper.saveIntPreference("IS_UMBRELLA_NEW_LEAK",count)
    }

    /**
     * Stores DateProvider's epoch milliseconds, which getLastUmbrellaUpdateDate turns back into a
     * Date.
     */
    fun updateUmbrellaRefreshDate(){
        val currentTime = dateProvider.currentTimeMillis()
        sharedPreferencesWrapper.saveLongPreference("LAST_UMBRELLA_DATA_UPDATE",currentTime)
    }

}
