/*
 * Lets the user edit one repair work card's replaced-parts list, ordered-parts list and solution
 * result, then posts them to the server. initData reads the card id from the hosting activity's
 * intent, and initPresenter needs that id to request the card, so initData has to run first. The
 * presenter delivers the card to onSuccess, which fills both bean lists, the result radio buttons
 * and the reason text. The add buttons go through the handler, which opens a dialog and appends
 * the entry to the matching list. The next-step click turns both lists into JSON and
 * editDeviceData posts them, then tells the activity listener on success.
 */
package cn.galdano.water.deviceMaintain.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.deviceMaintain.adapter.OrderPartAdapter;
import cn.galdano.water.deviceMaintain.adapter.ReplacePartAdapter;
import cn.galdano.water.deviceMaintain.base.BaseFixFragment;
import cn.galdano.water.deviceMaintain.contract.DetailDeviceRepairContract;
import cn.galdano.water.deviceMaintain.dialog.UsedDialog;
import cn.galdano.water.deviceMaintain.entity.OrderEditInfo;
import cn.galdano.water.deviceMaintain.entity.OrderInfo;
import cn.galdano.water.deviceMaintain.entity.ReplaceInfo;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.deviceMaintain.presenter.DetailDeviceRepairPresenter;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.HintUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onAttach requires the hosting activity to implement ExpenseFragmentListener, and the presenter
 * calls back into onSuccess through DetailDeviceRepairContract.View.
 */
public class ExpenseListFragment extends BaseFixFragment<DetailDeviceRepairPresenter> implements DetailDeviceRepairContract.View, View.OnClickListener {

    TextView next_step_tv;               //下一步
    RadioButton factory_tv;              //配件厂
    RadioButton pump_tv;                 //泵厂
    TextView add_replace_tv;             //添加零件
    TextView add_order_tv;               //添加订货
    ImageView no_data_iv;                //空空如也
    LinearLayout replace_ly;             //零件信息
    LinearLayout order_ly;               //订货信息
    RecyclerView had_replace_rv;         //已有零件信息
    RecyclerView had_order_rv;           //已有订货信息
    RadioButton SolutionResult_1;
    RadioButton SolutionResult_2;
    RadioButton SolutionResult_3;
    RadioButton SolutionResult_4;        //其它
    RadioGroup SolutionResult;           //解决状态组
    EditText OtherReasons;               //其它原因
    /**
     * Set in onAttach and cleared in onDestroyView, so a save that finishes after the view is gone
     * skips the callback because of the null check.
     */
    private ExpenseFragmentListener listener;
    /**
     * Card id from the intent extra "new_case", or null if that extra is absent; it goes to the
     * presenter and is posted as the "ID" parameter.
     */
    private String ID;

    /**
     * Handler message codes; they only need to differ from each other.
     */
    private final int AddReplace = 1111; //添加零件
    private final int AddOrder = 2222;   //添加订货
    /**
     * Stays -1 until onSuccess copies the card's value; a value of 1 makes next-step refuse to
     * submit.
     */
    private int Table12 = -1;

    private ReplacePartAdapter replacePartAdapter;
    private OrderPartAdapter orderPartAdapter;
    /**
     * After onSuccess these hold the lists the loaded card returned (or new empty ones); the
     * adapters show them, and the add and delete callbacks change them in place.
     */
    private List<WorkCardInfo.OrderPartBean> orderBeanList = new ArrayList<>();
    private List<WorkCardInfo.ReplacePartBean> replaceBeanList = new ArrayList<>();
    /**
     * Set when the user deletes an entry; next-step reads them to send a placeholder for a list
     * that was emptied, then resets them.
     */
    private boolean isDeleteOrder;
    private boolean isDeleteReplace;
    /**
     * Null until onSuccess, which keeps next-step from posting before the card is loaded.
     */
    private WorkCardInfo datas;
    /**
     * Rebuilt from the bean lists on every next-step click.
     */
    private List<OrderInfo> orderList;
    private List<ReplaceInfo> replaceList;


    @Override
    protected void initPresenter() {
        mPresenter = new DetailDeviceRepairPresenter();
        mPresenter.attachView(this);
        // The response arrives in onSuccess, so ID must already be set here.
        mPresenter.getDeviceRepair(ID);
    }

    @Override
    protected void initView() {
        next_step_tv.setOnClickListener(this);
        factory_tv.setOnClickListener(this);
        pump_tv.setOnClickListener(this);
        add_replace_tv.setOnClickListener(this);
        add_order_tv.setOnClickListener(this);

        //零件使用
        replacePartAdapter = new ReplacePartAdapter();
        // The delete callback removes the row at the clicked position, then passes the list to the
        // adapter again and re-attaches it so the list redraws.
        replacePartAdapter.setClickListener(new ReplacePartAdapter.ClickListener() {
            @Override
            public void ClickListener(int position) {
                replaceBeanList.remove(position);
                replacePartAdapter.setDatas(getContext(), replaceBeanList);
                had_replace_rv.setAdapter(replacePartAdapter);
                isDeleteReplace = true;
            }
        });
        // Layout managers are set once here; the adapters are attached later, when data arrives or
        // a tab is chosen.
        had_replace_rv.setLayoutManager(new LinearLayoutManager(getContext()));

        //订货使用
        orderPartAdapter = new OrderPartAdapter();
        orderPartAdapter.setClickListener(new OrderPartAdapter.ClickListener() {
            @Override
            public void ClickListener(int position) {
                orderBeanList.remove(position);
                orderPartAdapter.setDatas(getContext(), orderBeanList);
                had_order_rv.setAdapter(orderPartAdapter);
                isDeleteOrder = true;
            }
        });
        had_order_rv.setLayoutManager(new LinearLayoutManager(getContext()));

        new HintUtils().setHintTextSize(OtherReasons, "请输入原因", 14);
    }

    @Override
    protected void initData() {
        // getActivity() is used here, so the fragment must already be attached when this runs.
        ID = getActivity().getIntent().getStringExtra("new_case");
    }

    @Override
    public void onClick(View view) {
        Message message;
        switch (view.getId()) {
            case R.id.next_step_tv:
                // A card with Table12 equal to 1 can't be edited, so the click stops before
                // anything is built or sent.
                if (Table12 == 1) {
                    ToastUtils.showToast("已提交审核，不可修改");
                    return;
                }
                // Nothing is posted until the card has loaded, so server data is not overwritten.
                if (datas == null) {
                    break;
                }
                // At least one solution result must be chosen; with none checked, nothing is
                // posted.
                if (!SolutionResult_1.isChecked() && !SolutionResult_2.isChecked() && !SolutionResult_3.isChecked() && !SolutionResult_4.isChecked()) {
                    ToastUtils.showToast("解决结果为必选项，请选择");
                    break;
                }
                // Copies each bean into a request object; the count becomes a string by
                // concatenation, so a count of 3 is sent as "3".
                orderList = new ArrayList<>();
                replaceList = new ArrayList<>();
                if (orderBeanList != null) {
                    for (int i = 0; i < orderBeanList.size(); i++) {
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setOrderParts(orderBeanList.get(i).getOrderParts());
                        orderInfo.setNum(orderBeanList.get(i).getNum() + "");
                        orderInfo.setCheckPerson(orderBeanList.get(i).getCheckPerson());
                        orderList.add(orderInfo);
                    }
                }
                if (replaceBeanList != null) {
                    for (int i = 0; i < replaceBeanList.size(); i++) {
                        ReplaceInfo replaceInfo = new ReplaceInfo();
                        replaceInfo.setMaterialName(replaceBeanList.get(i).getMaterialName());
                        replaceInfo.setNum(replaceBeanList.get(i).getNum() + "");
                        replaceInfo.setCheckPerson(replaceBeanList.get(i).getCheckPerson());
                        replaceList.add(replaceInfo);
                    }
                }

                // If every replacement entry was deleted, one placeholder row (name and checker
                // "未知", count "-1") is sent instead of an empty list. With no deletion, an empty
                // list serialises to "[]", which editDeviceData still posts because it is not an
                // empty string.
                if (replaceBeanList.size() == 0 && isDeleteReplace) {
                    replaceList.clear();
                    ReplaceInfo replaceInfo = new ReplaceInfo();
                    replaceInfo.setMaterialName("未知");
                    replaceInfo.setNum("-1");
                    replaceInfo.setCheckPerson("未知");
                    replaceList.add(replaceInfo);
                    isDeleteReplace = false;
                }

                // Same placeholder rule for the order list, driven by isDeleteOrder.
                if (orderBeanList.size() == 0 && isDeleteOrder) {
                    orderList.clear();
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setOrderParts("未知");
                    orderInfo.setNum("-1");
                    orderInfo.setCheckPerson("未知");
                    orderList.add(orderInfo);
                    isDeleteOrder = false;
                }

                Gson gson = new Gson();
                String strReplace = gson.toJson(replaceList);
                String strOrder = gson.toJson(orderList);
                LogUtils.debug("XJL", "strReplace：" + strReplace + "   replaceList:" + replaceBeanList.size());
                editDeviceData(strReplace, strOrder);
                break;
            // Factory tab: shows the replacement panel. no_data_iv is shared by both tabs, so its
            // visibility is recomputed from this tab's list.
            case R.id.factory_tv:
                if (factory_tv.isChecked()) {
                    replace_ly.setVisibility(View.VISIBLE);
                    order_ly.setVisibility(View.GONE);
                    if (replaceBeanList.size() > 0) {
                        no_data_iv.setVisibility(View.GONE);
                        replacePartAdapter.setDatas(getContext(), replaceBeanList);//有数据设置数据
                        had_replace_rv.setAdapter(replacePartAdapter);
                    } else {
                        no_data_iv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Pump tab: shows the order panel and sets the shared empty image from the order list.
            case R.id.pump_tv:
                if (pump_tv.isChecked()) {
                    replace_ly.setVisibility(View.GONE);
                    order_ly.setVisibility(View.VISIBLE);
                    if (orderBeanList.size() > 0) {
                        no_data_iv.setVisibility(View.GONE);
                        orderPartAdapter.setDatas(getContext(), orderBeanList);
                        had_order_rv.setAdapter(orderPartAdapter);
                    } else {
                        no_data_iv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // The add buttons only post a message; the handler builds and shows the dialog.
            case R.id.add_replace_tv:
                message = new Message();
                message.what = AddReplace;
                handler.sendMessage(message);
                break;
            case R.id.add_order_tv:
                message = new Message();
                message.what = AddOrder;
                handler.sendMessage(message);
                break;
        }
    }

    /**
     * Opens a UsedDialog in mode 1 (part) or 2 (order). Each callback accepts a result only when
     * isAdd is true and the type matches its mode, then appends a bean and rebinds that list's
     * adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AddReplace:
                    UsedDialog replaceDialog = new UsedDialog(getContext());
                    replaceDialog.setAddUsed(new UsedDialog.AddUsed() {
                        @Override
                        public void addUsed(boolean isAdd, OrderEditInfo orderInfo) {
                            if (isAdd && orderInfo.getType() == 1) {
                                WorkCardInfo.ReplacePartBean bean = new WorkCardInfo.ReplacePartBean();
                                bean.setMaterialName(orderInfo.getName_et());
                                bean.setCheckPerson(orderInfo.getCheckPerson_et());
                                bean.setNum(orderInfo.getNum_et());
                                replaceBeanList.add(bean);
                                no_data_iv.setVisibility(View.GONE);
                                replacePartAdapter.setDatas(getContext(), replaceBeanList);
                                had_replace_rv.setAdapter(replacePartAdapter);
                            }
                        }
                    });
                    replaceDialog.setData(getContext(), "添加零件", 1);
                    replaceDialog.show();
                    // The size is set after show(), using the window of the dialog that is now
                    // shown.
                    setDialogSize(replaceDialog);
                    break;
                case AddOrder:
                    UsedDialog orderDialog = new UsedDialog(getContext());
                    orderDialog.setAddUsed(new UsedDialog.AddUsed() {
                        @Override
                        public void addUsed(boolean isAdd, OrderEditInfo orderInfo) {
                            if (isAdd && orderInfo.getType() == 2) {
                                WorkCardInfo.OrderPartBean bean = new WorkCardInfo.OrderPartBean();
                                bean.setOrderParts(orderInfo.getName_et());
                                bean.setCheckPerson(orderInfo.getCheckPerson_et());
                                bean.setNum(orderInfo.getNum_et());
                                orderBeanList.add(bean);
                                no_data_iv.setVisibility(View.GONE);
                                orderPartAdapter.setDatas(getContext(), orderBeanList);
                                had_order_rv.setAdapter(orderPartAdapter);
                            }
                        }
                    });
                    orderDialog.setData(getContext(), "添加订购", 2);
                    orderDialog.show();
                    setDialogSize(orderDialog);
                    break;
            }
        }
    };


    /**
     * Stores the card, selects the factory tab, adopts the card's two lists (or empty lists when
     * null), then fills the reason text and the result button.
     */
    @Override
    public void onSuccess(WorkCardInfo datas) {
        this.datas = datas;
        // Checking the button in code does not fire onClick, so the replacement list is displayed
        // by hand at the end of this method.
        factory_tv.setChecked(true);
        // Recorded so that next-step can block edits to a card that is already submitted.
        Table12 = datas.getTable12();
        if (datas.getOrderPart() != null) {
            orderBeanList = datas.getOrderPart();
        } else {
            orderBeanList = new ArrayList<>();
        }

        if (datas.getReplacePart() != null) {
            replaceBeanList = datas.getReplacePart();
        } else {
            replaceBeanList = new ArrayList<>();
        }


        if (!TextUtils.isEmpty(datas.getOtherReasons())) {
            OtherReasons.setText(datas.getOtherReasons() + "");
        }

        // Values 1 to 4 each check one button; any other value leaves all four unchecked, so the
        // user must choose one before next-step will post.
        int solutionResult = datas.getSolutionResult();
        switch (solutionResult) {
            case 1:
                SolutionResult_1.setChecked(true);
                break;
            case 2:
                SolutionResult_2.setChecked(true);
                break;
            case 3:
                SolutionResult_3.setChecked(true);
                break;
            case 4:
                SolutionResult_4.setChecked(true);
                break;
        }

        // Only the replacement list is drawn here, because the factory tab was just selected.
        if (replaceBeanList.size() > 0) {
            replaceBeanList = datas.getReplacePart();
            no_data_iv.setVisibility(View.GONE);
            replacePartAdapter.setDatas(getContext(), replaceBeanList);//有数据设置数据
            had_replace_rv.setAdapter(replacePartAdapter);
        } else {
            no_data_iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the form for the save endpoint with the stored token. A parameter is added only when
     * its JSON string is not empty.
     */
    private void editDeviceData(String replaceInfo, String orderInfo) {
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        String url = ConfigManager.getInstance().getFzServer() + "/device/PumpRepair2/postsave/";
        final Map<String, String> params = new HashMap<>();
        params.put("ID", ID);
        if (!TextUtils.isEmpty(replaceInfo)) {
            params.put("ReplacePart", replaceInfo);
        }
        if (!TextUtils.isEmpty(orderInfo)) {
            params.put("OrderPart", orderInfo);
        }

        // Separate checks, so if more than one button were checked the last one would win;
        // OtherReasons is sent only with result 4.
        if (SolutionResult_1.isChecked()) {
            params.put("SolutionResult", "1");
        }
        if (SolutionResult_2.isChecked()) {
            params.put("SolutionResult", "2");
        }
        if (SolutionResult_3.isChecked()) {
            params.put("SolutionResult", "3");
        }
        if (SolutionResult_4.isChecked()) {
            params.put("SolutionResult", "4");
            params.put("OtherReasons", OtherReasons.getText() + "");
        }

        // ret 1 shows success and reports state 3 to the listener, and ret 2009 shows the
        // card-finished message. Any other ret shows nothing, and a reply that isn't JSON only
        // prints a stack trace.
        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        ToastUtils.showToast("修改成功");
                        if (listener != null) {
                            listener.hasExpenseData(3);
                        }
                    } else if (ret == 2009) {
                        ToastUtils.showToast("工单已结束，不可修改。若未审批，请提交审批。");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        }, url, token, params);
    }

    /**
     * Throws at attach time if the activity doesn't implement ExpenseFragmentListener, so later
     * listener calls need only the null check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ExpenseFragmentListener) {
            listener = (ExpenseFragmentListener) context;
        } else {
            throw new IllegalArgumentException("活动必须继承List<PumpInfo> datas");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
    }

    /**
     * Sets the dialog's width to 80% of the display width, cut down to a whole number: a display
     * 1080 px wide gives 864, and one 1081 px wide gives 864 as well (864.8 cut down).
     */
    private void setDialogSize(Dialog dialog) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_expense_list;
    }

    /**
     * Callback to the hosting activity; the only call here passes 3, after a save that returns ret
     * 1.
     */
    public interface ExpenseFragmentListener {
        void hasExpenseData(int state);
    }
}
