/*
 * Holds three fixed constants with no fields or behaviour.
 */
package com.quasavex;

public enum CDSymbology$GoCode$GoCodePolarity {
/**
 * Declaration order sets the ordinals 0, 1 and 2, so reordering changes them.
 */
darkOnLight, lightOnDark, either
}
