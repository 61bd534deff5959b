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

/**
 * Stand-in for the Doodle drawing library (not served): shows the picture fitted to the view and
 * draws the finger's strokes on a copy of it in the pen's colour and size; the eraser paints the
 * original picture back. c() hands the drawn copy to the listener's a(..); b(..) runs once the
 * view has its size.
 */
public class DoodleView extends View implements cn.hzw.doodle.p.a {
    private final Bitmap original;
    private final Bitmap drawing;
    private final Canvas canvas;
    private final o listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toPicture = new Matrix();
    private n detector;
    private boolean ready;
    private boolean editMode;
    private i pen = i.BRUSH;
    private l shape = l.HAND_WRITE;
    private c_2 color = new c_2(0xFF000000);
    private float size = 10;
    private float lastX;
    private float lastY;

    public DoodleView(Context context, Bitmap bitmap, o listener) {
        super(context);
        this.original = bitmap;
        this.drawing = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.canvas = new Canvas(drawing);
        this.listener = listener;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDefaultTouchDetector(n detector) {
        this.detector = detector;
    }

    /** Saves: hands the drawn picture to the listener. */
    public void c() {
        listener.a(this, drawing, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        toView.setRectToRect(new RectF(0, 0, drawing.getWidth(), drawing.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        toView.invert(toPicture);
        if (!ready) {
            ready = true;
            listener.b(this);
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
            if (pen == i.ERASER) {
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

    public i getPen() {
        return pen;
    }

    public void setPen(i pen) {
        this.pen = pen;
    }

    public l getShape() {
        return shape;
    }

    public void setShape(l shape) {
        this.shape = shape;
    }

    public c_2 getColor() {
        return color;
    }

    public void setColor(c_2 color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
