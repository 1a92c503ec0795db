/*
 * Empty abstract class with no members; it can serve only as a supertype.
 */
package com.zalrelio.uicore.pagerindicator;

public abstract class PagerIndicatorBase {
}
