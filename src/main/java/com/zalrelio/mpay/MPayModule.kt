/*
 * Returns an MPayFacade by asking MPayFacade_.getInstance_ for one bound to the given context.
 */
package com.zalrelio.mpay

import android.content.Context
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.facade.MPayFacade_

class MPayModule {

    fun provideMPayFacade(context: Context): MPayFacade {
        return MPayFacade_.getInstance_(context)
    }

}
