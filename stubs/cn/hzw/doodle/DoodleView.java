/*
 * Keeps the given bitmap as the original and draws strokes on a mutable ARGB copy, shown scaled by
 * toView. Touches are mapped back through toPicture, and each ACTION_MOVE draws a round line from
 * the last point, either in the pen colour or, for ERASER, in the original's pixels. onReady fires
 * once, at the first size change, and save() passes the copy with a null third argument.
 */
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import cn.hzw.doodle.core.IDoodle;

/**
 * Stand-in for the Doodle drawing library (not served): shows the picture fitted to the view and
 * draws the finger's strokes on a copy of it in the pen's colour and size; the eraser paints the
 * original picture back. save() hands the drawn copy to the listener's onSaved(..); onReady(..) runs
 * once the view has its size.
 */
public class DoodleView extends View implements IDoodle {
    private final Bitmap original;
    private final Bitmap drawing;
    private final Canvas canvas;
    private final IDoodleListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toPicture = new Matrix();
    private DoodleTouchDetector detector;
    private boolean ready;
    private boolean editMode;
    private DoodlePen pen = DoodlePen.BRUSH;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private DoodleColor color = new DoodleColor(0xFF000000);
    private float size = 10;
    private float lastX;
    private float lastY;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.original = bitmap;
        this.drawing = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.canvas = new Canvas(drawing);
        this.listener = listener;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDefaultTouchDetector(DoodleTouchDetector detector) {
        this.detector = detector;
    }

    /** Saves: hands the drawn picture to the listener. */
    public void save() {
        listener.onSaved(this, drawing, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        toView.setRectToRect(new RectF(0, 0, drawing.getWidth(), drawing.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        toView.invert(toPicture);
        if (!ready) {
            ready = true;
            listener.onReady(this);
        }
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        viewCanvas.drawBitmap(drawing, toView, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector != null ? detector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    boolean stroke(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        toPicture.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            paint.setStrokeWidth(size);
            if (pen == DoodlePen.ERASER) {
                paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            } else {
                paint.setShader(null);
                paint.setColor(color.color);
            }
            canvas.drawLine(lastX, lastY, point[0], point[1], paint);
            invalidate();
        }
        lastX = point[0];
        lastY = point[1];
        return true;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public DoodlePen getPen() {
        return pen;
    }

    public void setPen(DoodlePen pen) {
        this.pen = pen;
    }

    public DoodleShape getShape() {
        return shape;
    }

    public void setShape(DoodleShape shape) {
        this.shape = shape;
    }

    public DoodleColor getColor() {
        return color;
    }

    public void setColor(DoodleColor color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
