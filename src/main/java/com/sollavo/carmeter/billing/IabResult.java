/*
 * The outcome of a billing operation: the store's response code (0 means success, the negative
 * codes are the helper's own errors) and a message saying what happened.
 */
package com.sollavo.carmeter.billing;

public class IabResult {

    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
