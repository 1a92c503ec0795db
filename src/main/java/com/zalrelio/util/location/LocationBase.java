/*
 * Empty abstract class in the location package, declaring no fields or methods.
 */
package com.zalrelio.util.location;

public abstract class LocationBase {
}
