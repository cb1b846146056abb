package com.facebook.ads;

/** Stand-in for the Audience Network's MediaView (only used as a callback parameter here). */
public class MediaView {
}
