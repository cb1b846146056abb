/*
 * Robolectric test of SwipeDismissCallback. A 100 by 100 view inside a 400 by 400 parent is
 * captured by a ViewDragHelper built on that callback, shifted by hand and released. The test then
 * checks the list wired into the behavior that collects dismissed views.
 */
package app.ui.motion;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCallbackTest {

    /** Drags the view by dx, then lets go without velocity; returns the views reported dismissed. */
    private static List<View> dragAndRelease(int dx) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        parent.addView(view, new FrameLayout.LayoutParams(100, 100));
        // Measure and layout place the child at 0,0 to 100,100, so after the offset its left edge
        // equals dx.
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 400);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        List<View> dismissed = new ArrayList<>();
        behavior.b = dismissed::add;
        behavior.a = ViewDragHelper.create(parent, new SwipeDismissCallback(behavior));
        behavior.a.captureChildView(view, 0);
        view.offsetLeftAndRight(dx);
        // The ACTION_UP point is the view's centre, 50 plus dx, which is where the drag left it.
        behavior.a.processTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 50 + dx, 50, 0));
        return dismissed;
    }

    @Test
    public void aViewLetGoAtTheDismissTargetIsDismissed() {
        // A 100-pixel drag, the full width of the view, gives one dismissal; a 20-pixel drag gives
        // none.
        assertEquals(1, dragAndRelease(100).size());
        assertTrue(dragAndRelease(20).isEmpty());
    }
}
