/*
 * Marker interface with no members; MoreView.config sorts lists of it by concrete type.
 */
package com.zalrelio.more

interface MoreItem
