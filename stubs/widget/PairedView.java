package widget;

import android.content.Context;
import android.view.View;

/** Stand-in for a library view that is enabled and disabled with its partner. */
public class PairedView extends View {
    public View partner;

    public PairedView(Context context) {
        super(context);
    }
}
