/*
 * Exposes the runtime class's simple name, so a subclass reports its own name rather than the base
 * class name.
 */
@file:JvmName("FragmentExtensionsKt")

package com.zalrelio.util.qr

import androidx.fragment.app.Fragment

val Fragment.simpleName: String
    get() = this::class.java.simpleName
