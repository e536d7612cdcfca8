/*
 * Stand-in for the desugar runtime's ThrowableExtension, which Android's desugar tool injects into
 * a built app and no registry serves. Only the member the code calls.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
