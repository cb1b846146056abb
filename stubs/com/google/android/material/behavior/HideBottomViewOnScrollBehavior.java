package com.google.android.material.behavior;

import android.view.ViewPropertyAnimator;

/** Stand-in for Material's HideBottomViewOnScrollBehavior (its current animator, h). */
public class HideBottomViewOnScrollBehavior {
    public ViewPropertyAnimator h;
}
