package com.quasavex;

/**
 * An enum to indicate the success of a text recognition
 */
public enum CDTextRecognizerResult$CDTextRecognizerStatus {
success,

    /**
     * The text recognition was not successful
     */
    failed,
    /**
     * Recognition could not run because no license is active.
     */
    noActiveLicense,
    /**
     * Text recognition is turned off.
     */
    textRecognitionDisabled
}
