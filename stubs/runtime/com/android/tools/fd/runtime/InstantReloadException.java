/*
 * Stand-in for the incremental-build (Instant Run) runtime's InstantReloadException, which is not
 * served by any registry. Only the constructor the project calls.
 */
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
