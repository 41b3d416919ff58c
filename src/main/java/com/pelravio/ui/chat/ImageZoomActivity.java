/*
 * Shows the image from the "image_url" extra, loaded with Glide, in a full-screen view on a black
 * background, fitted to the centre. A scale gesture detector gets every touch and sets the view's
 * X and Y scale together.
 */
package com.pelravio.ui.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * A chat image on the whole screen (extra "image_url"), zoomed with two fingers.
 */
public class ImageZoomActivity extends AppCompatActivity {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        Glide.with(imageView.getContext()).load(getIntent().getStringExtra("image_url")).into(imageView);

        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each step multiplies the current X scale by the gesture's factor and clamps the
                // result to 1–5. At 4 with a factor of 1.5, the 6 becomes 5; shrinking below 1
                // snaps back to 1.
                float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, imageView.getScaleX() * detector.getScaleFactor()));
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
        imageView.setOnTouchListener((view, event) -> scaleDetector.onTouchEvent(event));
    }
}
