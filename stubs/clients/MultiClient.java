package clients;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Play services' app-set-ID client. */
public class MultiClient {
    public Task getAppSetIdInfo() {
        // Always fails here, unlike Play services, which gives the app set ID when it is
        // available.
        return Tasks.forException(new Exception("not available"));
    }
}
