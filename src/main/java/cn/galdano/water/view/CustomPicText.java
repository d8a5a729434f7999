/*
 * Inflates a layout holding an image, a date text and a body text into this RelativeLayout, then
 * fills those three views from the CustomPicText attributes set in XML. All the work happens once,
 * in the constructor. The image gets a background resource. The body text gets its string, color
 * and size. The date text gets its own string and color but reuses the body text's size.
 */
package cn.galdano.water.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;

/**
 * 带图片、日期和文本的自定义控件
 *
 */
public class CustomPicText extends RelativeLayout {
    private ImageView customPicIv;
    private TextView customDateTv;
    private TextView customTextTv;

    public CustomPicText(Context context,
                                     AttributeSet set) {
        super(context, set);

        //解析头布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to this layout and returns this
        // layout, so the lookups below search this view's own children.
        View view = inflater.inflate(R.layout.custom_pictext, this);

        //获取控件
        customPicIv = view.findViewById(R.id.custom_pic_iv);
        customDateTv = view.findViewById(R.id.custom_date_tv);
        customTextTv = view.findViewById(R.id.custom_text_tv);
        // The attributes are read by index into the styleable array, so each index depends on the
        // order in which R.styleable.CustomPicText declares its attributes.
        TypedArray t = context.obtainStyledAttributes(set,
                R.styleable.CustomPicText);
        //判断自定义的全部属性集是否为空
        if (t != null) {

            /*
                左边图片
        	 */


            int resID = t.getResourceId(0, 0);// 获取左边资源id,没找到返回0
            float imageW = t.getDimension(2, 20);
            float imageH = t.getDimension(1, 20);
            //根据id设置图片背景
            customPicIv.setBackgroundResource(resID);

            /*
                文本
             */
            String textStr = t.getString(6);
            // If the attribute is absent, the text color falls back to the app's black color
            // resource.
            int textColor = t.getColor(7, getResources().getColor(R.color.black));
            // A dimension is read in pixels; a plain number (the declared integer format) is sp.
            TypedValue sizeValue = t.peekValue(5);
            // For example, a plain 16 with a scaled density of 2 gives 16 * 2 = 32 px, while an
            // absent attribute gives 12 sp in pixels.
            float textSize = sizeValue != null && sizeValue.type == TypedValue.TYPE_DIMENSION ? t.getDimension(5, 0)
                    : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, t.getInt(5, 12), getResources().getDisplayMetrics());
            customTextTv.setText(textStr);
            customTextTv.setTextColor(textColor);
            // setTextSize receives the size in pixels; it is 12sp when the attribute is
            // absent.
            customTextTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            /*
                日期
         	 */
            String dateStr = t.getString(3);
            // With no date color set, the value is 0, which is a fully transparent ARGB color.
            int dateColor = t.getColor(4, 0);
            customDateTv.setText(dateStr);
            customDateTv.setTextColor(dateColor);
            // The date reuses the body text size, so one attribute sizes both texts.
            customDateTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            //释放资源
            t.recycle();
        }
    }
}
