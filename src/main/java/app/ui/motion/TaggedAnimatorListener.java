/*
 * Holds one AnimatorListenerAdapter whose behaviour on animation start, end and cancel depends on
 * an integer kind, with the target object cast to the type that kind expects. Kind 2 disables a
 * PairedView and its partner at start and re-enables both at end or cancel. Kind 4 applies each
 * tinted item's state colour at start and its full tint list at end. Kind 3 runs once and detaches
 * itself, and kinds above 4 restart their animator at end.
 */
package app.ui.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;

import animation.AnimationRunner;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import drawable.TintHelper;

import graphics.TintTarget;

import java.util.ArrayList;

import play.PlayScreenHolder;

import tint.TintInfo;
import tint.TintedItem;

import widget.ActionBarOverlayLayout;
import widget.PairedView;

public final class TaggedAnimatorListener extends AnimatorListenerAdapter {
    // Selects which kind of target this listener serves.
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in the callback throws ClassCastException.
     */
    public final Object target;

    public TaggedAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
            default:
                // Kinds 0, 3, 4 and above fall through to the adapter's cancel.
                super.onAnimationCancel(animator);
                return;
            case 1:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                // Kinds 1 and 2 perform the same cleanup on cancel as on end, so an interrupted
                // animation leaves the target in its finished state.
                actionBarOverlayLayout.x = null;
                actionBarOverlayLayout.k = false;
                return;
            case 2:
                PairedView pairedView = (PairedView) this.target;
                pairedView.setEnabled(true);
                pairedView.partner.setEnabled(true);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 1:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.x = null;
                actionBarOverlayLayout.k = false;
                return;
            case 2:
                PairedView pairedView = (PairedView) this.target;
                pairedView.setEnabled(true);
                pairedView.partner.setEnabled(true);
                return;
            case 3:
                ((PlayScreenHolder) this.target).handleAnimationEnd();
                // Removing itself after the first end means later runs of this animator do not
                // call handleAnimationEnd again.
                animator.removeListener(this);
                return;
            case 4:
                TintTarget tintTarget = (TintTarget) this.target;
                // Iterating over a copy fixes the loop size even if tintedItems changes during the
                // tint calls; items without a tint list are skipped.
                ArrayList items = new ArrayList(tintTarget.tintedItems);
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList colorStateList = ((TintedItem) items.get(i)).info.tintList;
                    if (colorStateList != null) {
                        TintHelper.applyTintList(tintTarget, colorStateList);
                    }
                }
                return;
            default:
                AnimationRunner animationRunner = (AnimationRunner) this.target;
                // Resetting and then starting the animator again from its own end callback makes
                // these kinds repeat without stopping.
                animationRunner.reset();
                animationRunner.animator.start();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
            default:
                super.onAnimationStart(animator);
                return;
            case 2:
                PairedView pairedView = (PairedView) this.target;
                pairedView.setEnabled(false);
                pairedView.partner.setEnabled(false);
                return;
            case 4:
                TintTarget tintTarget = (TintTarget) this.target;
                ArrayList items = new ArrayList(tintTarget.tintedItems);
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    TintInfo itemInfo = ((TintedItem) items.get(i)).info;
                    ColorStateList colorStateList = itemInfo.tintList;
                    if (colorStateList != null) {
                        // Each item's colour is looked up for its recorded state, falling back to
                        // the list's default colour when that state has no entry.
                        TintHelper.applyTint(tintTarget, colorStateList.getColorForState(itemInfo.state, colorStateList.getDefaultColor()));
                    }
                }
                return;
        }
    }
}
