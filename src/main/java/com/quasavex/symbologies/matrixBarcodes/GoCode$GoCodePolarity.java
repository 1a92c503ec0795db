/*
 * Polarity choices for GoCode: dark on light, light on dark, or either.
 */
package com.quasavex.symbologies.matrixBarcodes;

public enum GoCode$GoCodePolarity {
    darkOnLight,
    lightOnDark,
    either
}
