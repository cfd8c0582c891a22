/* Stand-in for the achartengine library (not served by any registry): draws the series as pie
 * slices in the renderer's colours, from the start angle, and turns the last touch into the
 * slice under it. */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {
    private final CategorySeries series;
    private final DefaultRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX = -1;
    private float touchY = -1;

    public GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        this.series = series;
        this.renderer = renderer;
    }

    private double total() {
        double total = 0;
        for (int i = 0; i < series.getItemCount(); i++) {
            total += series.getValue(i);
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer.isApplyBackgroundColor()) {
            canvas.drawColor(renderer.getBackgroundColor());
        }
        double total = total();
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float angle = renderer.getStartAngle();
        for (int i = 0; i < series.getItemCount(); i++) {
            float sweep = (float) (series.getValue(i) / total * 360);
            // Colours wrap round when there are fewer renderers than slices, whereas the library's
            // pie takes renderer i for slice i.
            paint.setColor(renderer.getSeriesRendererAt(i % renderer.getSeriesRendererCount()).getColor());
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** The slice under the last touch, or null when the touch is off the pie. */
    public SeriesSelection getCurrentSeriesAndPoint() {
        double total = total();
        float radius = Math.min(getWidth(), getHeight()) / 2f + renderer.getSelectableBuffer();
        double dx = touchX - getWidth() / 2.0;
        double dy = touchY - getHeight() / 2.0;
        if (total <= 0 || touchX < 0 || Math.hypot(dx, dy) > radius) {
            return null;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx)) - renderer.getStartAngle();
        angle = ((angle % 360) + 360) % 360;
        double start = 0;
        for (int i = 0; i < series.getItemCount(); i++) {
            start += series.getValue(i) / total * 360;
            if (angle < start) {
                return new SeriesSelection(0, i, series.getValue(i));
            }
        }
        return null;
    }

    public void repaint() {
        postInvalidate();
    }
}
