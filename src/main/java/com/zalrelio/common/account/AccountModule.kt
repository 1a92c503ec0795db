package com.zalrelio.common.account

import android.content.Context

class AccountModule {
    fun provideAccountData(context: Context): AccountData {
        // This returns the AndroidAnnotations singleton, the same instance that @Bean injection
        // supplies.
        return com.zalrelio.common.account.AccountData_.getInstance_(context)
    }
}
