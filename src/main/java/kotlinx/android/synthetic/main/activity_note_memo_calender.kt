// The views of layout activity_note_memo_calender, as the Kotlin Android Extensions plugin would generate them.
package kotlinx.android.synthetic.main.activity_note_memo_calender

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.necer.calendar.MonthCalendar
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import karhijgl.com.lqssn.R

/**
 * Same pattern as activity_draw: every read looks the view up again and fails on a missing id.
 * topBar has the same name as the property there, so a caller can import only one of the two.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
/**
 * Typed as the calendar library's MonthCalendar, so callers use its API without a cast.
 */
val Activity.calendarView: MonthCalendar get() = findViewById<MonthCalendar>(R.id.calendarView)!!
val Activity.dateText: TextView get() = findViewById<TextView>(R.id.dateText)!!
val Activity.addButton: View get() = findViewById<View>(R.id.addButton)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
