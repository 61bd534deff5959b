package com.xiao.nicevideoplayer;

/**
 * Stand-in for the NiceVideoPlayer library (not served): the manager of the playing player;
 * instance() is the manager, releaseNiceVideoPlayer() releases the player.
 */
public final class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager instance = new NiceVideoPlayerManager();
    NiceVideoPlayer current;

    public static NiceVideoPlayerManager instance() {
        return instance;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
