package com.zalrelio.zalrelio.coachmark

import android.content.Context
import com.zalrelio.util.coachmark.CoachMarkController

class CoachmarkModule {

    fun provideCoachmark(context: Context): CoachMarkController {
        // The lazy wrapper defers opening the preferences file until the value is first accessed.
        return Coachmark(context, lazy { context.getSharedPreferences("coachmark_features", Context.MODE_PRIVATE) })
    }

}
