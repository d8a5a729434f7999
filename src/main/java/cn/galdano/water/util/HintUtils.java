package cn.galdano.water.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

public class HintUtils {
    /**
     * 设置提示文字并单独指定其字号(sp)，输入文字的字号不变。
     */
    public void setHintTextSize(EditText editText, String hint, int sizeSp) {
        SpannableString ss = new SpannableString(hint);
        ss.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }
}
