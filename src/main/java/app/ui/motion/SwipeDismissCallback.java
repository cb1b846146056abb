/*
 * Drives horizontal swipe-to-dismiss for a view through ViewDragHelper, reading its settings from
 * the SwipeDismissBehavior it was built with. A drag begins in tryCaptureView, which admits one
 * pointer at a time. onViewCaptured then records that pointer and the view's left edge as originX,
 * and every later step measures from that origin, so it must run before the others. While the view
 * is dragged, clampViewPositionHorizontal keeps it within one width of originX on the allowed
 * sides, and onViewPositionChanged fades it by distance. On release the view settles back to
 * originX or a full width away, and a SettleRunnable carrying the dismiss flag is posted.
 */
package app.ui.motion;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import compat.ViewSupport;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    /**
     * Pointer that owns the current drag; -1 means no drag is in progress, and onViewReleased
     * resets it to -1.
     */
    public int activePointerId = -1;
    public final SwipeDismissBehavior behavior;
    /**
     * Left edge of the view at capture time; the clamp range, the fade distance and the settle
     * targets all derive from it.
     */
    public int originX;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        WeakHashMap viewMap = ViewSupport.viewMap;
        boolean isRtl = view.getLayoutDirection() == 1;
        // Only the values 0 and 1 limit the direction, with their sides swapped under RTL; any
        // other value allows both sides.
        int swipeDirection = this.behavior.d;
        int min;
        int max;
        if (swipeDirection == 0) {
            if (isRtl) {
                min = this.originX - view.getWidth();
                max = this.originX;
            } else {
                min = this.originX;
                max = view.getWidth() + min;
            }
        } else if (swipeDirection != 1) {
            min = this.originX - view.getWidth();
            max = view.getWidth() + this.originX;
        } else if (!isRtl) {
            min = this.originX - view.getWidth();
            max = this.originX;
        } else {
            min = this.originX;
            max = view.getWidth() + min;
        }
        // For example, with originX 0, width 100 and d 0 in LTR, the range is 0..100, so a
        // requested left of -30 returns 0 and 150 returns 100.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        // Returning the current top pins the view vertically, so only horizontal motion is
        // possible.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // A nonzero range lets ViewDragHelper treat the view as horizontally draggable; the range
        // equals one view width, matching the clamp span.
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.originX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // The flag c is held true only for the duration of the disallow-intercept request and
            // then cleared.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        this.behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float fadeStart = width * swipeDismissBehavior.f;
        float fadeEnd = view.getWidth() * swipeDismissBehavior.g;
        float distance = Math.abs(left - this.originX);
        if (distance <= fadeStart) {
            view.setAlpha(1.0f);
        } else if (distance >= fadeEnd) {
            view.setAlpha(0.0f);
        } else {
            // Between the two thresholds alpha falls linearly; for example, width 200, f 0.1 and g
            // 0.6 give fadeStart 20 and fadeEnd 120, so distance 70 gives 1 - 50/100 = 0.5.
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean dismiss = true;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int targetLeft;
        settle: {
            // Any nonzero velocity is judged by direction alone; with zero velocity the drag
            // distance decides.
            if (xVelocity != 0.0f) {
                WeakHashMap viewMap = ViewSupport.viewMap;
                boolean isRtl = view.getLayoutDirection() == 1;
                int swipeDirection = swipeDismissBehavior.d;
                // A fling dismisses only when it points in an allowed swipe direction.
                boolean flungToDismiss;
                if (swipeDirection == 2) {
                    flungToDismiss = true;
                } else if (swipeDirection == 0) {
                    flungToDismiss = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
                } else if (swipeDirection == 1) {
                    flungToDismiss = isRtl ? xVelocity > 0.0f : xVelocity < 0.0f;
                } else {
                    // A d outside 0..2 never treats a fling as a dismiss.
                    flungToDismiss = false;
                }
                if (!flungToDismiss) {
                    targetLeft = this.originX;
                    dismiss = false;
                    break settle;
                }
            } else {
                int offset = view.getLeft() - this.originX;
                // For example, width 300 and e 0.5 give threshold 150, so a drop at offset 160
                // dismisses and one at 140 returns to originX.
                int threshold = Math.round(view.getWidth() * swipeDismissBehavior.e);
                if (Math.abs(offset) < threshold) {
                    targetLeft = this.originX;
                    dismiss = false;
                    break settle;
                }
            }
            // A leftward fling always exits left; otherwise the side the view is currently on
            // picks the exit, and a view exactly at originX exits right.
            if (!(xVelocity < 0.0f)) {
                int left = view.getLeft();
                int origin = this.originX;
                if (left >= origin) {
                    targetLeft = origin + width;
                } else {
                    targetLeft = this.originX - width;
                }
            } else {
                targetLeft = this.originX - width;
            }
        }
        // The settle runnable is posted only when a.settleCapturedViewAt(...) returns true.
        if (swipeDismissBehavior.a.settleCapturedViewAt(targetLeft, view.getTop())) {
            SwipeDismissBehavior.SettleRunnable settleRunnable = new SwipeDismissBehavior.SettleRunnable(swipeDismissBehavior, view, dismiss);
            WeakHashMap viewMap = ViewSupport.viewMap;
            view.postOnAnimation(settleRunnable);
        } else if (dismiss && swipeDismissBehavior.b != null) {
            // Already at the dismiss target: nothing settles, so the dismissal is reported now.
            swipeDismissBehavior.b.onDismiss(view);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int currentPointerId = this.activePointerId;
        // A second pointer cannot take over an active drag, and capture also needs the behavior's
        // r(view) to accept the view.
        return (currentPointerId == -1 || currentPointerId == pointerId) && this.behavior.r(view);
    }
}
