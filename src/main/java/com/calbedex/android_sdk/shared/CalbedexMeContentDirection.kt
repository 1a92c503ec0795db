/*
 * Two content directions, right-to-left and left-to-right, with no string mapping.
 */
package com.calbedex.android_sdk.shared

enum class CalbedexMeContentDirection {
    RTL,
    LTR
}
