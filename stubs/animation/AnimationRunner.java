package animation;

import android.animation.Animator;

/** Stand-in for a library's repeating animation (its animator and reset). */
public class AnimationRunner {
    public Animator animator;

    public void reset() {
    }
}
