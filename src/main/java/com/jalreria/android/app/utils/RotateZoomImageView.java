/*
 * Handles touches on an ImageView in a RelativeLayout so that it can be dragged, pinch-scaled and
 * rotated. onTouch runs a small state machine over NONE, DRAG and ZOOM. The first finger down
 * captures the layout params and the finger's offset from the margins. A second finger records the
 * finger spacing and angle. Moves then either shift the margins or rescale and rotate by the
 * change since the previous move. Gesture state lives in fields across events, so one gesture must
 * start with ACTION_DOWN before moves are acted on. The view's drawable must be a BitmapDrawable
 * and its layout params RelativeLayout.LayoutParams.
 */
package com.jalreria.android.app.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

public class RotateZoomImageView extends AppCompatImageView implements View.OnTouchListener{

    public RotateZoomImageView(Context context) {
        super(context);
    }

    public RotateZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public RotateZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Starts at NONE, so moves that arrive before any ACTION_DOWN are ignored, while params is
     * still null.
     */
    private int mode = NONE;

    /**
     * Finger spacing at the last accepted zoom step, used as the denominator of the scale ratio.
     */
    private float oldDist = 1f;
    /**
     * Angle in degrees between the two fingers at the previous event.
     */
    private float d = 0f;


    RelativeLayout.LayoutParams params;

    /**
     * Straight-line distance between pointers 0 and 1, so at least two pointers must be down. For
     * example, (0,0) and (30,40) give 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }

    // determine the rotation angle in degree, based on two touch points
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // atan2 returns a result from -π to π, which gives -180 to 180 degrees after conversion.
        double radians = Math.atan2(delta_y, delta_x);
        return (float)Math.toDegrees(radians);
    }

    int startWidth;
    int startHeight;

    /**
     * Last accepted scale, later added to the margins during zoom.
     */
    float scaleDiff;
    float dx = 0;
    float dy = 0;
    float x = 0;
    float y = 0;
    float angle = 0;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;

        ((BitmapDrawable) imageView.getDrawable()).setAntiAlias(true);

        // handle touch events here
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                startWidth = params.width;
                startHeight = params.height;

                // The offset between the raw screen touch and the margins keeps the grabbed point
                // under the finger. A raw x of 300 with leftMargin 100 gives dx 200.
                dx = event.getRawX() - params.leftMargin;
                dy = event.getRawY() - params.topMargin;
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers closer than 10 px do not switch to ZOOM, but the angle is still
                // recorded.
                if (oldDist > 10f) {
                    mode = ZOOM;
                }

                d = rotation(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture, and the remaining finger does not drag
                // again until a new ACTION_DOWN.
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:

                if (mode == DRAG) {
                    x = event.getRawX();
                    y = event.getRawY();

                    params.leftMargin = (int) ((x - dx));
                    params.topMargin = (int) ((y - dy));
                    params.rightMargin = params.leftMargin + (5 * params.width);
                    params.bottomMargin = params.topMargin + (10 * params.height);

                    imageView.setLayoutParams(params);
                } else if (mode == ZOOM) {
                    if (event.getPointerCount() == 2) {
                        float newRot = rotation(event);
                        // Only the change since the last move is applied, so the rotation builds
                        // up step by step. A move from 30 to 45 degrees rotates by 15.
                        angle = (newRot - d);
                        d = newRot;
                        x = event.getRawX();
                        y = event.getRawY();

                        float newDist = spacing(event);
                        if (newDist > 10f) {
                            // The ratio is measured against the spacing at the last applied move
                            // and multiplied by the current scale. Going from 100 to 150 at scale 1
                            // gives 1.5.
                            float scale = (newDist / oldDist) * imageView.getScaleX();

                            // Scales at or below 0.1 are rejected and oldDist is left as it was,
                            // so the next ratio is taken against the older spacing.
                            if (scale > 0.1) {
                                scaleDiff = scale;
                                oldDist = newDist;

                                imageView.setScaleX(scale);
                                imageView.setScaleY(scale);
                            }
                        }

                        // A zero-duration animation applies the rotation at once.
                        imageView.animate().
                                rotationBy(angle)
                                .setDuration(0)
                                .setInterpolator(new LinearInterpolator())
                                .start();

                        x = event.getRawX();
                        y = event.getRawY();

                        // Adding scaleDiff shifts the margins by the scale value. At scale 1.5, (x
                        // - dx) + 1.5 is truncated by the int cast.
                        params.leftMargin = (int) ((x - dx) + scaleDiff);
                        params.topMargin = (int) ((y - dy) + scaleDiff);
                        params.rightMargin = params.leftMargin + (5 * params.width);
                        params.bottomMargin = params.topMargin + (10 * params.height);

                        imageView.setLayoutParams(params);
                    }
                }
                break;
        }
        // Returning true consumes every event, so the listener keeps receiving the move and
        // pointer events of the gesture.
        return true;
    }

    // we can be in one of these 3 states
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
}
