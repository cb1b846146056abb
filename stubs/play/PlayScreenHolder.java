package play;

/** Stand-in for an unidentified library animation-end handler. */
public class PlayScreenHolder {
    public void handleAnimationEnd() {
    }
}
