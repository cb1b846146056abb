package treewalk;

import android.view.View;

import org.json.JSONObject;

import app.listeners.ObjectAdapter;
import visiting.ViewVisitor;

/** Stand-in for the Open Measurement SDK's tree walker. */
public class ViewTreeWalker implements ViewVisitor {
    public void visit(View view, ObjectAdapter processor, JSONObject state, boolean flag) {
    }
}
