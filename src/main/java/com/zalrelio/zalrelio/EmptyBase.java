/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package com.zalrelio.zalrelio;

public abstract class EmptyBase {}
