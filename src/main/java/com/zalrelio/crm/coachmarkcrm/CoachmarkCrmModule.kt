/*
 * Builds a CoachmarkCrm backed by a private preferences file named with the same
 * COACHMARK_CRM_FEATURES string that CoachmarkCrm uses as its key.
 */
package com.zalrelio.crm.coachmarkcrm

import android.content.Context
import com.google.gson.Gson

class CoachmarkCrmModule {

    fun provideCoachmark(context: Context, gson: Gson): CoachmarkCrm {
        val sharedPrefs = context.getSharedPreferences(
                CoachmarkCrm.COACHMARK_CRM_FEATURES,
                Context.MODE_PRIVATE
        )
        return CoachmarkCrm(context, sharedPrefs, gson)
    }
}
