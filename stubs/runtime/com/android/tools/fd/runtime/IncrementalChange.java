/*
 * Stand-in for the incremental-build (Instant Run) runtime's IncrementalChange, which is not
 * served by any registry. Only the members the project calls. No implementation is ever set:
 * every class's $change stays null, so these calls are never reached.
 */
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object access$dispatch(String methodSignature, Object... args);

    Object _access$dispatch(String methodSignature, Object... args);
}
