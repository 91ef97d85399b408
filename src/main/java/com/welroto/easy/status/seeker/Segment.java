package com.welroto.easy.status.seeker;

/**
 * A segment of the seeker bar.
 */
public final class Segment {
}
