/*
 * Creates or edits a memo with title, place, time, person and content, stored through LitePal.
 * Starter opens the screen either with a date and lunar date for a new memo or with a serialized
 * MemoModel to edit, and initData reads those extras and fills the fields for an edit. The save
 * button runs saveMemo, which requires each field to be non-blank, then updates the row by the
 * model's id or saves a new MemoModel, stamping the current HH:mm time, and closes. Every view
 * lookup goes through findViewCached.
 */
package jkua.qpj.tfdsm.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import jkua.qpj.tfdsm.ad.AdActivity;

import karhijgl.com.lqssn.R;

import kotlin.text.StringsKt;

import note.book.lib.model.MemoModel;

import org.litepal.LitePal;

public final class MemoWriteActivity extends AdActivity {
    /**
     * Caches views by id; a miss falls back to findViewById and only non-null results are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private MemoModel model;
    private String dateLunar;
    private String date;
    private String title;
    private String place;
    private String time;
    private String man;
    private String content;

    /**
     * The single Starter instance; its private constructor leaves this as the only one.
     */
    public final static Starter starter = new Starter();

    public static final class Starter {
        private Starter() {
        }

        /**
         * Sends only the two date strings, so model is absent and saving creates a new memo.
         */
        public final void startForDate(Context context, String date, String dateLunar) {
            Intent intent = new Intent(context, MemoWriteActivity.class);
            intent.putExtra("date", date);
            intent.putExtra("dateLunar", dateLunar);
            context.startActivity(intent);
        }

        /**
         * Sends the model as a Serializable extra; the edit then takes its dates from the model,
         * not from extras.
         */
        public final void startForModel(Context context, MemoModel model) {
            Intent intent = new Intent(context, MemoWriteActivity.class);
            intent.putExtra("model", model);
            context.startActivity(intent);
        }
    }

    private static final void onCancelClick(MemoWriteActivity activity, View view) {
        activity.finish();
    }

    private static final void onSaveClick(MemoWriteActivity activity, View view) {
        activity.saveMemo();
    }

    /**
     * Reads all five fields, then checks them in order and reports only the first blank one;
     * whitespace-only text counts as blank, e.g. a title of "  " shows the title message.
     */
    private final void saveMemo() {
        title = ((EditText) findViewCached(R.id.title_edit)).getText().toString();
        place = ((EditText) findViewCached(R.id.place_edit)).getText().toString();
        time = ((EditText) findViewCached(R.id.time_edit)).getText().toString();
        man = ((EditText) findViewCached(R.id.man_edit)).getText().toString();
        content = ((EditText) findViewCached(R.id.content_edit)).getText().toString();

        String msg = "";
        if (StringsKt.trim(title).toString().length() == 0) {
            msg = "未输入标题";
        } else if (StringsKt.trim(place).toString().length() == 0) {
            msg = "未输入地点";
        } else if (StringsKt.trim(time).toString().length() == 0) {
            msg = "未输入约定时间";
        } else if (StringsKt.trim(man).toString().length() == 0) {
            msg = "未添加相约人员";
        } else if (StringsKt.trim(content).toString().length() == 0) {
            msg = "笔记内容为空";
        }

        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
            return;
        }

        // An edit writes every column by the model's id, using the dates copied from the model in
        // initData, and refreshes timeToday to now.
        if (model != null) {
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("place", place);
            values.put("time", time);
            values.put("man", man);
            values.put("content", content);
            values.put("dateLunar", dateLunar);
            values.put("timeToday", formatTime("HH:mm"));
            values.put("date", date);
            LitePal.update(MemoModel.class, values, model.getId());
        } else {
            // A new memo takes date and dateLunar from the intent extras, which are null when
            // those extras are absent.
            MemoModel memo = new MemoModel();
            memo.setTitle(title);
            memo.setPlace(place);
            memo.setTime(time);
            memo.setMan(man);
            memo.setDateLunar(dateLunar);
            memo.setTimeToday(formatTime("HH:mm"));
            memo.setDate(date);
            memo.setContent(content);
            memo.save();
        }
        // Reached only after the update or save call; a validation message returns early and keeps
        // the screen open.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_memo_edit;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findViewCached(R.id.top_bar)).setTitle("日历添加");
        ((QMUITopBarLayout) findViewCached(R.id.top_bar)).addLeftBackImageButton().setOnClickListener(v -> onCancelClick(this, v));
        ((QMUITopBarLayout) findViewCached(R.id.top_bar)).addRightImageButton(R.mipmap.note_menu_save, R.id.top_bar_left_image).setOnClickListener(v -> onSaveClick(this, v));

        dateLunar = getIntent().getStringExtra("dateLunar");
        date = getIntent().getStringExtra("date");
        // getSerializableExtra yields null when the screen was opened with startForDate, which
        // selects the new-memo path.
        model = (MemoModel) getIntent().getSerializableExtra("model");

        if (model != null) {
            // An edit keeps the memo's own date and lunar date.
            date = model.getDate();
            dateLunar = model.getDateLunar();
            ((QMUITopBarLayout) findViewCached(R.id.top_bar)).setTitle("笔记修改");
            ((EditText) findViewCached(R.id.title_edit)).setText(model.getTitle());
            ((EditText) findViewCached(R.id.man_edit)).setText(model.getMan());
            ((EditText) findViewCached(R.id.place_edit)).setText(model.getPlace());
            ((EditText) findViewCached(R.id.time_edit)).setText(model.getTime());
            ((EditText) findViewCached(R.id.content_edit)).setText(model.getContent());
        }
    }

    /**
     * Returns null for an id not in the layout without caching the miss, so a later call looks it
     * up again.
     */
    public View findViewCached(int id) {
        View res = viewCache.get(id);
        if (res == null) {
            res = findViewById(id);
            if (res == null) {
                return null;
            }
            viewCache.put(id, res);
        }
        return res;
    }

    /**
     * Builds a new formatter per call with the default locale and time zone; saveMemo passes
     * "HH:mm", giving e.g. "09:05".
     */
    public final String formatTime(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

}
