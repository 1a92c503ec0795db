/*
 * Declares an empty abstract base type in the util package with no members.
 */
package com.zalrelio.util;

public abstract class UtilBase {
}
