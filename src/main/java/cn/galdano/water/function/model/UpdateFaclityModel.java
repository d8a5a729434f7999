/*
 * Posts the fields of one facility entry in a patrol work order and reads a work order by id.
 * updateFaclity turns an UploadFaclityInfo into string form fields (work_id, id, status, exception
 * text, start and end time) and posts them. getPatrolCard fetches the order and maps its data
 * member onto DetailPatrolWorkInfo. Both report only through the supplied Callback, calling
 * onComplete first and onSuccess only when ret equals 1.
 */
package cn.galdano.water.function.model;

import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.function.contract.UpdateFaclityContract;
import cn.galdano.water.function.entity.DetailPatrolWorkInfo;
import cn.galdano.water.function.entity.UploadFaclityInfo;
import cn.galdano.water.fz.mvp.base.Callback;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateFaclityModel implements UpdateFaclityContract.Model {
    @Override
    public void updateFaclity(UploadFaclityInfo item, Callback<String> callback) {
        String url=  ConfigManager.getInstance().getFzServer()+"/device/patrol/work/update/";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String,String> map=new HashMap<>();
        // Each value is built with ""+, so numbers become their decimal text, and if a getter
        // returns a null object the text "null" is sent.
        map.put("work_id",""+item.getWork_id());
        map.put("id",""+item.getId());
        // The boolean status is sent as "1" for true and "0" for false, not as the words true or
        // false.
        if (item.isPatrol_status()){
            map.put("patrol_status","1");
        }else {
            map.put("patrol_status","0");
        }

        // The key is spelled excepytion exactly as sent; renaming it here would change the field
        // name the server receives.
        map.put("excepytion",""+item.getExcepytion());
        map.put("start_time",""+item.getStart_time());
        map.put("end_time",""+item.getEnd_time());

        OkHttp.instance().post(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
               callback.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    Integer ret = object.getInt("ret");

                    if (ret == 1) {

                        callback.onSuccess(""+ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String response) {
                callback.onComplete();
                ToastUtils.showToast(response);
            }
        },url,token,map);

    }

    @Override
    public void getPatrolCard(String id, Callback<DetailPatrolWorkInfo> callback) {
        // Same endpoint, parameter and parsing as DetailPatrolModel.getPatrolCard; only the
        // failure path differs, using ToastUtils instead of the labelled ToastLogUtils.
        String url= ConfigManager.getInstance().getFzServer()+"/device/patrol/work/first";
        String token=ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String response) {
                callback.onComplete();
                try {
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("ret");
                    if (ret == 1) {
                        String data = object.getString("data");
                      // Only the data member of the reply is parsed, and a missing data member
                      // throws JSONException into the catch, skipping onSuccess.
                      DetailPatrolWorkInfo detailPatrolWorkInfo=  new Gson().fromJson(data, new TypeToken<DetailPatrolWorkInfo>(){}.getType());
                      callback.onSuccess(detailPatrolWorkInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String response) {
                callback.onComplete();
                ToastUtils.showToast(response);
            }

        },url,token,map);
    }
}
