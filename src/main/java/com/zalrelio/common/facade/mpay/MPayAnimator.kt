/*
 * Declares one operation that applies an animation to a given Android View.
 */
package com.zalrelio.common.facade.mpay

import android.view.View

interface MPayAnimator {
    fun animate(view: View)
}
