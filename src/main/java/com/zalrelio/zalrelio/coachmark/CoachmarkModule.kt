/*
 * Tells Hilt how to build the CoachMarkController: a Coachmark backed by a private
 * shared-preferences file.
 */
package com.zalrelio.zalrelio.coachmark

import android.content.Context
import com.zalrelio.util.coachmark.CoachMarkController
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CoachmarkModule {

    @Provides
    fun provideCoachmark(@ApplicationContext context: Context): CoachMarkController {
        // The provider has no scope annotation, so each injection gets a new Coachmark. The lazy
        // wrapper delays opening the preferences until their value is first read.
        return Coachmark(context, lazy { context.getSharedPreferences("coachmark_features", Context.MODE_PRIVATE) })
    }

}
