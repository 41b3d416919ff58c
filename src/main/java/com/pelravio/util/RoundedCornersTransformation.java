/*
 * Draws the image into a bitmap of its own size through a bitmap shader, kept only inside a
 * rounded rectangle inset by the margin, so Glide shows it with round corners.
 */
package com.pelravio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A Glide transformation that rounds an image's corners, inset by a margin.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        super(context);
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A bitmap from Glide's pool is reused when one of this size and config is free; otherwise
        // a new one is made.
        Bitmap rounded = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (rounded == null) {
            rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader paints the source at its own position, so the image is cut but not scaled:
        // for 200x100 with margin 10 the kept area is (10,10) to (190,90).
        new Canvas(rounded).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return rounded;
    }

    @Override
    public String getId() {
        // Radius and margin are part of the id, so results made with different settings are kept
        // apart.
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ")";
    }
}
