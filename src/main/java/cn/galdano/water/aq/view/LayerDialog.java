package cn.galdano.water.aq.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.view.SpinnerPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LayerDialog extends BaseDialog {
    ImageView back, menu;
    TextView title;

    TextView id_dlf, beferName_dlf, name_dlf, serachFlag_dlf, unique_dlf, facilityName_dlf, startingElevation_dlf, endElevation_dlf, flow_dlf,
            pipeDiameter_dlf, groundStartingElevation_dlf, groundEndElevation_dlf, startingID_dlf, endID_dlf, edit_dlf;
    ViewStub
            viewstub_name_dlf, viewstub_serachFlag_dlf, viewstub_unique_dlf, viewstub_facilityName_dlf, viewstub_startingElevation_dlf, viewstub_endElevation_dlf, viewstub_flow_dlf,
            viewstub_pipeDiameter_dlf, viewstub_groundStartingElevation_dlf, viewstub_groundEndElevation_dlf, viewstub_startingID_dlf, viewstub_endID_dlf, viewstub_edit_dlf;

    private SpinnerPopWindow<String> mSpinnerPopWindow;
    private List<String> fieldList;
    private TextView clickTV;

    private EditText viewstub_name_et, viewstub_serachFlag_et;
    private TextView tv_facilityName, tv_viewstub_startingElevation, tv_viewstub_endElevation, tv_viewstub_flow,
            tv_viewstub_pipeDiameter, tv_viewstub_groundStartingElevation, tv_viewstub_groundEndElevation,
            tv_viewstub_startingID, tv_viewstub_endID, tv_viewstub_unique, compent_vs, cancel_vs;

    private String token;
    private String config = "";
    private String url = "";
    private String layerJson = "";
    private int position = 0;
    private String thisStr = "", thisNewString = "";
    private String ssJson = "";
    private String editJson = "";
    private static final String TAG = "LayerDialog";
    private String thisJson = "";
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    private static final int CLICK = -3333;

    public LayerDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        back.setVisibility(View.GONE);
        edit_dlf.setOnClickListener(this);
        token = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("token");
        url = ConfigManager.getInstance().getAqServer() + "/auth/company/config/postsave/";
    }

    @Override
    protected void doNet() {

    }

    public void getPotion(int potion, String type) {
        position = potion;
        title.setText(type + "配置");
        login();
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_layer_fig;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_dlf:
                if (mSpinnerPopWindow == null) {
                    ToastUtils.showToast("没有图层配置数据");
                    break;
                }
                Message message_edit = new Message();
                message_edit.what = 6666;
                handler.sendMessage(message_edit);
                break;
            case R.id.compent_vs2:
                if (!(TextUtils.isEmpty(layerJson))) {
                    if (!(fieldList.get(0).equals("无数据"))) {
                        String nextKey = position < 34 ? String.valueOf(position + 1) : "lng";
                        String strBer = "\"" + position + "\":" + layerJson + ",\"" + nextKey + "\"";
                        StringBuffer ber = new StringBuffer();
                        String diameter = patternRex(layerJson, "diameter", "end_ele_h");
                        String strDiameter = diameter.isEmpty() ? layerJson : layerJson.replace("\"diameter\":" + diameter, "\"diameter\":\"" + tv_viewstub_pipeDiameter.getText() + "\"");
                        String endEleH = patternRex(strDiameter, "end_ele_h", "end_groundele");
                        String strEndEleH = endEleH.isEmpty() ? strDiameter : strDiameter.replace("\"end_ele_h\":" + endEleH, "\"end_ele_h\":\"" + tv_viewstub_endElevation.getText() + "\"");
                        String endgroundele = patternRex(strEndEleH, "end_groundele", "end_id");
                        String strEndGroundEle = endgroundele.isEmpty() ? strEndEleH : strEndEleH.replace("\"end_groundele\":" + endgroundele, "\"end_groundele\":\"" + tv_viewstub_groundEndElevation.getText() + "\"");
                        String endId = patternRex(strEndGroundEle, "end_id", "fields");
                        String strEndId = endId.isEmpty() ? strEndGroundEle : strEndGroundEle.replace("\"end_id\":" + endId, "\"end_id\":\"" + tv_viewstub_endID.getText() + "\"");
                        String flowDire = patternRex(strEndId, "flow_direction", "name");
                        String strFlowDir = flowDire.isEmpty() ? strEndId : strEndId.replace("\"flow_direction\":" + flowDire, "\"flow_direction\":\"" + tv_viewstub_flow.getText() + "\"");
                        String starEleH = patternRex(strFlowDir, "star_ele_h", "star_groundele");
                        String strStarEleH = starEleH.isEmpty() ? strFlowDir : strFlowDir.replace("\"star_ele_h\":" + starEleH, "\"star_ele_h\":\"" + tv_viewstub_startingElevation.getText() + "\"");
                        String starGroundele = patternRex(strStarEleH, "star_groundele", "star_id");
                        String strStarGroudEle = starGroundele.isEmpty() ? strStarEleH : strStarEleH.replace("\"star_groundele\":" + starGroundele, "\"star_groundele\":\"" + tv_viewstub_groundStartingElevation.getText() + "\"");
                        String oId = patternRex(strStarGroudEle, "oId", "oldName");
                        String strOi = oId.isEmpty() ? strStarGroudEle : strStarGroudEle.replace("\"oId\":" + oId, "\"oId\":\"" + tv_viewstub_unique.getText() + "\"");

                        LogUtils.debug("LayerDialog", "   oId:" + oId);
                        // name and star_id are set on the parsed layer: a field's own "name" comes
                        // before the layer's in the text, and no key follows star_id.
                        try {
                            strOi = new JSONObject(strOi).put("name", "" + viewstub_name_et.getText()).put("star_id", "" + tv_viewstub_startingID.getText()).toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String strEnd = "";
                        LogUtils.debug(TAG, "   strOi:" + strOi);
                        strEnd = "\"" + position + "\":" + strOi + ",\"" + nextKey + "\"";
                        thisStr = strBer;
                        thisNewString = strEnd;
                        editJson = config.replace(strBer, strEnd);
                        thisJson = editJson.replace("\\", "\\\\").replaceAll("\"", "\\\\\"");
                        ssJson = ber.append("{\"config\":\"").append(thisJson).append("\"}").toString();
                        editBaseData(ssJson);

                    } else {
                        ToastUtils.showToast("没有图层配置数据");
                    }
                } else {
                    ToastUtils.showToast("没有图层配置数据");
                }
                dismiss();
                break;
            case R.id.cancel_vs2:
                dismiss();
                break;
        }
    }

    private void initFieldData(int x, int y) {
        fieldList = new ArrayList<String>();
        layerJson = patternRex(config, x, y);
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(layerJson);
            Iterator it = jsonObject.keys();
            String field = "";
            while (it.hasNext()) {
                String key = "" + it.next();
                if (key.equals("fields")) {
                    field = jsonObject.getString("fields");
                }
            }
            if (!TextUtils.isEmpty(field)) {
                JSONObject j = new JSONObject(field);
                Iterator i = j.keys();
                String key_ber = "";
                while (i.hasNext()) {
                    key_ber = "" + i.next();
                    fieldList.add(key_ber);
                }
            }
            id_dlf.setText("" + x);
            beferName_dlf.setText(jsonObject.getString("oldName"));
            name_dlf.setText(jsonObject.getString("name"));
            serachFlag_dlf.setText("");
            endElevation_dlf.setText(jsonObject.getString("end_ele_h"));
            groundEndElevation_dlf.setText(jsonObject.getString("end_groundele"));
            endID_dlf.setText(jsonObject.getString("end_id"));
            startingID_dlf.setText(jsonObject.getString("star_id"));
            startingElevation_dlf.setText(jsonObject.getString("star_ele_h"));
            groundStartingElevation_dlf.setText(jsonObject.getString("star_groundele"));
            flow_dlf.setText(jsonObject.getString("flow_direction"));
            unique_dlf.setText(jsonObject.getString("oId"));
            pipeDiameter_dlf.setText(jsonObject.getString("diameter"));
            facilityName_dlf.setText("");


        } catch (JSONException e) {
            LogUtils.debug(TAG, "   e:" + e.getMessage());
            e.printStackTrace();
            layerJson = "";
            ToastUtils.showToast("没有图层配置数据");
        }

    }

    private String patternRex(String one, int x, int y) {
        String patString = "";
        String regx = "";
        if (x < 34) {
            regx = "(?<=(\"" + x + "\":)).*?(?=,\"" + y + "\":)";
        } else if (x == 34) {
            regx = "(?<=(\"" + x + "\":)).*?(?=,\"lng\":)";
        } else {
            regx = "";
        }
        LogUtils.debug(TAG, "   regx:" + regx);
        Pattern pa = Pattern.compile(regx);
        Matcher matcher = pa.matcher(one);
        if (matcher.find()) {
            patString = matcher.group(0);
            return patString;
        } else {
            return "";
        }
    }

    private String patternRex(String one, String x, String y) {
        String patString = "";
        String regx = "(?<=(\"" + x + "\":)).*?(?=,\"" + y + "\":)";
        Pattern pa = Pattern.compile(regx);
        Matcher matcher = pa.matcher(one);
        if (matcher.find()) {
            patString = matcher.group(0);
            return patString;
        } else {
            return "";
        }
    }

    private void login() {
        Map<String, String> params = new HashMap<>();
        String username = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("username");
        String password = ConfigManager.getInstance().getAqSpUtils().getStringFromSP("password");
        params.put("username", username);
        params.put("password", password);
        String url = ConfigManager.getInstance().getAqServer() + "/auth/login/";
        OkHttp.instance().post(new HttpCallbackOnUiThread() {

            @Override
            public void success(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        String data = object.getString("data");
                        JSONObject
                                json = new JSONObject(data);
                        config = json.getString("config");

                        handler.sendEmptyMessage(SUCCESS);
                    } else {
                        handler.sendMessage(MessageUtils.create("获取配置失败", FAIL));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = MessageUtils.create("JSONException", FAIL);
                    handler.sendMessage(message);
                }
            }

            @Override
            public void failure(String msg) {

                Message message = MessageUtils.create(msg, FAIL);
                handler.sendMessage(message);
            }
        }, url, token, params);
    }

    private void editBaseData(String json) {
        OkHttp.instance().postJson(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                int ret;
                try {
                    JSONObject json = new JSONObject(response);
                    ret = json.getInt("ret");
                    if (ret == 1) {
                        handler.sendEmptyMessage(CLICK);
                    } else {
                        handler.sendEmptyMessage(FAIL);
                    }
                    LogUtils.debug(TAG, "   Editret:" + ret);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAIL);
                }

            }

            @Override
            public void failure(String msg) {
                handler.sendEmptyMessage(FAIL);
                LogUtils.debug(TAG, "   msg:" + msg);
            }
        }, url, token, json);
    }

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinnerPopWindow.dismiss();
            clickTV.setText(fieldList.get(position));
            clickTV = null;
        }
    };
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    initFieldData(position, position + 1);
                    mSpinnerPopWindow = new SpinnerPopWindow<String>(getContext(), fieldList, itemClickListener);
                    mSpinnerPopWindow.setOnDismissListener(dismissListener);
                    if (fieldList.size() == 0) {
                        fieldList.add("无数据");
                    }
                    break;
                case FAIL:
                    Object ob = msg.obj;
                    if (ob == null) {
                        ToastUtils.showToast("修改失败");
                    } else {
                        if (ob instanceof String) {
                            ToastUtils.showToast((String) ob);
                        }
                    }
                    break;
                case CLICK:
                    ToastUtils.showToast("修改成功");
                    break;
                case 6666:
                    try {
                        name_dlf.setVisibility(View.GONE);
                        serachFlag_dlf.setVisibility(View.GONE);
                        unique_dlf.setVisibility(View.GONE);
                        facilityName_dlf.setVisibility(View.GONE);
                        startingElevation_dlf.setVisibility(View.GONE);
                        endElevation_dlf.setVisibility(View.GONE);
                        flow_dlf.setVisibility(View.GONE);
                        pipeDiameter_dlf.setVisibility(View.GONE);
                        groundStartingElevation_dlf.setVisibility(View.GONE);
                        groundEndElevation_dlf.setVisibility(View.GONE);
                        startingID_dlf.setVisibility(View.GONE);
                        endID_dlf.setVisibility(View.GONE);
                        edit_dlf.setVisibility(View.GONE);

                        View viewName = viewstub_name_dlf.inflate();
                        viewstub_name_et = viewName.findViewById(R.id.vs_filed_et);
                        viewstub_name_et.setText("" + name_dlf.getText());
                        View viewsp = viewstub_serachFlag_dlf.inflate();
                        viewstub_serachFlag_et = viewsp.findViewById(R.id.vs_filed_et);
                        viewstub_serachFlag_et.setText("" + serachFlag_dlf.getText());
                        View facilityVs = viewstub_facilityName_dlf.inflate();
                        tv_facilityName = facilityVs.findViewById(R.id.tv_stub);
                        tv_facilityName.setText(facilityName_dlf.getText());
                        tv_facilityName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickTV = tv_facilityName;
                                mSpinnerPopWindow.setWidth(tv_facilityName.getWidth());
                                mSpinnerPopWindow.showAsDropDown(tv_facilityName);
                            }
                        });

                        View viewStartElevation = viewstub_startingElevation_dlf.inflate();
                        tv_viewstub_startingElevation = viewStartElevation.findViewById(R.id.tv_stub);
                        tv_viewstub_startingElevation.setText(startingElevation_dlf.getText());
                        tv_viewstub_startingElevation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickTV = tv_viewstub_startingElevation;
                                mSpinnerPopWindow.setWidth(tv_viewstub_startingElevation.getWidth());
                                mSpinnerPopWindow.showAsDropDown(tv_viewstub_startingElevation);
                            }
                        });
                        View viewEndElevation = viewstub_endElevation_dlf.inflate();
                        tv_viewstub_endElevation = viewEndElevation.findViewById(R.id.tv_stub);
                        tv_viewstub_endElevation.setText(endElevation_dlf.getText());
                        tv_viewstub_endElevation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickTV = tv_viewstub_endElevation;
                                mSpinnerPopWindow.setWidth(tv_viewstub_endElevation.getWidth());
                                mSpinnerPopWindow.showAsDropDown(tv_viewstub_endElevation);
                            }
                        });
                        View viewFlow = viewstub_flow_dlf.inflate();
                        tv_viewstub_flow = viewFlow.findViewById(R.id.tv_stub);
                        tv_viewstub_flow.setText(flow_dlf.getText());
                        tv_viewstub_flow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickTV = tv_viewstub_flow;
                                mSpinnerPopWindow.setWidth(tv_viewstub_flow.getWidth());
                                mSpinnerPopWindow.showAsDropDown(tv_viewstub_flow);
                            }
                        });
                        View viewPipeD = viewstub_pipeDiameter_dlf.inflate();
                        tv_viewstub_pipeDiameter = viewPipeD.findViewById(R.id.tv_stub);
                        tv_viewstub_pipeDiameter.setText(pipeDiameter_dlf.getText());
                        tv_viewstub_pipeDiameter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickTV = tv_viewstub_pipeDiameter;
                                mSpinnerPopWindow.setWidth(tv_viewstub_pipeDiameter.getWidth());
                                mSpinnerPopWindow.showAsDropDown(tv_viewstub_pipeDiameter);
                            }
                        });
                        View viewSGE = viewstub_groundStartingElevation_dlf.inflate();
                        tv_viewstub_groundStartingElevation = viewSGE.findViewById(R.id.tv_stub);
                        tv_viewstub_groundStartingElevation.setText(groundStartingElevation_dlf.getText());
                        tv_viewstub_groundStartingElevation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickTV = tv_viewstub_groundStartingElevation;
                                mSpinnerPopWindow.setWidth(tv_viewstub_groundStartingElevation.getWidth());
                                mSpinnerPopWindow.showAsDropDown(tv_viewstub_groundStartingElevation);
                            }
                        });
                        View viewEGE = viewstub_groundEndElevation_dlf.inflate();
                        tv_viewstub_groundEndElevation = viewEGE.findViewById(R.id.tv_stub);
                        tv_viewstub_groundEndElevation.setText(groundEndElevation_dlf.getText());
                        tv_viewstub_groundEndElevation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickTV = tv_viewstub_groundEndElevation;
                                mSpinnerPopWindow.setWidth(tv_viewstub_groundEndElevation.getWidth());
                                mSpinnerPopWindow.showAsDropDown(tv_viewstub_groundEndElevation);
                            }
                        });
                        View viewstart = viewstub_startingID_dlf.inflate();
                        tv_viewstub_startingID = viewstart.findViewById(R.id.tv_stub);
                        tv_viewstub_startingID.setText(startingID_dlf.getText());
                        tv_viewstub_startingID.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickTV = tv_viewstub_startingID;
                                mSpinnerPopWindow.setWidth(tv_viewstub_startingID.getWidth());
                                mSpinnerPopWindow.showAsDropDown(tv_viewstub_startingID);
                            }
                        });
                        View endid = viewstub_endID_dlf.inflate();
                        tv_viewstub_endID = endid.findViewById(R.id.tv_stub);
                        tv_viewstub_endID.setText(endID_dlf.getText());
                        tv_viewstub_endID.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickTV = tv_viewstub_endID;
                                mSpinnerPopWindow.setWidth(tv_viewstub_endID.getWidth());
                                mSpinnerPopWindow.showAsDropDown(tv_viewstub_endID);
                            }
                        });
                        View unique = viewstub_unique_dlf.inflate();
                        tv_viewstub_unique = unique.findViewById(R.id.tv_stub);
                        tv_viewstub_unique.setText(unique_dlf.getText());
                        tv_viewstub_unique.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickTV = tv_viewstub_unique;
                                mSpinnerPopWindow.setWidth(tv_viewstub_unique.getWidth());
                                mSpinnerPopWindow.showAsDropDown(tv_viewstub_unique);
                            }
                        });
                        View ok = viewstub_edit_dlf.inflate();
                        compent_vs = ok.findViewById(R.id.compent_vs2);
                        cancel_vs = ok.findViewById(R.id.cancel_vs2);
                        compent_vs.setOnClickListener(LayerDialog.this);
                        cancel_vs.setOnClickListener(LayerDialog.this);

                    } catch (Exception e) {
                        viewstub_name_dlf.setVisibility(View.VISIBLE);
                        viewstub_serachFlag_dlf.setVisibility(View.VISIBLE);
                        viewstub_facilityName_dlf.setVisibility(View.VISIBLE);
                        viewstub_unique_dlf.setVisibility(View.VISIBLE);
                        viewstub_startingElevation_dlf.setVisibility(View.VISIBLE);
                        viewstub_endElevation_dlf.setVisibility(View.VISIBLE);
                        viewstub_flow_dlf.setVisibility(View.VISIBLE);
                        viewstub_pipeDiameter_dlf.setVisibility(View.VISIBLE);
                        viewstub_groundStartingElevation_dlf.setVisibility(View.VISIBLE);
                        viewstub_groundEndElevation_dlf.setVisibility(View.VISIBLE);
                        viewstub_startingID_dlf.setVisibility(View.VISIBLE);
                        viewstub_endID_dlf.setVisibility(View.VISIBLE);
                        viewstub_edit_dlf.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
