/*
 * The three states a playback can report, in declaration order.
 */
package player;

public enum PlayState {
    PLAYING,
    PAUSED,
    STOPPED
}
