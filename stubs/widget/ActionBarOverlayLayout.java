package widget;

import android.view.ViewPropertyAnimator;

/**
 * Stand-in for the animator state of AppCompat's ActionBarOverlayLayout (the current top
 * animator and the fling flag), which AppCompat keeps package-private.
 */
public class ActionBarOverlayLayout {
    public ViewPropertyAnimator x;
    public boolean k;
}
