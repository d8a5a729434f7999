/*
 * Shows stored LoggingInfo rows in a vertical list and lets the user narrow that list through a
 * drop-down popup. initData loads every row, and initView hands that list to the adapter and
 * builds the popup once. The select button then opens the popup. The type it reports re-queries
 * the table and replaces the adapter's list: 1 for all rows, 2 for Mark equal to "0", 3 for a
 * picked date matched against Mark1.
 */
package cn.galdano.water.LogDaily;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import cn.galdano.water.LogDaily.adapter.LogDataAdapter;
import cn.galdano.water.LogDaily.utils.DatePicker;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.dbflow.LoggingInfo;
import cn.galdano.water.dbflow.LoggingInfo_Table;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.TimeUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class LogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.log_rv)
    RecyclerView log_rv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.select_tv)
    ImageView select_tv;


    private LogDataAdapter adapter;
    private LogPopupWindow popupWindow;

    /**
     * Current query result, shared by initData, initView and the filter callbacks; each filter
     * replaces it with a fresh list instead of editing it.
     */
    private List<LoggingInfo> loggingInfos;

    @Override
    protected void initPresenter() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_log;
    }

    @Override
    protected void start() {

    }

    @Override
    public void initData() {
        // Unfiltered load of the whole table; if initView ran before this, setDatas would receive
        // null and the list would show zero rows.
        loggingInfos = SQLite.select()
                .from(LoggingInfo.class)
                .queryList();
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        select_tv.setOnClickListener(this);

        adapter = new LogDataAdapter(getContext());
        log_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setDatas(loggingInfos);
        log_rv.setAdapter(adapter);

        // The popup is created once here and reused; showPopupWindow relies on this having run,
        // since popupWindow starts out null.
        InitPopWindow();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.select_tv:
                showPopupWindow();
                break;
        }
    }

    /**
     * 显示PopUpWindow
     */
    private void showPopupWindow() {
        popupWindow.showAsDropDown(select_tv);
        // Sets the background alpha to 0.5 while the popup is open; the dismiss listener set in
        // InitPopWindow puts it back to 1.
        ScreenUtils.backgroundAlpha(0.5f, LogActivity.this);
    }


    /**
     * 初始化PopUpWindow
     */
    private void InitPopWindow() {
        popupWindow = new LogPopupWindow(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        //消失时恢复背景亮度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1f, LogActivity.this);
            }
        });
        // Types come from LogPopupWindow: 1 from all_rl, 2 from err_rl, 3 from date_rl; any other
        // value matches no case and leaves the list unchanged.
        popupWindow.setChooseType(new LogPopupWindow.ChooseType() {
            @Override
            public void chooseType(int type) {
                switch (type) {
                    case 1:
                        loggingInfos = SQLite.select()
                                .from(LoggingInfo.class)
                                .queryList();
                        adapter.setDatas(loggingInfos);
                        log_rv.setAdapter(adapter);
                        break;

                    case 2:
                        // Keeps only rows whose Mark column equals the string "0"; if none match,
                        // the list just shows empty.
                        loggingInfos = SQLite.select()
                                .from(LoggingInfo.class)
                                .where(LoggingInfo_Table.Mark.eq("0"))
                                .queryList();
                        adapter.setDatas(loggingInfos);
                        log_rv.setAdapter(adapter);
                        break;

                    case 3:
                        // The picker is bounded from 2000-01-01 to today's date in yyyy-MM-dd and
                        // opens on today; the query only runs later, when the picker calls handle,
                        // so until then the old list stays shown.
                        DatePicker datePicker = new DatePicker(LogActivity.this.getContext(),
                                new DatePicker.ResultHandler() {
                                    @Override
                                    public void handle(String time) {
                                        // 处理日期选择结果
                                        loggingInfos = SQLite.select()
                                                .from(LoggingInfo.class)
                                                .where(LoggingInfo_Table.Mark1.eq(time))
                                                .queryList();
                                        // The filter is exact string equality on Mark1, so a row
                                        // appears only if its Mark1 text matches the picked time
                                        // string exactly.
                                        adapter.setDatas(loggingInfos);
                                        log_rv.setAdapter(adapter);
                                    }
                                }, "2000-01-01", TimeUtils.getCurrentTime("yyyy-MM-dd"));
                        datePicker.setIsLoop(false);
                        datePicker.show(TimeUtils.getCurrentTime("yyyy-MM-dd"));
                        break;
                }
            }
        });
    }
}
