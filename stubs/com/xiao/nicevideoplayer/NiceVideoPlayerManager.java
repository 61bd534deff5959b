package com.xiao.nicevideoplayer;

/**
 * Stand-in for the NiceVideoPlayer library (not served): the manager of the playing player;
 * a() is the manager, b() releases the player.
 */
public final class f_2 {
    private static final f_2 instance = new f_2();
    NiceVideoPlayer current;

    public static f_2 a() {
        return instance;
    }

    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
