/*
 * Empty open base class that MPayDataEntity extends, with no members.
 */
package com.zalrelio.mpay.data

open class MPayData
