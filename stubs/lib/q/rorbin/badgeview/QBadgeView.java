/* Stand-in for the QBadgeView badge library: a red count badge over the top-right corner of a view. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws the badge in the target's overlay, so the target keeps its place in its parent (a
 * RadioGroup keeps its buttons). A number of 0 or less shows no badge; above 99 shows "99+".
 */
public class QBadgeView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private View target;
    private int badgeNumber;

    private final Drawable badge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (target == null || badgeNumber <= 0) {
                return;
            }
            String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
            float halfWidth = Math.max(radius, textPaint.measureText(text) / 2 + radius / 2);
            float cx = target.getWidth() - halfWidth;
            float cy = radius;
            canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius, circlePaint);
            canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    private final OnLayoutChangeListener layoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            badge.setBounds(0, 0, right - left, bottom - top);
            badge.invalidateSelf();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 8 * density;
        circlePaint.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows this badge on target; binding again to the same view changes nothing.
     */
    public QBadgeView bindTarget(View target) {
        if (this.target == target) {
            return this;
        }
        if (this.target != null) {
            this.target.getOverlay().remove(badge);
            this.target.removeOnLayoutChangeListener(layoutListener);
        }
        this.target = target;
        badge.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.getOverlay().add(badge);
        target.addOnLayoutChangeListener(layoutListener);
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        badge.invalidateSelf();
        return this;
    }
}
