// Stands in for com.ohoussein.playpause.PlayPauseView (not served): a button that draws a play triangle or
// two pause bars, as the app switches it.
package com.ohoussein.playpause;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class PlayPauseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean isPlay = true;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        setClickable(true);
    }

    /** {@code isPlay}: show the play icon (true) or the pause icon; there is no animation here. */
    public void change(boolean isPlay, boolean withAnimation) {
        this.isPlay = isPlay;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float s = Math.min(getWidth(), getHeight());
        canvas.translate((getWidth() - s) / 2, (getHeight() - s) / 2);
        if (isPlay) {
            path.reset();
            path.moveTo(s * 0.3f, s * 0.2f);
            path.lineTo(s * 0.8f, s * 0.5f);
            path.lineTo(s * 0.3f, s * 0.8f);
            path.close();
            canvas.drawPath(path, paint);
        } else {
            canvas.drawRect(s * 0.25f, s * 0.2f, s * 0.42f, s * 0.8f, paint);
            canvas.drawRect(s * 0.58f, s * 0.2f, s * 0.75f, s * 0.8f, paint);
        }
    }
}
