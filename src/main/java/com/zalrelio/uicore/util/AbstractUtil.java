/*
 * An empty abstract class; extending it adds no state or behavior.
 */
package com.zalrelio.uicore.util;

public abstract class AbstractUtil {

}
