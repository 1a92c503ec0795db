/*
 * Helpers that show or dismiss a KLLoadingAnimation only when its isOpen flag says the call would
 * change something, so repeated calls do nothing.
 */
package com.zalrelio.crm.util

import com.zalrelio.uicore.loading.KLLoadingAnimation

object LoadingAnimationUtil {

    fun hideLoadingAnimation(kLLoadingAnimation: KLLoadingAnimation) {
        if (kLLoadingAnimation.isOpen) {
            kLLoadingAnimation.dismiss()
        }
    }

    fun showLoadingAnimation(kLLoadingAnimation: KLLoadingAnimation) {
        if (!kLLoadingAnimation.isOpen) {
            kLLoadingAnimation.show()
        }
    }

}
