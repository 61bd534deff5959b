package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the NiceVideoPlayer library (not served): a view that plays the url set with
 * setUp(..) through android.media.MediaPlayer on a surface, under its controller. It can fill the
 * screen; isFullScreen() tells whether it does and exitFullScreen() brings it back.
 */
public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    public static final int TYPE_NATIVE = 222;

    private final SurfaceView surface;
    private MediaPlayer mediaPlayer;
    private String url;
    private boolean fullScreen;
    private ViewGroup home;
    private ViewGroup.LayoutParams homeParams;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only the platform's MediaPlayer is offered. */
    public void setPlayerType(int type) {
    }

    /**
     * The headers are ignored here, while the real setUp hands them to the media player together
     * with the url.
     */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
    }

    public void setController(TxVideoPlayerController controller) {
        controller.player = this;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        NiceVideoPlayerManager.instance().current = this;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }

    /** Moves the player over the whole screen. */
    void enterFullScreen() {
        // This only moves the view into the content frame; unlike the real player, it neither
        // hides the action bar nor turns the screen to landscape.
        if (fullScreen) return;
        home = (ViewGroup) getParent();
        homeParams = getLayoutParams();
        home.removeView(this);
        ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content))
                .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Leaves full screen, back to where the player was. */
    public void exitFullScreen() {
        ((ViewGroup) getParent()).removeView(this);
        home.addView(this, homeParams);
        fullScreen = false;
    }
}
