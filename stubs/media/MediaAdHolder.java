package media;

import video.VideoCallbacks;

/** Stand-in for the Audience Network mediation adapter's media holder. */
public class MediaAdHolder {
    public VideoCallbacks videoListener;
}
