/*
 * Holds the view's transform as zoom plus transX and transY. Every change to these goes through
 * applyMatrix, which clamps the translation to the frame and pushes a scale-then-translate Matrix.
 * Touch events feed a ScaleGestureDetector that zooms about the pinch focus, and a drag handler
 * that shifts the translation by the pointer's movement. Setting the frame, the limits, the
 * drawable or the view size re-applies the transform, so the image never stays outside the frame.
 */
package com.jalreria.android.app.ui.custom.touchview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that the user can pinch to zoom and drag to move. The zoom is the number of view
 * pixels per image pixel, kept between the zoom limits. The image is kept over a frame: the
 * bounds given by setBounds, or else the view less the start and end boundary widths. The scroll
 * position is the point of the image (each axis from 0 to 1) at the centre of that frame.
 */
public class CustomZoomableImageView extends AppCompatImageView {

    private final Matrix imageMatrix = new Matrix();
    /**
     * Starts at 1 and is brought within the limits only when setZoom or zoomAround next runs.
     */
    private float zoom = 1f;
    private float minZoom = 0.1f;
    private float maxZoom = 10f;
    private float startBoundary = 0f;
    private float endBoundary = 0f;
    /**
     * When set, these bounds are the frame and the boundary widths are ignored.
     */
    @Nullable private RectF bounds = null;
    /**
     * The view position of the image's left and top edges after scaling.
     */
    private float transX = 0f;
    private float transY = 0f;
    /**
     * The last position of the active pointer, from which drag deltas are taken.
     */
    private float lastX;
    private float lastY;
    /**
     * Set to -1 while no pointer is down.
     */
    private int activePointer = -1;
    private ScaleGestureDetector scaleDetector;

    public CustomZoomableImageView(Context context) {
        this(context, null);
    }

    public CustomZoomableImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomZoomableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return zoom;
    }

    /**
     * Example: frame centre 540, transX 40, zoom 2 and image width 500 give (540 - 40) / 1000 =
     * 0.5. Without a drawable of positive size, the centre (0.5, 0.5) is returned.
     */
    public PointF getCurrentScrollPosition() {
        RectF frame = frame();
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return new PointF(0.5f, 0.5f);
        return new PointF((frame.centerX() - transX) / (zoom * d.getIntrinsicWidth()),
                (frame.centerY() - transY) / (zoom * d.getIntrinsicHeight()));
    }

    public void setBoundaryWidths(float start, float end) {
        startBoundary = start;
        endBoundary = end;
        applyMatrix();
    }

    public void setBounds(float left, float top, float right, float bottom) {
        bounds = new RectF(left, top, right, bottom);
        applyMatrix();
    }

    /**
     * Calling setZoom with the current zoom clamps it into the new limits and re-applies the
     * matrix.
     */
    public void setZoomLimits(float min, float max) {
        minZoom = min;
        maxZoom = max;
        setZoom(zoom);
    }

    /** Zooms about the centre of the frame, so the same part of the image stays there. */
    public void setZoom(float scale) {
        RectF frame = frame();
        zoomAround(scale, frame.centerX(), frame.centerY());
    }

    /** Moves the image so that its point (x, y), each from 0 to 1, is at the centre of the frame. */
    public void setPosition(float x, float y) {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF frame = frame();
        // This is the inverse of getCurrentScrollPosition. The result is then clamped by
        // applyMatrix.
        transX = frame.centerX() - x * zoom * d.getIntrinsicWidth();
        transY = frame.centerY() - y * zoom * d.getIntrinsicHeight();
        applyMatrix();
    }

    public void centerImageManually() {
        setPosition(0.5f, 0.5f);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // setImageDrawable can run from the superclass constructor, before imageMatrix is
        // assigned, so the null check is needed.
        if (imageMatrix != null) applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The default frame depends on the view's width and height.
        applyMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to other views when disabled or empty.
        if (!isEnabled() || getDrawable() == null) return false;
        // The detector sees every event first, so a pinch is recognised before the drag handling
        // below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointer = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointer);
                if (index < 0) break;
                // Panning is skipped during a pinch. The last position is still updated, so the
                // drag resumes without a jump.
                if (!scaleDetector.isInProgress()) {
                    transX += event.getX(index) - lastX;
                    transY += event.getY(index) - lastY;
                    applyMatrix();
                }
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointer) {
                    // When the active pointer lifts, tracking moves to another pointer: index 0
                    // hands over to 1, and any other index to 0.
                    int next = index == 0 ? 1 : 0;
                    activePointer = event.getPointerId(next);
                    lastX = event.getX(next);
                    lastY = event.getY(next);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointer = -1;
                break;
        }
        return true;
    }

    /**
     * Keeps the image point under the focus fixed. Example: zoom 1 to 2, focus 500, transX 100.
     * That image point is 400 px from the left edge, so the new transX is 500 - 400 * 2 = -300
     * before clamping.
     */
    private void zoomAround(float scale, float focusX, float focusY) {
        float newZoom = Math.max(minZoom, Math.min(maxZoom, scale));
        transX = focusX - (focusX - transX) * newZoom / zoom;
        transY = focusY - (focusY - transY) * newZoom / zoom;
        zoom = newZoom;
        applyMatrix();
    }

    private RectF frame() {
        if (bounds != null) return bounds;
        // The right edge is never less than the start boundary, so the frame's width is never
        // negative.
        return new RectF(startBoundary, 0f, Math.max(startBoundary, getWidth() - endBoundary), getHeight());
    }

    /** Keeps the image over the frame (or centred in it when smaller) and draws it so. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF frame = frame();
        float w = zoom * d.getIntrinsicWidth();
        float h = zoom * d.getIntrinsicHeight();
        // An image narrower than the frame is centred. A wider one must cover the frame. Example:
        // frame 0 to 1000 and w 600 give transX 200. With w 1500, transX is held between -500 and
        // 0.
        transX = w <= frame.width() ? frame.centerX() - w / 2 : Math.min(frame.left, Math.max(frame.right - w, transX));
        transY = h <= frame.height() ? frame.centerY() - h / 2 : Math.min(frame.top, Math.max(frame.bottom - h, transY));
        // Scaling first and then translating keeps transX and transY in view pixels.
        imageMatrix.setScale(zoom, zoom);
        imageMatrix.postTranslate(transX, transY);
        setImageMatrix(imageMatrix);
    }
}
