/*
 * Draws a horizontal progress bar: a gradient strip whose width is a percentage of a fixed 80 dp
 * length, followed by a text label with the percentage. Each setProgress call removes the old
 * children and builds the strip and label again from the new value, which must be a decimal
 * integer string.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;

import java.util.Locale;

public class StaticProgressView extends LinearLayout {
    public static final String TAG = "StaticProgressView";
    /**
     * The full bar length in pixels, which a value of 100 fills.
     */
    private int length = ConvertUtils.dp2px(80);
    private String progress;
    private LayoutParams params;
    private Context context;

    public StaticProgressView(Context context) {
        this(context, null);
    }

    public StaticProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogUtils.debug(TAG, "onLayout");
        setLayoutParams(params);
        setOrientation(HORIZONTAL);

    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String value) {
        // Removing the old children first keeps repeated calls from stacking several bars in the
        // view.
        removeAllViews();
        LogUtils.debug(TAG, "setValue:" + value);
        this.progress = value;
        ImageView child = new ImageView(context);
        // Uses integer arithmetic; for example, if length is 240 px, "50" gives 120 px and "33"
        // gives 79 px. A non-numeric value throws NumberFormatException after the old children are
        // already gone.
        int c = (length * Integer.parseInt(value)) / 100;
        LayoutParams l = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        l.height = ConvertUtils.dp2px(10);
        l.width = c;
        l.gravity = Gravity.CENTER_VERTICAL;
        child.setLayoutParams(l);
        child.setBackgroundResource(R.drawable.shape_gradient);
        addView(child);
        TextView p = new TextView(context);
        LayoutParams ptv = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ptv.setMargins(ConvertUtils.dp2px(10), 0, 0, 0);
        p.setLayoutParams(ptv);
        p.setTextColor(getResources().getColor(R.color.color24));
        // For zero or negative values the label is still added but left empty, so only the strip
        // shows. For example, "50" is formatted as "50%".
        if (Integer.parseInt(value) > 0)
            p.setText(String.format(Locale.CHINA, "%s%%", value));
        addView(p);
    }
}
