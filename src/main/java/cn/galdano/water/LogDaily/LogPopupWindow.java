/*
 * Popup menu with three rows that report a numeric choice to its owner and then close. init
 * inflates the layout and wires all three rows to this listener. onClick maps the row to 1, 2 or
 * 3, calls the ChooseType callback if one is set, and dismisses. The callback runs before dismiss,
 * so the owner's handler runs while the popup is still showing, and its dismiss listener fires
 * afterwards.
 */
package cn.galdano.water.LogDaily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.galdano.water.R;

public class LogPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private RelativeLayout all_rl;
    private RelativeLayout err_rl;
    private RelativeLayout date_rl;

    private ChooseType chooseType;

    LogPopupWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_log, null);
        setContentView(view);
        all_rl = view.findViewById(R.id.all_rl);
        err_rl = view.findViewById(R.id.err_rl);
        date_rl = view.findViewById(R.id.date_rl);
        all_rl.setOnClickListener(this);
        err_rl.setOnClickListener(this);
        date_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_rl:
                // With no callback registered, a click still closes the popup but selects nothing.
                if (chooseType!=null){
                    chooseType.chooseType(1);
                }
                dismiss();
                break;
            case R.id.err_rl:
                if (chooseType!=null){
                    chooseType.chooseType(2);
                }
                dismiss();
                break;
            case R.id.date_rl:
                if (chooseType!=null){
                    chooseType.chooseType(3);
                }
                dismiss();
                break;
        }
    }

    public void setChooseType(ChooseType chooseType) {
        this.chooseType = chooseType;
    }

    public interface ChooseType {
        void chooseType(int type);
    }
}
