/*
 * A form screen that builds a new river patrol order from its inputs and hands it to
 * AddRiverPatrolPresenter. Clicks on the back, ok, content, start-date and end-date views all go
 * through onClick. The content and date views open dialogs that write their result as text into
 * the form. On ok, a confirmation dialog reads every input, maps each checked radio button to a
 * fixed label and calls mPresenter.add. addCompleted is the presenter's callback and closes the
 * screen. The presenter is created and attached in initPresenter, so mPresenter must be set before
 * any ok click.
 */
package cn.galdano.water.sz.river.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.river.contract.AddRiverPatrolContract;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;
import cn.galdano.water.sz.river.presenter.AddRiverPatrolPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StringUtil;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.widget.datepicker2.CustomDatePicker;

import java.util.List;

public class AddRiverPatrolActivity extends BaseActivity<AddRiverPatrolPresenter>
        implements View.OnClickListener, AddRiverPatrolContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.patrol_order_name)
    EditText patrolOrderName;
    @BindView(R.id.patrol_order_type)
    RadioGroup patrolOrderType;
    @BindView(R.id.patrol_order_subtype)
    RadioGroup patrolOrderSubtype;
    @BindView(R.id.status)
    RadioGroup status;
    @BindView(R.id.Road)
    RadioGroup Road;
    @BindView(R.id.create_time)
    TextView create_time;
    @BindView(R.id.endtime)
    TextView endtime;
    @BindView(R.id.PatrolMan)
    EditText PatrolMan;
    @BindView(R.id.PatrolTel)
    EditText PatrolTel;
    @BindView(R.id.patrol_order_interval)
    EditText patrolOrderInterval;
    @BindView(R.id.patrol_order_contentids)
    TextView patrolOrderContentids;

    @Override
    protected void initPresenter() {
        // attachView registers this activity as the View the presenter calls back, such as through
        // addCompleted.
        mPresenter = new AddRiverPatrolPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Only these five views get this activity as listener; the radio groups and text fields
        // are read only when the order is built.
        back.setOnClickListener(this);
        ok.setOnClickListener(this);
        patrolOrderContentids.setOnClickListener(this);
        create_time.setOnClickListener(this);
        endtime.setOnClickListener(this);
    }

    @Override
    protected void start() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.patrol_order_contentids:
                selectOrderContent();
                break;
            case R.id.create_time:
                chooseCreatetime();
                break;
            case R.id.endtime:
                chooseEndtime();
                break;
            case R.id.ok:
                createOrder();
                break;
        }
    }

    /**
     * Opens the multi-select content dialog. A non-empty selection is joined by
     * StringUtil.listToString with ',' as separator and shown in patrolOrderContentids, which
     * createOrder later sends as the content ids string. An empty selection keeps the previous
     * text and only shows a toast.
     */
    private void selectOrderContent(){
        SelectOrderContentDialog dialog = new SelectOrderContentDialog(getContext());
        dialog.setListener(new SelectOrderContentDialog.OnOkClickListener() {
            @Override
            public void okClick(List<Integer> selected) {
                if (!selected.isEmpty()){
                    LogUtils.debug("EditOutfallAnswerDialog","selected.size()"+selected.size());
                    String listStr = StringUtil.listToString(selected,',');
                    patrolOrderContentids.setText(listStr);
                }else {
                    ToastUtils.showToast("请选择工单内容");
                }
            }
        });
        dialog.show();
    }

    /**
     * The picker is limited to 2010-01-01 00:00 through a year from now. It opens at today's date
     * and hides the time columns.
     */
    private void chooseCreatetime() {
        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns yyyy-MM-dd HH:mm text, so the first ten characters keep only
                // the date. The "日期:" prefix added here is the one createOrder strips before
                // sending.
                String day = time.substring(0, 10);
                create_time.setText(String.format("日期:%s", day));

            }
        }, "2010-01-01 00:00", TimeUtils.getBeforeTime(365, "yyyy-MM-dd HH:mm"));
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
        String now = TimeUtils.getCurrentTime("yyyy-MM-dd");
        customDatePicker.show(now);
    }

    /**
     * Same picker setup, bounds and start date as chooseCreatetime, but the result goes to
     * endtime.
     */
    private void chooseEndtime() {
        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                String day = time.substring(0, 10);
                endtime.setText(String.format("日期:%s", day));

            }
        }, "2010-01-01 00:00", TimeUtils.getBeforeTime(365, "yyyy-MM-dd HH:mm"));
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
        String now = TimeUtils.getCurrentTime("yyyy-MM-dd");
        customDatePicker.show(now);
    }


    /**
     * The order is built only inside the confirmation's ok callback, so every field is read at
     * confirm time, not when it was edited.
     */
    private void createOrder(){
        new ConfirmDialog(getContext())
                .setTitle("确定创建工单吗")
                .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                    @Override
                    public void OnOkClick() {
                        RiverPatrolOrder order = new RiverPatrolOrder();
                        // getCheckedRadioButtonId returns -1 when no button in the group is
                        // checked. Then no case matches and setStatus is not called, so the order
                        // keeps whatever value RiverPatrolOrder starts with. The same holds for
                        // the three switches below.
                        switch (status.getCheckedRadioButtonId()) {
                            case R.id.status1:
                                order.setStatus("未开始");
                                break;
                            case R.id.status2:
                                order.setStatus("进行中");
                                break;
                            case R.id.status3:
                                order.setStatus("已完成");
                                break;
                        }
                        switch (patrolOrderType.getCheckedRadioButtonId()) {
                            case R.id.type1:
                                order.setPatrol_order_type("计划性");
                                break;
                            case R.id.type2:
                                order.setPatrol_order_type("应急性");
                                break;
                        }
                        switch (patrolOrderSubtype.getCheckedRadioButtonId()) {
                            case R.id.subtype1:
                                order.setPatrol_order_subtype("类型一");
                                break;
                            case R.id.subtype2:
                                order.setPatrol_order_subtype("类型二");
                                break;
                            case R.id.subtype3:
                                order.setPatrol_order_subtype("类型三");
                                break;
                        }
                        switch (Road.getCheckedRadioButtonId()) {
                            case R.id.road1:
                                order.setRoad("道路一");
                                break;
                            case R.id.road2:
                                order.setRoad("道路二");
                                break;
                            case R.id.road3:
                                order.setRoad("道路三");
                                break;
                        }
                        // Both dates are sent without the "日期:" display prefix.
                        order.setCreate_time((create_time.getText() + "").replace("日期:", ""));
                        order.setEndtime((endtime.getText() + "").replace("日期:", ""));
                        // Appending "" turns each Editable into a String, and an empty field is
                        // sent as an empty string.
                        order.setPatrolMan(PatrolMan.getText() + "");
                        order.setPatrolTel(PatrolTel.getText() + "");
                        order.setPatrol_order_name(patrolOrderName.getText() + "");
                        order.setPatrol_order_contentids(patrolOrderContentids.getText() + "");
                        String interval = patrolOrderInterval.getText() + "";
                        // The interval is the only field checked before sending. An empty value
                        // stops here after the other fields were already set, so this order is
                        // dropped and the user must confirm again.
                        if (interval.isEmpty()) {
                            // mark the missing interval and don't submit
                            patrolOrderInterval.setHintTextColor(0xffff0000);
                            return;
                        }
                        // parseInt turns the text into the order's integer interval; for example
                        // "30" becomes 30.
                        order.setPatrol_order_interval((Integer.parseInt(interval)));
                        // Hands the finished order to the presenter; this screen stays open until
                        // addCompleted is called.
                        mPresenter.add(order);
                    }
                })
                .show();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_add_river_patrol;
    }

    @Override
    public void addCompleted() {
        finish();
    }
}
