package com.zalrelio.crm.ui.shoppinghistory

import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper

class DigitalReceiptMessageTalkBackHelperModule{
  fun provideDigitalReceiptMessageTalkBackHelper():DigitalReceiptMessageTalkBackHelper {
    // Returns a new instance per call, so callers share visibility state only if they share one
    // instance.
    return DigitalReceiptMessageTalkBackHelperImpl()
  }
}
