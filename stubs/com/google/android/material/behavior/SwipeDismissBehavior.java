package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for Material's SwipeDismissBehavior: a, its drag helper; b, its dismiss listener; c,
 * the disallow-intercept flag; d, the swipe direction; e, the dismiss threshold; f and g, the fade
 * start and end fractions; r, whether a view may be swiped.
 */
public class SwipeDismissBehavior {
    public ViewDragHelper a;
    public OnDismissListener b;
    public boolean c;
    public int d = 2;
    public float e = 0.5f;
    public float f = 0.0f;
    public float g = 0.5f;

    public boolean r(View view) {
        return true;
    }

    /** Told when a view has been swiped away. */
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** Stand-in for Material's settle runnable. */
    public static class SettleRunnable implements Runnable {
        public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        }

        /**
         * Does nothing here, whereas Material's runnable keeps settling the drag and, once a
         * dismissing settle ends, notifies the dismiss listener.
         */
        @Override
        public void run() {
        }
    }
}
