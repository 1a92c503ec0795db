/*
 * Declares an abstract base type that has no members or behavior.
 */
package com.zalrelio.zalrelio.storefinder.detail.fragments;

public abstract class StoreDetailBase {
}
