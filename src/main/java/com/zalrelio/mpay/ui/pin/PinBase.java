/*
 * Abstract class in the PIN package with no members, so it cannot be instantiated directly.
 */
package com.zalrelio.mpay.ui.pin;

public abstract class PinBase {

}
