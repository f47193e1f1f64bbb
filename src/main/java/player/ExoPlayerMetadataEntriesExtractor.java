/*
 * Single-method callback that receives each new PlayState value.
 */
package player;

/**
 * Tells the Dart side how playback of a voice message goes.
 */
public interface ExoPlayerMetadataEntriesExtractor {
    void sendPlayState(PlayState playState);
}
