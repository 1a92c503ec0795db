package com.zalrelio.zalrelio.login

import android.content.Context

import com.zalrelio.ui.facade.LoginNavigatorFacade

class LoginModule {
    fun provideLoginNavigatorFacade(
        context: Context
    ): LoginNavigatorFacade = LoginHelper_.getInstance_(context)
}
