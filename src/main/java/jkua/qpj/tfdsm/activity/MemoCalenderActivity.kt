/*
 * Shows a calendar and, below it, the memos stored with LitePal for the chosen day. Picking a date
 * updates currentDate (the query key) and selectedDate (lunar text) and reloads the list, and
 * onResume reloads the list and re-marks the calendar. The add button and item taps only record
 * what to open and then show an ad. onAdClosed does the actual launch of MemoWriteActivity and
 * then resets both pieces of state.
 */
package jkua.qpj.tfdsm.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import jkua.qpj.tfdsm.ad.AdActivity
import com.necer.enumeration.CheckModel
import com.necer.painter.InnerPainter
import com.necer.utils.CalendarUtil
import karhijgl.com.lqssn.R
import org.joda.time.LocalDate
import kotlinx.android.synthetic.main.activity_note_memo_calender.*
import note.book.lib.adapter.MemoAdapter
import note.book.lib.model.MemoModel
import note.book.lib.util.DateUtils
import org.litepal.LitePal
import java.util.HashMap

class MemoCalenderActivity : AdActivity() {

    /**
     * Stored as text so it can be compared directly with MemoModel.date in the query below. A null
     * value would make the `!!` in onAdClosed throw.
     */
    private var currentDate: String? = DateUtils.getCurrentDate()
    /**
     * Lunar month text joined with lunar day text. It is set in initData and on every date change,
     * then passed to startForDate, where `!!` needs it to be non-null.
     */
    private var selectedDate: String? = null

    private lateinit var memoAdapter: MemoAdapter
    /**
     * Set by an item tap, read and cleared in onAdClosed.
     */
    private var selectedMemo: MemoModel? = null
    /**
     * Item taps never set this field, so opening a memo depends on onAdClosed resetting it to -1
     * after every ad.
     */
    private var pendingAction = -1 //1-新增Memo 其他-打开选中的Memo

    override fun getLayoutId(): Int {
        return R.layout.activity_note_memo_calender
    }

    override fun initData() {
        topBar.setTitle("追漫日历")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        val list = ArrayList<String>()
        list.add("2018-10-01")
        list.add("2018-11-19")
        list.add("2018-11-20")
        list.add("2018-05-23")
        list.add("2019-01-01")
        list.add("2018-12-23")
        calendarView.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED)
        (calendarView.calendarPainter as InnerPainter).setPointList(list)
        // Seeds selectedDate from today's lunar date, so the add button works before any date is
        // tapped.
        val dateInfo = CalendarUtil.getCalendarDate(LocalDate()).lunar
        selectedDate = dateInfo.lunarMonthStr + dateInfo.lunarDayStr

        // A null date only clears the label, and currentDate and the list keep their old values.
        calendarView.setOnCalendarChangedListener { _, _, _, date, _ ->
            if (date != null) {
                val changedDateInfo = CalendarUtil.getCalendarDate(date).lunar
                selectedDate = changedDateInfo.lunarMonthStr + changedDateInfo.lunarDayStr
                dateText.text = date.toString("yyyy年MM月dd日")
                // Gives the same text format that loadMemosForDate matches against, for example 5
                // March 2020 becomes "2020-03-05".
                currentDate = date.toString("yyyy-MM-dd")
                loadMemosForDate()
            } else {
                dateText.text = ""
            }
        }

        addButton.setOnClickListener {
            pendingAction = 1
            showAd()
        }

        recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        memoAdapter = MemoAdapter()
        recyclerView.adapter = memoAdapter
        memoAdapter.setOnItemClickListener { _, _, position ->
            val memoModel = memoAdapter.getItem(position)
            selectedMemo = memoModel
            showAd()
        }
        memoAdapter.setEmptyView(R.layout.memo_empty_layout)

        loadMemosForDate()
        markMemoDates()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Defers the launch to the next UI-thread message after the ad has closed.
        topBar.post {
            when (pendingAction) {
                1 -> {
                    MemoWriteActivity.starter.startForDate(mContext, currentDate!!, selectedDate!!)
                }
                else -> {
                    selectedMemo?.let { item ->
                        MemoWriteActivity.starter.startForModel(mContext, item)
                    }
                }
            }
            selectedMemo = null
            pendingAction = -1
        }
    }

    /**
     * Both maps grow across the loop, and each pass hands the painter the enlarged map, so all
     * memo dates end up shown with replaced text in red. Duplicate dates just overwrite the same
     * key. With no memos nothing is set, so earlier marks on the painter stay.
     */
    private fun markMemoDates() {
        val memoList = LitePal.findAll(MemoModel::class.java)
        if (memoList.size > 0) {
            val textMap = HashMap<String, String>()
            val memoColorMap = HashMap<String, Int>()
            for (memoModel in memoList) {
                val painter = calendarView.calendarPainter as InnerPainter
                painter.setReplaceLunarStrMap(textMap.apply { put(memoModel.date, "追漫日历") })
                painter.setReplaceLunarColorMap(memoColorMap.apply { put(memoModel.date, Color.RED) })
            }
        }
    }

    private fun loadMemosForDate() {
        // Newest first by id, with an exact text match on the date.
        val memoList = LitePal.order("id desc").where("date=?", currentDate).find(MemoModel::class.java)
        memoAdapter.setList(memoList)
    }

    /**
     * Refreshes after returning from the memo editor so new or edited memos show up.
     */
    override fun onResume() {
        super.onResume()
        loadMemosForDate()
        markMemoDates()
    }
}
