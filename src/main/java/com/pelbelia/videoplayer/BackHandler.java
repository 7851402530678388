package com.pelbelia.videoplayer;

/**
 * Handles back presses.
 */
public interface BackHandler {
    /**
     * Called on back press. Returns true if the Activity should not handle it.
     * Otherwise, false.
     */
    boolean handleBackPressed();
}
