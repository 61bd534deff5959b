/*
 * Runs a colouring screen built on a DoodleView drawn over a background bitmap. That bitmap is
 * either a bundled default or an image path, from the "path" extra or the media picker, loaded
 * through Glide into BitmapTarget. Every load goes through setupDoodleView, which creates a new
 * doodle view and swaps it into the container. Brush, eraser, colour and size controls write to
 * both the activity's fields and the current view. The save button first ensures storage
 * permission and shows an ad. onAdClosed then calls save on the doodle view, whose onSaved
 * callback passes the bitmap to saveDoodle to write the file off the UI thread and finish.
 */
package jkua.qpj.tfdsm.activity.draw

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.content.Context
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import jkua.qpj.tfdsm.ad.AdActivity
import jkua.qpj.tfdsm.decoration.GridSpaceItemDecoration
import app.comic.tools.util.ImageUtils
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleOnTouchGestureListener
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.DoodleView
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.quexin.pickmedialib.MediaModel
import com.quexin.pickmedialib.PermissionUtils
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import karhijgl.com.lqssn.R
import draw.board.lib.adapter.DrawColorAdapter
import draw.board.lib.view.DrawColorPickerDialog
import kotlinx.android.synthetic.main.activity_draw.*
import org.jetbrains.anko.internals.AnkoInternals
import kotlin.concurrent.thread

class DrawActivity : AdActivity() {

    /**
     * Registered in setupControls and launched by the picture button.
     */
    private lateinit var pickerLauncher: ActivityResultLauncher<PickerMediaParameter>

    /**
     * Stays null until a background bitmap is ready and is replaced on each load. Every use goes
     * through `?.`, so control taps made before loading have no effect.
     */
    private var doodleView: DoodleView? = null
    private var touchDetector: DoodleOnTouchGestureListener? = null

    /**
     * Brush and eraser keep separate sizes. Seek bar progress is size minus 10, so progress 25
     * means size 35F.
     */
    private var brushSize = 10F
    private var eraserSize = 10F
    /**
     * Applied to each new doodle view in onReady, so the chosen colour survives a background
     * change.
     */
    private var selectedColor = Color.BLACK
    /**
     * Empty means the bundled default image is used.
     */
    private var imagePath = ""

    companion object {
        /**
         * Does nothing when context is null. The picture goes under the "path" key that initData
         * reads.
         */
        fun start(context: Context?, picture: String) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, DrawActivity::class.java, arrayOf("path" to picture))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_draw
    }

    override fun initData() {
        topBar.setTitle("漫画填色")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.addRightImageButton(R.mipmap.draw_menu_save, R.id.top_bar_right_image).setOnClickListener {
            // Asks only when neither storage permission is held, and requests only
            // WRITE_EXTERNAL_STORAGE. The grant callback shows the ad that leads to saving.
            if(!XXPermissions.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                && !XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                PermissionUtils.requestPermission(this, getString(R.string.permission_storage), {
                    showAd()
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else{
                showAd()
            }
        }
        intent.getStringExtra("path")?.let {
            imagePath = it
        }
        loadBackground()
        setupControls()
    }

    /**
     * Re-checks after returning from system permission settings and continues to the ad if either
     * permission is now held.
     */
    override fun turnSystemPermissionBack() {
        super.turnSystemPermissionBack()
        if(XXPermissions.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            || XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showAd()
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        topBar.post {
            saveDrawing()
        }
    }

    private fun loadBackground() {
        // The default image is decoded synchronously on the calling thread.
        if(imagePath.isEmpty()) {
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.draw_default)
            setupDoodleView(bitmap)
        } else {
            showLoading("")
            // Starts the Glide request from a worker thread. The outcome arrives in BitmapTarget,
            // which hides the loading shown just above.
            thread {
                Glide.with(this).asBitmap().apply {
                    load(imagePath)
                    into(BitmapTarget(this@DrawActivity))
                }
            }
        }
    }

    private fun saveDrawing() {
        // The doodle view reports the result through onSaved in setupDoodleView, which leads to
        // saveDoodle. When doodleView is null nothing happens.
        doodleView?.save()
    }

    private fun saveDoodle(bitmap: Bitmap?) {
        // Stops before any loading indicator is shown, so nothing is left to hide.
        if(bitmap == null || bitmap.isRecycled) {
            showErrorTip(topBar, "绘画异常，建议重新进入当前页面")
            return
        }
        showLoading("")
        thread {
            // Writes the file off the UI thread. The name is the text after the last "/", so
            // "/a/b/c.png" gives "c.png", and a path without "/" keeps the whole string because -1
            // + 1 is 0.
            val path = ImageUtils.saveBitmap(mContext, bitmap)
            val pictures = ArrayList<MediaModel>()
            pictures.add(MediaModel().apply {
                setPath(path)
                setName(path.substring(path.lastIndexOf("/")+1))
            })
            // Back on the UI thread to hide loading, confirm and close the screen.
            runOnUiThread {
                hideLoading()
                showToast("作品已保存")
                finish()
            }
        }
    }

    private fun setupDoodleView(bitmap: Bitmap?) {
        // Each call builds a new view, so strokes on the previous one are discarded when the
        // container is cleared below.
        doodleView = null
        doodleView = DoodleView(mContext, bitmap, object : IDoodleListener {
            override fun onSaved(doodle: IDoodle?, bitmap: Bitmap?, callback: Runnable?) {
                saveDoodle(bitmap)
            }

            // Resets every new view to hand-written brush strokes with the current colour and
            // brush size.
            override fun onReady(doodle: IDoodle?) {
                doodleView?.isEditMode = false
                doodleView?.pen = DoodlePen.BRUSH
                doodleView?.shape = DoodleShape.HAND_WRITE
                doodleView?.color = DoodleColor(selectedColor)
                doodleView?.size = brushSize
            }
        })
        // The gesture listener is bound to this specific view, so it is rebuilt together with it.
        touchDetector = DoodleOnTouchGestureListener(doodleView, null)
        doodleView?.setDefaultTouchDetector(DoodleTouchDetector(mContext, touchDetector))
        doodleContainer.removeAllViews()
        doodleContainer.addView(doodleView)
    }

    private fun setupControls() {
        //画笔
        brushButton.isSelected = true
        brushButton.setOnClickListener {
            // Returns early when brush is already selected, so the seek bar and pen are not reset.
            if(brushButton.isSelected) return@setOnClickListener
            brushButton.isSelected = true
            eraserButton.isSelected = false
            // Converts the size back to progress, for example brushSize 10F gives progress 0.
            sizeSeekBar.progress = (brushSize - 10).toInt()
            doodleView?.size = brushSize
            doodleView?.pen = DoodlePen.BRUSH
        }
        //橡皮擦
        eraserButton.setOnClickListener {
            if(eraserButton.isSelected) return@setOnClickListener
            brushButton.isSelected = false
            eraserButton.isSelected = true
            sizeSeekBar.progress = (eraserSize - 10).toInt()
            doodleView?.size = eraserSize
            doodleView?.pen = DoodlePen.ERASER
        }
        //颜色
        val colorAdapter = DrawColorAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if(position == itemCount - 1) {
                    val picker = DrawColorPickerDialog()
                    picker.setSelectedColor(selectedColor)
                    picker.setOnColorSelectedListener { pickedColor ->
                        if (selectedColor != pickedColor) {
                            selectedColor = pickedColor
                            doodleView?.color = DoodleColor(pickedColor)
                            selectPosition(position)
                        }
                    }
                    picker.show(supportFragmentManager, "color")
                } else {
                    // The color is applied only when selectPosition returns true.
                    if (selectPosition(position)) {
                        selectedColor = getItem(position)
                        doodleView?.color = DoodleColor(selectedColor)
                    }
                }
            }
        }
        // Eight columns, with spacing of 5dp and 10dp passed to the decoration.
        colorRecyclerView.setLayoutManager(GridLayoutManager(mContext, 8))
        colorRecyclerView.addItemDecoration(GridSpaceItemDecoration(8, QMUIDisplayHelper.dp2px(mContext, 5), QMUIDisplayHelper.dp2px(mContext, 10)))
        (colorRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        colorRecyclerView.adapter = colorAdapter
        //图片
        pickerLauncher = registerForActivityResult(PickerMediaContract()) { result->
            if(result.isPicked) {
                // Only the first picked item is used, and only when result.isPicked is true.
                val path = result.data[0].path
                // Loading a new background rebuilds the doodle view, which drops the current
                // drawing.
                imagePath = path
                loadBackground()
            }
        }
        pictureButton.setOnClickListener {
            pickerLauncher.launch(PickerMediaParameter())
        }
        //粗细
        sizeSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {}
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            // The size is applied only when the drag ends. brushButton.isSelected decides whether
            // the brush size or the eraser size is updated.
            override fun onStopTrackingTouch(p0: SeekBar?) {
                if(brushButton.isSelected) {
                    brushSize = (sizeSeekBar.progress + 10).toFloat()
                    doodleView?.size = brushSize
                } else {
                    eraserSize = (sizeSeekBar.progress + 10).toFloat()
                    doodleView?.size = eraserSize
                }
            }
        })
    }

    /**
     * Receives the Glide bitmap. On failure it hides loading and shows a tip, leaving the current
     * doodle view unchanged. On success it rebuilds the doodle view around the loaded bitmap.
     */
    class BitmapTarget(
        private val activity: DrawActivity
    ) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            activity.hideLoading()
            activity.showErrorTip(activity.topBar, "图片错误")
        }

        override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
            activity.hideLoading()
            activity.setupDoodleView(resource)
        }
    }
}
