/*
 * Plays one video clip in a player that can go full screen. start passes a title and a source
 * string, and initData calls initPlayer, which sets the title on the bar and on the controller,
 * loads the source into a native-type player and starts playback. A back press first leaves full
 * screen, and onDestroy releases the player through NiceVideoPlayerManager before the activity is
 * torn down.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import jkua.qpj.tfdsm.ad.AdActivity;

import karhijgl.com.lqssn.R;

public class SimplePlayer extends AdActivity {
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // The "rawId" value becomes the player's data source; VideoActivity passes a video url
        // here.
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // The second argument is the request header map, and none is given.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        // Playback starts as soon as the screen opens, without a tap.
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // The player is released through the manager before super.onDestroy runs.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {

        // When videoPlayer.isFullScreen() holds, the back press goes to
        // videoPlayer.exitFullScreen() and the screen stays open. Otherwise the default back
        // handling runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }


    public static void start(Context context, String name, String rawId) {
        Intent starter = new Intent(context, SimplePlayer.class);
        starter.putExtra("title", name);
        starter.putExtra("rawId", rawId);
        context.startActivity(starter);
    }

}
