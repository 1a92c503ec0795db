/*
 * Pairs two font name strings: a family name and an assets font name.
 */
package com.calbedex.android_sdk.ui.theme

class CustomFont(val familyName: String, val assetsFontName: String)
