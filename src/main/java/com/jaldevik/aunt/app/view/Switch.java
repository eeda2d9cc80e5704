/*
 * On/off switch drawn from three bitmaps and driven by its own touch listener. While a finger is
 * down, touches move thumbX; on release, the side of the view where the finger lifts decides
 * checked, and the listener is told. onDraw first draws a background chosen from thumbX and
 * drawPending. It then draws bgOnBitmap at a horizontal offset that follows the finger while
 * touching, or sits at one end according to checked, clamped to the view width.
 */
package com.jaldevik.aunt.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jaldevik.aunt.app.R;

/** 自定义开关控件 */
public class Switch extends ImageView implements View.OnTouchListener {
    private Bitmap bgOnBitmap;
    private Bitmap bgOffBitmap;
    private Bitmap thumbBitmap;
    /**
     * True between ACTION_DOWN and ACTION_UP; while true, onDraw places the moving bitmap from
     * thumbX instead of from checked.
     */
    private boolean touching = false;
    private float downX;
    /**
     * X position in view pixels, set by touches, setChecked and release; onDraw compares it with
     * half the bgOffBitmap width to pick the background.
     */
    private float thumbX;
    private SwitchListener changeListener;
    private boolean checked = false;
    /**
     * Set only by setChecked(true) and cleared by onDraw after one use; it makes one draw with
     * thumbX under that half-width use bgOffBitmap instead of thumbBitmap.
     */
    private boolean drawPending = false;

    public Switch(Context context) {
        super(context);
        initBitmaps();
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBitmaps();
    }

    private void initBitmaps() {
        bgOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_switch_off);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.thumb_switch_on);
        bgOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_switch_on);
        setOnTouchListener(this);
    }

    public final void setOnSwitchChangeListener(SwitchListener changeListener) {
        this.changeListener = changeListener;
    }

    public final void setChecked(boolean checked) {
        if (checked) {
            // Before layout getWidth() is 0, so setChecked(true) then leaves thumbX at 0 and the
            // first draw takes the drawPending branch. The change listener is not called from
            // here.
            thumbX = getWidth();
        } else {
            thumbX = 0;
        }
        drawPending = checked;
        this.checked = checked;
        invalidate();
    }

    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The identity Matrix draws the background at the view's top-left corner.
        Matrix matrix = new Matrix();
        Paint paint = new Paint();

        // thumbX left of half the bgOffBitmap width draws thumbBitmap, or bgOffBitmap once if
        // drawPending is set; any other position draws bgOffBitmap.
        if (thumbX < bgOffBitmap.getWidth() / 2) {
            if (drawPending) {
                canvas.drawBitmap(bgOffBitmap, matrix, paint);
                drawPending = false;
            } else {
                canvas.drawBitmap(thumbBitmap, matrix, paint);
            }
        } else {
            canvas.drawBitmap(bgOffBitmap, matrix, paint);
        }

        float drawX;
        if (touching) {
            // While dragging, the bitmap is centred on the finger, or on the right edge once the
            // finger passes it; e.g. width 200, bitmap 80, finger at 150 gives 150 − 40 = 110.
            if (thumbX >= getWidth()) {
                drawX = getWidth() - bgOnBitmap.getWidth() / 2;
            } else {
                drawX = thumbX - bgOnBitmap.getWidth() / 2;
            }
        } else {
            if (checked) {
                drawX = getWidth() - bgOnBitmap.getWidth();
            } else {
                drawX = 0;
            }
        }

        // Clamps the offset to [0, width − bitmap width]; e.g. width 200, bitmap 80, finger at 20
        // gives −20, drawn at 0, and finger at 190 gives 150, drawn at 120.
        if (drawX < 0) {
            drawX = 0;
        } else if (drawX > getWidth() - bgOnBitmap.getWidth()) {
            drawX = getWidth() - bgOnBitmap.getWidth();
        }

        canvas.drawBitmap(bgOnBitmap, drawX, 0, paint);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Returning true consumes every event, so the rest of the gesture keeps coming to this
        // view.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            touching = true;
            downX = event.getX();
            thumbX = downX;
            break;
        }
        case MotionEvent.ACTION_MOVE: {
            thumbX = event.getX();
            break;
        }
        case MotionEvent.ACTION_UP: {
            touching = false;
            // Only the release position counts: with width 200, lifting at x ≥ 100 checks the
            // switch wherever the drag began.
            if (event.getX() >= (getWidth() / 2)) {
                checked = true;
                // With touching now false, onDraw places the moving bitmap from checked; thumbX
                // still decides the background.
                thumbX = getWidth() - bgOnBitmap.getWidth() / 2;
            } else {
                checked = false;
                thumbX = 0;
            }

            // Called on every release, even when checked did not change.
            if (changeListener != null) {
                // listener回调
                changeListener.onSwitchChanged(this);
            }
            break;
        }
        }

        // 重绘控件
        invalidate();
        return true;
    }
}
