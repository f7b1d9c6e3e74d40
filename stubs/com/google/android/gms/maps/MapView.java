/*
 * Stand-in for com.google.android.gms.maps.MapView of Google Play services Maps (not served here,
 * so no map can be rendered): a plain view that draws a grid and the coordinates of its centre.
 * Dragging pans the camera (at the Web Mercator scale of the zoom) and ends with camera idle.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public class MapView extends FrameLayout {

    private final GoogleMap googleMap = new GoogleMap(this);
    private final Paint gridPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE8F0E0);
        gridPaint.setColor(0xFFCCD6C4);
        gridPaint.setStrokeWidth(2f);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(28f);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(googleMap));
    }

    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, googleMap.getCameraPosition().zoom));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                LatLng target = googleMap.getCameraPosition().target;
                double scale = degreesPerPixel();
                googleMap.setCameraTarget(new LatLng(target.latitude + (event.getY() - lastY) * scale,
                        target.longitude - (event.getX() - lastX) * scale));
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                googleMap.notifyCameraIdle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int step = 64;
        for (int x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (int y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
        LatLng target = googleMap.getCameraPosition().target;
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f", target.latitude, target.longitude), 24, getHeight() - 24, textPaint);
    }
}
