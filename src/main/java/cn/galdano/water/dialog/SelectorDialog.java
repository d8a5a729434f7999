/*
 * Shows a list of strings and marks the one equal to the preselected string with a check image.
 * Tapping a row passes its string to the listener and dismisses the dialog; with no listener set,
 * a tap does nothing. The list and the checked string are fixed at construction.
 */
package cn.galdano.water.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseListAdapter;
import cn.galdano.water.base.ViewHolder;

import java.util.List;

public class SelectorDialog extends BaseDialog {

    public static final String TAG = "SelectorDialog";

    ListView listView;

    private List<String> strings;
    private String checkedStr;
    private OnItemClickListener listener;

    private Context context;

    public SelectorDialog(Context context, List<String> strings, String str) {
        super(context);
        this.context = context;
        this.strings = strings;
        this.checkedStr = str;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(true);
        // SelectorDialog_ViewBinding already set listView from the same id; this lookup reassigns
        // it.
        listView = (ListView) findViewById(R.id.listview);
        BaseListAdapter adapter = new BaseListAdapter<String>(context, strings, R.layout.item_selector_dialog) {
            @Override
            public void convert(ViewHolder holder, final String s) {
                holder.setTextView(R.id.text, s);
                // equals is called on checkedStr for every row, so the constructor's str must not
                // be null; a value that matches no item leaves every row unchecked.
                if (checkedStr.equals(s))
                    holder.setImageResource(R.id.check, R.drawable.round_check_mark);
                else
                    holder.setImageResource(R.id.check, R.drawable.round_uncheck_mark);
                // The listener is attached again on each convert and captures this row's string,
                // so a row view reused for another item reports the item it now shows.
                holder.getmConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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

    public SelectorDialog setOnclickListener(OnItemClickListener listener) {
        // Null arguments are ignored, so this method cannot clear a listener once it is set.
        if (listener != null)
            this.listener = listener;
        return this;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.selector_dialog_sz;
    }

    public interface OnItemClickListener {
        void itemClick(String type);
    }
}
