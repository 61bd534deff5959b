/*
 * Covers the wallpaper tab and the image screens it opens, checking each list against
 * ArticleRepository. On the main tab, three horizontal rows must match fixed slices and searches,
 * and a tap must preview the item. Each button must start its screen with set extras, and an empty
 * search must only show a toast. The other tests open SearchHeadActivity, SearchImageActivity and
 * ImageTypeActivity directly through open, which waits for the list to fill.
 */
package jkua.qpj.tfdsm;

import static jkua.qpj.tfdsm.ComicsTest.mainOnTab;
import static jkua.qpj.tfdsm.ComicsTest.titles;
import static jkua.qpj.tfdsm.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import jkua.qpj.tfdsm.activity.ImageTypeActivity;
import jkua.qpj.tfdsm.activity.SearchHeadActivity;
import jkua.qpj.tfdsm.activity.SearchImageActivity;
import jkua.qpj.tfdsm.data.ArticleRepository;
import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest extends TestSupport {

    /** Taps the first image of the list and checks that its full picture is previewed. */
    private static void assertTapPreviews(RecyclerView list, DataModel expected) {
        click(list.getChildAt(0));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // setContentView placed the ImageView as the only child of the dialog's content frame.
        ImageView image = (ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(expected.content, image.getContentDescription());
    }

    private static void assertImageSearch(Intent intent, String title, String keyword) {
        assertEquals(SearchImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(keyword, intent.getStringExtra("type"));
        // The default of -1 tells a missing flag apart from 0.
        assertEquals(0, intent.getIntExtra("flag", -1));
    }

    @Test
    public void imageTabRowsPreviewAndButtons() {
        MainActivity main = mainOnTab("壁纸");
        RecyclerView row1 = main.findViewById(R.id.rv_hor);
        RecyclerView row2 = main.findViewById(R.id.rv_hor2);
        RecyclerView row3 = main.findViewById(R.id.rv_hor3);
        // The rows fill asynchronously and only the third is awaited, so the first two must
        // already be complete by then.
        waitUntil(() -> titles(row3).size() == 10);
        // subList(41, 80) gives the 39 images at indices 41 to 79.
        assertEquals(titles(ArticleRepository.getAllImages().subList(41, 80)), titles(row1));
        assertEquals(titles(ArticleRepository.searchImages("海贼王").subList(0, 10)), titles(row2));
        assertEquals(titles(ArticleRepository.searchImages("火影").subList(0, 10)), titles(row3));
        assertTapPreviews(row2, ArticleRepository.searchImages("海贼王").get(0));

        click(main.findViewById(R.id.qib1));
        Intent avatars = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchHeadActivity.class.getName(), avatars.getComponent().getClassName());
        assertEquals(0, avatars.getIntExtra("type", -1));
        // Parallel arrays: button i must start a search titled expected[i][0] for keyword
        // expected[i][1]; for example, qib_more3 gives (更多, 海贼王).
        int[] buttons = {R.id.qib2, R.id.qib3, R.id.qib_more, R.id.qib_more3, R.id.qib_more2};
        String[][] expected = {{"人气分享", "明星"}, {"漫画壁纸", "动漫"}, {"更多", "小新"}, {"更多", "海贼王"}, {"更多", "火影"}};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            // getNextStartedActivity removes the intent, so each round sees only its own button's
            // start.
            assertImageSearch(shadowOf(main).getNextStartedActivity(), expected[i][0], expected[i][1]);
        }
        click(main.findViewById(R.id.top_bar_right_image));
        assertEquals(ImageTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ((EditText) main.findViewById(R.id.search)).setText("");
        click(main.findViewById(R.id.qib_search));
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        // Every earlier start has already been taken, so null here means the empty search started
        // nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static <T extends Activity> T open(Class<T> type, Intent extras) throws Exception {
        T activity = launch(extras.setClass(RuntimeEnvironment.getApplication(), type));
        // Times out after 10 s if the list stays empty, so each opened screen must show at least
        // one item.
        waitUntil(() -> !titles((RecyclerView) activity.findViewById(R.id.rv)).isEmpty());
        return activity;
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTitleView().getText().toString();
    }

    @Test
    public void avatarGridShowsTheFirstImagesOrSearchesATitleAndPreviews() throws Exception {
        SearchHeadActivity first = open(SearchHeadActivity.class, new Intent().putExtra("title", "头像专区").putExtra("type", 0));
        List<DataModel> all = ArticleRepository.getAllImages();
        List<String> shown = titles((RecyclerView) first.findViewById(R.id.rv));
        // Type 0 shows the first 39 images, and every title among them contains 头像.
        assertEquals(titles(all.subList(0, 39)), shown);
        for (String avatar : shown) assertTrue(avatar, avatar.contains("头像"));
        assertEquals("头像专区", title(first));

        // With type 5, the title is searched and the top bar adds 搜索结果 to it.
        SearchHeadActivity search = open(SearchHeadActivity.class, new Intent().putExtra("title", "萌宠").putExtra("type", 5));
        RecyclerView list = search.findViewById(R.id.rv);
        assertEquals(titles(ArticleRepository.searchImages("萌宠")), titles(list));
        assertEquals("萌宠搜索结果", title(search));
        assertTapPreviews(list, ArticleRepository.searchImages("萌宠").get(0));
    }

    @Test
    public void imageSearchByTypeKeywordOrByTitle() throws Exception {
        // Flag 0 searches the type keyword and keeps the title as given.
        SearchImageActivity byType = open(SearchImageActivity.class,
                new Intent().putExtra("title", "更多").putExtra("type", "小新").putExtra("flag", 0));
        assertEquals(titles(ArticleRepository.searchImages("小新")), titles((RecyclerView) byType.findViewById(R.id.rv)));
        assertEquals("更多", title(byType));

        // Flag 100 with no type searches the title itself, and the top bar adds 搜索结果.
        SearchImageActivity byTitle = open(SearchImageActivity.class, new Intent().putExtra("title", "风景").putExtra("flag", 100));
        RecyclerView list = byTitle.findViewById(R.id.rv);
        assertEquals(titles(ArticleRepository.searchImages("风景")), titles(list));
        assertEquals("风景搜索结果", title(byTitle));
        assertTapPreviews(list, ArticleRepository.searchImages("风景").get(0));
    }

    @Test
    public void wallpaperTypeShowsItsImages() throws Exception {
        ImageTypeActivity types = open(ImageTypeActivity.class, new Intent());
        RecyclerView images = types.findViewById(R.id.rv);
        assertEquals(titles(ArticleRepository.searchImages("海贼王")), titles(images));
        // click idles for only 1 s and there is no waitUntil, so the 明星 results must arrive within
        // that second.
        click(((RecyclerView) types.findViewById(R.id.checkList)).getChildAt(2));
        assertEquals(titles(ArticleRepository.searchImages("明星")), titles(images));
        assertTrue(((RecyclerView) types.findViewById(R.id.checkList)).getChildAt(2).isSelected());
    }
}
