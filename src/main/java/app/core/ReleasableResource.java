/*
 * Guards a one-shot release: release reports an illegal state with the message "Already released"
 * whenever the volatile released flag is already set.
 */
package app.core;

import blur.ErrorThrower;

public final class ReleasableResource {
    public volatile boolean released;

    public final void release() {
        if (released) ErrorThrower.throwIllegalState("Already released");
    }
}
