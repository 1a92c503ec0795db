/*
 * Gives fragments a HelpAndContactAdapter through Hilt by calling
 * HelpAndContactAdapter_.getInstance_ with the hosting activity's context. The provider has no
 * scope annotation, so Dagger calls it again for each injection request.
 */
package com.zalrelio.zalrelio.helpcontactfeedback

import android.content.Context
import com.zalrelio.zalrelio.helpcontactfeedback.fragments.HelpAndContactAdapter
import com.zalrelio.zalrelio.helpcontactfeedback.fragments.HelpAndContactAdapter_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext

@Module
@InstallIn(FragmentComponent::class)
class HelpAndContactModule {
    @Provides
    fun provideHelpAndContactAdapter(@ActivityContext context: Context): HelpAndContactAdapter {
        return HelpAndContactAdapter_
            .getInstance_(context)
    }
}
