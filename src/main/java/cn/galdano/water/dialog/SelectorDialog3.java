/*
 * Bottom-anchored list picker: callers chain setTitle, setStrings, setOldCheckedStr and
 * setOnclickListener before showing. initView then pins the window to the bottom at screen width,
 * fills the title and builds the list. A row shows a check image when it equals the old checked
 * string. Tapping a row reports it through itemClick and dismisses; close dismisses without
 * reporting.
 */
package cn.galdano.water.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseListAdapter;
import cn.galdano.water.base.ViewHolder;
import cn.galdano.water.util.ScreenUtils;

import java.util.List;
import java.util.Objects;

public class SelectorDialog3 extends BaseDialog implements View.OnClickListener {

    public static final String TAG = "SelectorDialog2";

    ListView listView;
    TextView title, close;

    private List<String> strings;
    private String checkedStr, title_str;
    private OnCloseClickListener listener;

    private Context context;

    public SelectorDialog3(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Overloads Dialog.setTitle for String; the text goes to the layout's title view and is read
     * once, in initView.
     */
    public SelectorDialog3 setTitle(String title) {
        this.title_str = title;
        return this;
    }


    public SelectorDialog3 setStrings(List<String> strings) {
        this.strings = strings;
        return this;
    }

    /**
     * Must be non-null before showing, since convert calls equals on it for every row.
     */
    public SelectorDialog3 setOldCheckedStr(String str) {
        this.checkedStr = str;
        return this;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        Window window = getWindow();
        // requireNonNull fails at once if there is no window; changes to these params take effect
        // only when they are passed back through setAttributes.
        WindowManager.LayoutParams wl = Objects.requireNonNull(window).getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // wl.width is in pixels, so the dialog spans the width ScreenUtils reports.
        wl.width = ScreenUtils.getScreenWidth();
        window.setAttributes(wl);

        setCanceledOnTouchOutside(true);
        // Reassigns listView to the view the binder already set from the same id.
        listView = (ListView) findViewById(R.id.listview);
        title.setText(title_str);
        close.setOnClickListener(this);
        // strings must be set before showing; the adapter receives the list as given.
        BaseListAdapter adapter = new BaseListAdapter<String>(context, strings, R.layout.item_selector_dialog) {
            @Override
            public void convert(ViewHolder holder, final String s) {
                holder.setTextView(R.id.text, s);
                if (checkedStr.equals(s))
                    holder.setImageResource(R.id.check, R.drawable.round_check_mark);
                else
                    holder.setImageResource(R.id.check, R.drawable.round_uncheck_mark);
                // The listener is attached again on each convert with this row's string, so a
                // reused row view reports the item it now shows.
                holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a listener, tapping a row neither reports nor dismisses; only
                        // close or an outside touch closes the dialog.
                        if (listener != null) {
                            listener.itemClick(s);
                            dismiss();
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    public SelectorDialog3 setOnclickListener(OnCloseClickListener listener) {
        // Null is ignored, so any earlier listener is kept.
        if (listener != null)
            this.listener = listener;
        return this;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.selector_dialog_sz2;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.close) {
            dismiss();
        }
    }

    public interface OnCloseClickListener {
        void itemClick(String type);
    }
}
