package cn.galdano.water.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow with its own layout, placed beside an anchor view by a LayoutGravity.
 * Subclasses wire up the content in initView and initEvent, which run once the content is
 * inflated.
 */
public abstract class CustomPopupWindow {

    protected Context context;
    private final View contentView;
    private final PopupWindow popupWindow;

    public CustomPopupWindow(Context context, int layoutResId, int width, int height) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        popupWindow = new PopupWindow(contentView, width, height, true);
        // A background lets a touch outside or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        initView();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Shows the popup next to the anchor as the gravity says, moved further by xmerge and ymerge
     * pixels.
     */
    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xmerge, int ymerge) {
        int[] offset = layoutGravity.getOffset(anchor, popupWindow);
        popupWindow.showAsDropDown(anchor, offset[0] + xmerge, offset[1] + ymerge);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Where the popup goes relative to its anchor: one horizontal and one vertical flag, e.g.
     * TO_BOTTOM | ALIGN_LEFT (129) puts it below the anchor with the left edges lined up.
     */
    public static class LayoutGravity {
        /** Left edges lined up. */
        public static final int ALIGN_LEFT = 0x1;
        /** Top edges lined up. */
        public static final int ALIGN_ABOVE = 0x2;
        /** Right edges lined up. */
        public static final int ALIGN_RIGHT = 0x4;
        /** Bottom edges lined up. */
        public static final int ALIGN_BOTTOM = 0x8;
        /** Wholly left of the anchor. */
        public static final int TO_LEFT = 0x10;
        /** Wholly above the anchor. */
        public static final int TO_ABOVE = 0x20;
        /** Wholly right of the anchor. */
        public static final int TO_RIGHT = 0x40;
        /** Wholly below the anchor. */
        public static final int TO_BOTTOM = 0x80;
        /** Centred on the anchor horizontally. */
        public static final int CENTER_HORI = 0x100;
        /** Centred on the anchor vertically. */
        public static final int CENTER_VERT = 0x200;

        private static final int HORI_MASK = ALIGN_LEFT | ALIGN_RIGHT | TO_LEFT | TO_RIGHT | CENTER_HORI;
        private static final int VERT_MASK = ALIGN_ABOVE | ALIGN_BOTTOM | TO_ABOVE | TO_BOTTOM | CENTER_VERT;

        private int layoutGravity;

        public LayoutGravity(int gravity) {
            layoutGravity = gravity;
        }

        public int getLayoutGravity() {
            return layoutGravity;
        }

        public void setLayoutGravity(int gravity) {
            layoutGravity = gravity;
        }

        /** Replaces the horizontal flag, keeping the vertical one. */
        public void setHoriGravity(int gravity) {
            layoutGravity = (layoutGravity & ~HORI_MASK) | (gravity & HORI_MASK);
        }

        /** Replaces the vertical flag, keeping the horizontal one. */
        public void setVertGravity(int gravity) {
            layoutGravity = (layoutGravity & ~VERT_MASK) | (gravity & VERT_MASK);
        }

        /**
         * The x and y offsets from the anchor's bottom-left corner (where showAsDropDown puts the
         * popup's top-left) that give this placement.
         */
        int[] getOffset(View anchor, PopupWindow window) {
            int anchorWidth = anchor.getWidth();
            int anchorHeight = anchor.getHeight();
            int[] size = popupSize(window);
            int x = 0;
            int y = 0;
            switch (layoutGravity & HORI_MASK) {
                case ALIGN_RIGHT:
                    x = anchorWidth - size[0];
                    break;
                case TO_LEFT:
                    x = -size[0];
                    break;
                case TO_RIGHT:
                    x = anchorWidth;
                    break;
                case CENTER_HORI:
                    x = (anchorWidth - size[0]) / 2;
                    break;
                default: // ALIGN_LEFT
                    break;
            }
            switch (layoutGravity & VERT_MASK) {
                case ALIGN_ABOVE:
                    y = -anchorHeight;
                    break;
                case ALIGN_BOTTOM:
                    y = -size[1];
                    break;
                case TO_ABOVE:
                    y = -anchorHeight - size[1];
                    break;
                case CENTER_VERT:
                    y = -anchorHeight / 2 - size[1] / 2;
                    break;
                default: // TO_BOTTOM
                    break;
            }
            return new int[]{x, y};
        }

        private static int[] popupSize(PopupWindow window) {
            View content = window.getContentView();
            int width = window.getWidth();
            int height = window.getHeight();
            if (width <= 0 || height <= 0) {
                content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                if (width <= 0) width = content.getMeasuredWidth();
                if (height <= 0) height = content.getMeasuredHeight();
            }
            return new int[]{width, height};
        }
    }
}
