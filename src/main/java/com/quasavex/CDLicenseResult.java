/*
 * Carries the outcome of a license activation: a status, a readable message and, when known, the
 * expiration date both as text and as a Date.
 */
package com.quasavex;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds the result of a license activation.
 */
public class CDLicenseResult implements Serializable {

    public CDLicenseStatus status;
    public String message;
    public String expirationDate;

    /**
     * The raw expiration date.
     */
    public Date rawExpirationDate;

    protected CDLicenseResult(CDLicenseStatus status, String message, String dateString, Date expirationDate) {
        this.status = status;
        this.message = message;
        this.expirationDate = dateString;
        this.rawExpirationDate = expirationDate;
    }

    /**
     * Leaves both expiration fields null, as for an empty activation key.
     */
    protected CDLicenseResult(CDLicenseStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public static enum CDLicenseStatus {
        activated, expired, invalid, networkIssue, unknown
    }

}
