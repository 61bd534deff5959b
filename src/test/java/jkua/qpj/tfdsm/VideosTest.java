/*
 * Checks the lesson screens against the bundled video JSON. For each type, VideoActivity must show
 * its title and a fixed slice of the list, and a tap in type 1 must start SimplePlayer with the
 * first item's title and url. A second test feeds SimplePlayer a url that ShadowMediaPlayer knows.
 * It checks that the url plays and that back leaves full screen before finishing.
 */
package jkua.qpj.tfdsm;

import static jkua.qpj.tfdsm.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import jkua.qpj.tfdsm.activity.SimplePlayer;
import jkua.qpj.tfdsm.activity.VideoActivity;
import jkua.qpj.tfdsm.adapter.VideoAdapter;
import jkua.qpj.tfdsm.entity.VideoModel;

import karhijgl.com.lqssn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideosTest extends TestSupport {

    /**
     * Throws if the screen has no top bar with this id.
     */
    private static String title(android.app.Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTitleView().getText().toString();
    }

    @Test
    public void lessonTypesShowTheirSlicesAndALessonOpensThePlayer() throws Exception {
        List<VideoModel> all = VideoModel.getVideo(RuntimeEnvironment.getApplication(), "json/绘画工具技巧视频.json");
        // The slices below reach index 80, so a shorter list would make subList throw.
        assertTrue(all.size() >= 80);
        String[] titles = {"工具技巧视频", "热门课程", "最新课程", "基本课程"};
        // Half-open ranges per type: type 0 shows items 0–79, type 1 shows 20–39, type 2 shows
        // 40–59, and type 3 runs from 60 to the end.
        int[][] slices = {{0, 80}, {20, 40}, {40, 60}, {60, all.size()}};
        for (int type = 0; type < 4; type++) {
            VideoActivity lessons = launch(new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("type", type));
            assertEquals(titles[type], title(lessons));
            RecyclerView list = lessons.findViewById(R.id.rv);
            List<String> shown = new ArrayList<>();
            for (VideoModel video : ((VideoAdapter) list.getAdapter()).getData()) shown.add(video.url);
            List<String> expected = new ArrayList<>();
            for (VideoModel video : all.subList(slices[type][0], slices[type][1])) expected.add(video.url);
            assertEquals(expected, shown);
            // Type 1's list starts at index 20, so its first row must open all.get(20).
            if (type == 1) {
                click(list.getChildAt(0));
                Intent player = shadowOf(lessons).getNextStartedActivity();
                assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
                assertEquals(all.get(20).title, player.getStringExtra("title"));
                assertEquals(all.get(20).url, player.getStringExtra("rawId"));
            }
        }
    }

    @Test
    public void playerPlaysTheUrlAndBackLeavesFullScreenFirst() throws Exception {
        String url = "https://video.example/lessons/01.mp4";
        // ShadowMediaPlayer accepts only data sources it has info for. This one lasts 60 000 ms
        // and prepares with no delay, so playback can start within launch's idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        SimplePlayer player = launch(new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "第1课 铅笔握法入门").putExtra("rawId", url));
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        assertEquals("第1课 铅笔握法入门", title(player));
        assertNotNull(findText(video, "第1课 铅笔握法入门"));
        // Reads NiceVideoPlayer's private field by its name.
        MediaPlayer media = ReflectionHelpers.getField(video, "mediaPlayer");
        assertEquals(DataSource.toDataSource(url), shadowOf(media).getDataSource());
        assertTrue(media.isPlaying());

        click(findText(video, "全屏"));
        assertTrue(video.isFullScreen());
        // The first back only leaves full screen; the second finishes the activity.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
