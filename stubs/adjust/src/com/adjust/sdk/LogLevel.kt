/*
 * Stand-in for the Adjust SDK's log levels (com.adjust.sdk.LogLevel), which the registry does not serve.
 */
package com.adjust.sdk

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS }
