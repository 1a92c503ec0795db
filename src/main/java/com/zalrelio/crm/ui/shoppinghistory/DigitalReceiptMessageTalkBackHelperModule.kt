/*
 * Binds the DigitalReceiptMessageTalkBackHelper interface to
 * DigitalReceiptMessageTalkBackHelperImpl for Hilt injection across the app-wide singleton
 * component.
 */
package com.zalrelio.crm.ui.shoppinghistory

import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DigitalReceiptMessageTalkBackHelperModule{
  /**
   * Unscoped, so every injection point gets a fresh instance rather than one shared helper.
   */
  @Provides
  fun provideDigitalReceiptMessageTalkBackHelper():DigitalReceiptMessageTalkBackHelper {
    return DigitalReceiptMessageTalkBackHelperImpl()
  }
}
