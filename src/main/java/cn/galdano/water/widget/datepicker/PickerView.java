package cn.galdano.water.widget.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器: shows a list of strings as a wheel, the selected one large in the middle. Dragging
 * up or down moves the selection one row per row height; when the finger lifts the wheel settles
 * on the middle row and the listener gets that row's text.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void OnSelect(View view, String text);
    }

    /** Rows shown above and below the selected one. */
    private static final int SIDE_ROWS = 2;

    private final List<String> dataList = new ArrayList<>();
    private int selectedIndex;
    private float itemHeight;
    private float dragOffset;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the rows and selects the first one, without calling the listener.
     */
    public void setDataList(List<String> datas) {
        dataList.clear();
        if (datas != null) {
            dataList.addAll(datas);
        }
        selectedIndex = 0;
        dragOffset = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * The text of the middle row, or "" when there are no rows.
     */
    public String getSelected() {
        return dataList.isEmpty() ? "" : dataList.get(selectedIndex);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemHeight = h / (2f * SIDE_ROWS + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty() || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        for (int i = -SIDE_ROWS - 1; i <= SIDE_ROWS + 1; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + dragOffset;
            // Rows shrink and fade with their distance from the middle.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (itemHeight * (SIDE_ROWS + 1)));
            paint.setTextSize(itemHeight * (0.4f + 0.25f * scale));
            paint.setColor(Color.argb((int) (80 + 175 * scale), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                performSelect();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Drags the wheel by dy pixels (down is positive), stepping the selection each time the drag
     * passes half a row; it stops at the first and the last row.
     */
    void moveBy(float dy) {
        if (dataList.isEmpty() || itemHeight <= 0) {
            return;
        }
        dragOffset += dy;
        while (dragOffset > itemHeight / 2 && selectedIndex > 0) {
            selectedIndex--;
            dragOffset -= itemHeight;
        }
        while (dragOffset < -itemHeight / 2 && selectedIndex < dataList.size() - 1) {
            selectedIndex++;
            dragOffset += itemHeight;
        }
        dragOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, dragOffset));
        invalidate();
    }

    private void performSelect() {
        if (onSelectListener != null && !dataList.isEmpty()) {
            onSelectListener.OnSelect(this, dataList.get(selectedIndex));
        }
    }
}
