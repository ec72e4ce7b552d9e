/*
 * Thrown by IabHelper when an operation can't start, for example while another asynchronous
 * operation is still under way.
 */
package com.sollavo.carmeter.billing;

public class IabException extends Exception {

    private static final long serialVersionUID = 1L;

    public IabException(String message) {
        super(message);
    }
}
