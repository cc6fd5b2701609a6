// Compile stand-in for a library internal; no job runs it.
package app.search.anim;

import android.animation.AnimatorListenerAdapter;

public final class TransitionEndListener extends AnimatorListenerAdapter {
    public TransitionEndListener(SearchTransitionHelper helper, int kind) {
    }
}
