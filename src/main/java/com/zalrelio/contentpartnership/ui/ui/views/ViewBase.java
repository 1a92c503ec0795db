/*
 * An empty abstract base class with no fields or methods.
 */
package com.zalrelio.contentpartnership.ui.ui.views;

public abstract class ViewBase {
}
