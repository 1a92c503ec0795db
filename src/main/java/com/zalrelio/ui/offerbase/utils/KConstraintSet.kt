package com.zalrelio.ui.offerbase.utils

import androidx.constraintlayout.widget.ConstraintSet

/**
 * A ConstraintSet that carries the margin, in pixels, to use for the constraints it connects;
 * null connects them without a margin.
 */
open class KConstraintSet(var margin: Float? = null) : ConstraintSet()
