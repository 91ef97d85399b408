package U5;

/**
 * A segment of the seeker bar.
 */
public final class Segment {
}
