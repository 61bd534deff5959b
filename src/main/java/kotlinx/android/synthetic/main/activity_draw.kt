// The views of layout activity_draw, as the Kotlin Android Extensions plugin would generate them.
package kotlinx.android.synthetic.main.activity_draw

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import karhijgl.com.lqssn.R

/**
 * These are extension properties on any Activity, so they compile anywhere but resolve only where
 * the content view holds these ids. Every read calls findViewById again, and !! throws
 * NullPointerException when the id is missing.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.brushButton: View get() = findViewById<View>(R.id.brushButton)!!
val Activity.eraserButton: View get() = findViewById<View>(R.id.eraserButton)!!
val Activity.pictureButton: View get() = findViewById<View>(R.id.pictureButton)!!
val Activity.sizeSeekBar: SeekBar get() = findViewById<SeekBar>(R.id.sizeSeekBar)!!
/**
 * Typed exactly, so callers reach RecyclerView methods without a cast.
 */
val Activity.colorRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.colorRecyclerView)!!
val Activity.doodleContainer: FrameLayout get() = findViewById<FrameLayout>(R.id.doodleContainer)!!
