package clients;

/** Stand-in for the Play services continuation that holds the app-set-ID client. */
public class ClientHolder {
    public Object client;
}
