/*
 * Robolectric UI tests for the article tabs of MainActivity, the search screen and the article
 * detail screen. Each test builds the real activity, drives it with clicks and typed text, and
 * checks the next intent that was started or the rows the list adapter holds. Expected rows always
 * come from ArticleRepository, so a test compares the screen against the same source the screen
 * reads, not against fixed titles. The static helpers mainOnTab and assertStarted are also
 * imported by the other test classes.
 */
package jkua.qpj.tfdsm;

import static jkua.qpj.tfdsm.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import jkua.qpj.tfdsm.activity.DetailSelfActivity;
import jkua.qpj.tfdsm.activity.SearchActivity;
import jkua.qpj.tfdsm.data.ArticleRepository;
import jkua.qpj.tfdsm.entity.DataModel;

import karhijgl.com.lqssn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComicsTest extends TestSupport {

    /**
     * Reads titles from the adapter's backing data, not from laid-out rows, so rows scrolled off
     * screen are counted too. The casts fail if the adapter is not a BaseQuickAdapter or holds
     * anything other than DataModel items.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((DataModel) item).title);
        }
        return titles;
    }

    static List<String> titles(List<DataModel> models) {
        List<String> titles = new ArrayList<>();
        for (DataModel model : models) titles.add(model.title);
        return titles;
    }

    /**
     * setup() runs the whole create, start and resume sequence before the tab is looked up by its
     * visible label and clicked.
     */
    static MainActivity mainOnTab(String tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(findText(main.findViewById(R.id.tab_bar), tab));
        return main;
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call checks the
     * next start in order, and a call with none pending gives null and fails here. A missing
     * "flag" extra reads as -1, which matches none of the flags these tests expect (0 to 2 and
     * 100).
     */
    static void assertStarted(MainActivity main, Class<?> type, String title, int flag) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(flag, intent.getIntExtra("flag", -1));
    }

    /** Runs the home or comic tab through what it offers; shortcuts are the lists qib1 to qib3 open. */
    private void checkArticleTab(String tab, String... shortcuts) {
        MainActivity main = mainOnTab(tab);
        RecyclerView chips = main.findViewById(R.id.checkList);
        RecyclerView list = main.findViewById(R.id.rv);
        // The list is only compared once it holds rows; the first load is expected to match the
        // "穿越" articles.
        waitUntil(() -> !titles(list).isEmpty());
        assertEquals(titles(ArticleRepository.getArticles("穿越")), titles(list));

        // Child 2 is the third chip. Clicking it must reload the list with the "推理" articles and
        // move the selected state off chip 0.
        click(chips.getChildAt(2));
        waitUntil(() -> titles(list).equals(titles(ArticleRepository.getArticles("推理"))));
        assertTrue(chips.getChildAt(2).isSelected());
        assertFalse(chips.getChildAt(0).isSelected());

        EditText search = main.findViewById(R.id.search);
        // With the search field empty, the search button only shows a toast, and assertNull proves
        // that no intent was queued.
        click(main.findViewById(R.id.qib_search));
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        search.setText("冒险");
        click(main.findViewById(R.id.qib_search));
        // A typed keyword is passed on unchanged with flag 100, which sets it apart from the
        // shortcut flags.
        assertStarted(main, SearchActivity.class, "冒险", 100);

        // Button i passes shortcuts[i] with flag i. For example, on the home tab qib2 must start
        // SearchActivity with title "分类" and flag 1.
        int[] buttons = {R.id.qib1, R.id.qib2, R.id.qib3};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            assertStarted(main, SearchActivity.class, shortcuts[i], i);
        }

        // The list still shows the "推理" articles from the chip step, so row 0 is that list's first
        // article. The detail screen gets the whole DataModel as the serializable "data" extra.
        DataModel first = ArticleRepository.getArticles("推理").get(0);
        click(list.getChildAt(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailSelfActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.title, ((DataModel) detail.getSerializableExtra("data")).title);
    }

    @Test
    public void homeTabChipsSearchShortcutsAndArticles() {
        checkArticleTab("首页", "热门", "分类", "收藏");
    }

    @Test
    public void comicTabChipsSearchShortcutsAndArticles() {
        checkArticleTab("漫画", "排行", "热门分类", "收藏");
    }

    @Test
    public void rankRowsOneToThreeHaveTheirOwnBackgroundAndLaterRowsTheFourth() {
        MainActivity main = mainOnTab("漫画");
        RecyclerView list = main.findViewById(R.id.rv);
        // The comic tab's list is expected to hold exactly four ranked rows.
        waitUntil(() -> titles(list).size() == 4);
        int[] expected = {R.mipmap.ph1, R.mipmap.ph2, R.mipmap.ph3, R.mipmap.ph4};
        for (int i = 0; i < expected.length; i++) {
            // Scrolling and then idling gives the RecyclerView a layout pass, so the view holder
            // for position i exists before it is read.
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The rank label is 1-based and each rank has its own background. For example, i = 2
            // must show "3" with ph3.
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.sz)).getText().toString());
            assertEquals(expected[i], shadowOf(row.findViewById(R.id.ph).getBackground()).getCreatedFromResId());
        }
    }

    /**
     * Builds the same title and flag extras the tabs send, launches the screen and waits until its
     * list holds results.
     */
    private SearchActivity search(String title, int flag) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("title", title).putExtra("flag", flag);
        SearchActivity activity = launch(intent);
        waitUntil(() -> !titles((RecyclerView) activity.findViewById(R.id.rv)).isEmpty());
        return activity;
    }

    @Test
    public void searchListsPresetCategoriesAndKeywordsAndOpensDetail() throws Exception {
        // The count is recorded before any search screen opens, so the final wait can check that
        // the executor threads those screens start have ended.
        long poolThreads = poolThreads();
        // Flag 1 with "分类" is expected to list the same two articles that searchArticles("推理")
        // returns.
        SearchActivity byTitle = search("分类", 1);
        assertEquals(titles(ArticleRepository.searchArticles("推理")), titles((RecyclerView) byTitle.findViewById(R.id.rv)));
        assertEquals(2, titles((RecyclerView) byTitle.findViewById(R.id.rv)).size());

        // Flag 0 with "热门" is expected to match queryArticles("万"), which gives more than two
        // articles.
        SearchActivity byDescription = search("热门", 0);
        List<String> found = titles((RecyclerView) byDescription.findViewById(R.id.rv));
        assertEquals(titles(ArticleRepository.queryArticles("万")), found);
        assertTrue(found.size() > 2);

        // Flag 100 searches on the given text itself; only one article matches "时空".
        SearchActivity byKeyword = search("时空", 100);
        RecyclerView list = byKeyword.findViewById(R.id.rv);
        assertEquals(List.of("时空邮差"), titles(list));
        click(list.getChildAt(0));
        Intent detail = shadowOf(byKeyword).getNextStartedActivity();
        assertEquals(DetailSelfActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("时空邮差", ((DataModel) detail.getSerializableExtra("data")).title);
        waitUntil(() -> poolThreads() <= poolThreads);
    }

    /** Live threads of the executors a screen makes for its load. */
    static long poolThreads() {
        // Counts live threads named with the "pool-" prefix that the default thread factory of
        // java.util.concurrent.Executors gives its threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
    }

    @Test
    public void detailShowsTheArticleItWasGiven() throws Exception {
        // Takes the second "古风" article; the detail screen must show both its title and its
        // content.
        DataModel article = ArticleRepository.getArticles("古风").get(1);
        DetailSelfActivity detail = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DetailSelfActivity.class)
                .putExtra("data", article));
        assertEquals(article.title, ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(article.content, ((TextView) detail.findViewById(R.id.content)).getText().toString());
    }
}
