/*
 * Robolectric tests for the tool tab and for the memo screens backed by LitePal. memo() stores
 * rows directly in the database. The calendar test selects a day through the CalendarView's own
 * listener and checks that day's list, the date label and the intents to the write screen. The
 * write tests fill the form in a fixed field order and read back what was stored.
 */
package jkua.qpj.tfdsm;

import static jkua.qpj.tfdsm.ComicsTest.assertStarted;
import static jkua.qpj.tfdsm.ComicsTest.mainOnTab;
import static jkua.qpj.tfdsm.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jkua.qpj.tfdsm.activity.MemoCalenderActivity;
import jkua.qpj.tfdsm.activity.MemoWriteActivity;
import jkua.qpj.tfdsm.activity.SearchActivity;
import jkua.qpj.tfdsm.activity.draw.DrawActivity;
import jkua.qpj.tfdsm.entity.DrawIconModel;

import karhijgl.com.lqssn.R;

import note.book.lib.adapter.MemoAdapter;
import note.book.lib.model.MemoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MemosTest extends TestSupport {

    /**
     * Every memo gets the same place and time. save() stores the row before any screen opens and
     * gives the model its id, which a later test compares.
     */
    private static MemoModel memo(String date, String title) {
        MemoModel memo = new MemoModel();
        memo.setDate(date);
        memo.setTitle(title);
        memo.setPlace("书店");
        memo.setTime("19:00");
        memo.save();
        return memo;
    }

    @Test
    public void toolTabRandomTemplateMemoCalendarAndSearch() {
        MainActivity main = mainOnTab("工具");
        // qib1 opens a drawing with a random template path, so only membership in the template
        // list is checked; qib2 opens the memo calendar.
        click(main.findViewById(R.id.qib1));
        Intent drawing = shadowOf(main).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), drawing.getComponent().getClassName());
        assertTrue(DrawIconModel.getData().stream().anyMatch(m -> m.image.equals(drawing.getStringExtra("path"))));
        click(main.findViewById(R.id.qib2));
        assertEquals(MemoCalenderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main.findViewById(R.id.qib_search));
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        ((EditText) main.findViewById(R.id.search)).setText("古风");
        click(main.findViewById(R.id.qib_search));
        assertStarted(main, SearchActivity.class, "古风", 100);
    }

    /**
     * Hides ComicsTest.titles inside this class and reads MemoAdapter's data instead of laid-out
     * rows.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (MemoModel memo : ((MemoAdapter) list.getAdapter()).getData()) {
            titles.add(memo.getTitle());
        }
        return titles;
    }

    @Test
    public void pickingADateListsItsMemosNewestFirstAndOpensTheEditScreen() throws Exception {
        // Two memos share the selected day and one is on another day. The third one saved is the
        // newest of the two on the selected day.
        memo("2026-12-20", "第一话");
        memo("2026-12-21", "别的日子");
        MemoModel newest = memo("2026-12-20", "第二话");
        MemoCalenderActivity calendar = launch(new Intent(RuntimeEnvironment.getApplication(), MemoCalenderActivity.class));
        CalendarView view = calendar.findViewById(R.id.calendarView);
        // CalendarView keeps its listener in a private field of its delegate and has no getter, so
        // reflection fetches the listener and calls it as a real date pick would.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mDelegate"), "mOnDateChangeListener");
        // The month argument is zero-based, as CalendarView passes it, so 11 must show as month 12
        // in the label and in the "date" extra.
        listener.onSelectedDayChange(view, 2026, 11, 20);
        idle();
        RecyclerView list = calendar.findViewById(R.id.recyclerView);
        // Newest first puts "第二话", saved last, ahead of "第一话". The memo from the other day must
        // not appear.
        assertEquals(List.of("第二话", "第一话"), titles(list));
        assertEquals("2026年12月20日", ((TextView) calendar.findViewById(R.id.dateText)).getText().toString());

        click(calendar.findViewById(R.id.addButton));
        Intent add = shadowOf(calendar).getNextStartedActivity();
        assertEquals(MemoWriteActivity.class.getName(), add.getComponent().getClassName());
        // The add button passes the selected date and its lunar text as separate extras, and the
        // write screen stores both.
        assertEquals("2026-12-20", add.getStringExtra("date"));
        assertEquals("冬月十二", add.getStringExtra("dateLunar"));

        // Row 0 is the newest memo, and the edit intent carries it as "model" with the same
        // database id.
        click(list.getChildAt(0));
        MemoModel opened = (MemoModel) shadowOf(calendar).getNextStartedActivity().getSerializableExtra("model");
        assertEquals(newest.getId(), opened.getId());
    }

    /**
     * values must hold five entries, in the order title, place, time, person and content. Clicking
     * the top-bar left image triggers the save and its checks.
     */
    private static void fill(MemoWriteActivity write, String... values) {
        int[] fields = {R.id.title_edit, R.id.place_edit, R.id.time_edit, R.id.man_edit, R.id.content_edit};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) write.findViewById(fields[i])).setText(values[i]);
        }
        click(write.findViewById(R.id.top_bar_left_image));
    }

    @Test
    public void eachEmptyFieldGetsItsMessageAndAFullFormSavesForTheDate() throws Exception {
        MemoWriteActivity write = launch(new Intent(RuntimeEnvironment.getApplication(), MemoWriteActivity.class)
                .putExtra("date", "2026-12-24").putExtra("dateLunar", "冬月十六"));
        // Each form fills the fields before the one under test and leaves that field blank or
        // whitespace-only, so whitespace counts as empty and the fields are checked in order. For
        // example, form 3 has a title and place but no time and must give "未输入约定时间".
        String[][] forms = {{" ", "", "", "", ""}, {"题", " ", "", "", ""}, {"题", "地", "", "", ""},
                {"题", "地", "时", "  ", ""}, {"题", "地", "时", "人", " "}};
        String[] messages = {"未输入标题", "未输入地点", "未输入约定时间", "未添加相约人员", "笔记内容为空"};
        for (int i = 0; i < forms.length; i++) {
            fill(write, forms[i]);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        // No rejected form may store a row or close the screen.
        assertTrue(LitePal.findAll(MemoModel.class).isEmpty());
        assertFalse(write.isFinishing());

        fill(write, "追新刊", "书店", "19:00", "小林", "买第三卷");
        // The only stored row must carry the date and lunar text that came in the intent, plus the
        // typed content.
        MemoModel saved = LitePal.findAll(MemoModel.class).get(0);
        assertEquals("2026-12-24", saved.getDate());
        assertEquals("冬月十六", saved.getDateLunar());
        assertEquals("买第三卷", saved.getContent());
        assertTrue(write.isFinishing());
    }

    @Test
    public void editingKeepsTheDateAndSavesEveryField() throws Exception {
        MemoModel memo = memo("2026-12-20", "旧标题");
        memo.setDateLunar("冬月十二");
        MemoWriteActivity write = launch(new Intent(RuntimeEnvironment.getApplication(), MemoWriteActivity.class)
                .putExtra("model", LitePal.findAll(MemoModel.class).get(0)));
        fill(write, "新标题", "影院", "20:00", "小王", "看剧场版");
        // get(0) reads the first stored row, so the new values and the unchanged date must have
        // been written to that row.
        MemoModel edited = LitePal.findAll(MemoModel.class).get(0);
        assertEquals(List.of("新标题", "影院", "20:00", "小王", "看剧场版", "2026-12-20"),
                List.of(edited.getTitle(), edited.getPlace(), edited.getTime(), edited.getMan(), edited.getContent(), edited.getDate()));
    }
}
