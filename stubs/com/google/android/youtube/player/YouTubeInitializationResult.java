package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult: the outcome handed to
 * a failed initialization. The stand-in player never fails, so it is only a type here.
 */
public enum YouTubeInitializationResult {
    /**
     * Only SUCCESS exists here; the library's enum also names its failure causes.
     */
    SUCCESS
}
