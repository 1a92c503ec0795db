/*
 * Exception type with no fields, message or cause of its own.
 */
package com.zalrelio.ui.toolbar

class ToolbarNotReadyForInvocationException : Exception()
