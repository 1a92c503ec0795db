package com.zalrelio.marketplace.google_pay.di

import javax.inject.Qualifier

/** Marks the Google Pay environment (a WalletConstants value) that the app provides. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class GooglePayEnvironment
