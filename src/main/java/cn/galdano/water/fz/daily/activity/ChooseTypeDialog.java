/*
 * Shows a dialog that lists affair types fetched from the server in a three-column grid and
 * returns the ones the user marked. setData must supply the host activity and a type before the
 * view is set up, since initView uses the activity and getTips passes the type to the adapter.
 * getTips downloads the list, stores it in infos and only then attaches the adapter. On submit,
 * the items whose isChoose flag is set are collected into cheeckIdList and handed to the
 * ChoseTypeListener before the dialog closes.
 */
package cn.galdano.water.fz.daily.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.fz.daily.adapter.ChooseTypeAdapter;
import cn.galdano.water.fz.daily.entity.DailyAffairInfo;
import cn.galdano.water.fz.dialog.BaseDialog;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.StatusBarUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseTypeDialog extends BaseDialog{

    RecyclerView choose_patroler_rv;
    TextView submit_tv;
    TextView cancel_tv;
    TextView title;
    /**
     * Display mode forwarded to the adapter; MoreDialog passes 1.
     */
    private int type;

    /**
     * Parsed server response; it stays null until getTips succeeds, which the submit loop checks
     * for.
     */
    private DailyAffairInfo infos = null;
    private ChoseTypeListener choseTypeListener;
    /**
     * Reused between submits and cleared each time, so it holds only the current selection.
     */
    private List<DailyAffairInfo.DataBeanX.DataBean> cheeckIdList = new ArrayList<>();
    private Activity activity;
    private Context context;

    private ChooseTypeAdapter adapter = new ChooseTypeAdapter();

    private ChooseTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ChooseTypeDialog(Context context) {
        // The public constructor always uses the loadingDialogStyle theme; the themed constructor
        // is private.
        this(context, R.style.loadingDialogStyle);
    }

    public void setData(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_choose_patroler_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(activity, null);
        title.setText("请选择事务类型");
        cancel_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        adapter.setOnClickListener(new ChooseTypeAdapter.OnClickListener() {
            @Override
            public void clickListener(int position, TextView v, int type) {
                // The type here is the adapter's click argument, which hides the field of the same
                // name. Only type 2 clicks restyle the cell: its background and text colour are
                // picked from the item's current isChoose flag, one drawable and colour per state.
                // Other types, such as the 1 that MoreDialog uses, change nothing here.
                if (type == 2) {
                    v.setBackground(infos.getData().getData().get(position).isChoose() ? context.getResources().getDrawable(R.drawable.shape_rect_line) : context.getResources().getDrawable(R.drawable.shape_rect_solid));
                    v.setTextColor(infos.getData().getData().get(position).isChoose() ? context.getResources().getColor(R.color.color55) : context.getResources().getColor(R.color.color56));

                }
            }
        });
        // Three items per row; the adapter itself is set only once data arrives in getTips.
        choose_patroler_rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        getTips();
    }

    @Override
    protected void doNet() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_tv:
                if (choseTypeListener != null) {
                    cheeckIdList.clear();
                    // Cleared first so a second submit doesn't keep earlier picks. The infos null
                    // check means that submitting before the list has loaded hands the listener an
                    // empty list.
                    for (int i = 0; infos != null && i < infos.getData().getData().size(); i++) {
                        if (infos.getData().getData().get(i).isChoose()) {
                            cheeckIdList.add(infos.getData().getData().get(i));
                        }
                    }
                    choseTypeListener.choseListener(cheeckIdList);
                }
                // The dialog closes on submit whether or not a listener was registered.
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ChoseTypeListener {
        void choseListener(List<DailyAffairInfo.DataBeanX.DataBean> categoryIds);
    }


    public void SetChoseTypeListener(ChoseTypeListener choseTypeListener) {
        this.choseTypeListener = choseTypeListener;
    }

    private void getTips() {
        // GET to the fz server's label table list, passing the token saved under the plain "token"
        // key.
        String url = ConfigManager.getInstance().getFzServer() + "/device/label/table/list";
        String token = ConfigManager.getInstance().getFzSpUtils().getStringFromSP("token");
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void success(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int ret = json.getInt("ret");
                    // Only ret 1 fills the list; any other ret, or a body that isn't JSON, leaves
                    // infos and the grid as they were. The whole body is then parsed a second
                    // time, with Gson, into DailyAffairInfo.
                    if (ret == 1) {
                        Gson gson = new Gson();
                        infos = gson.fromJson(result, new TypeToken<DailyAffairInfo>() {
                        }.getType());
                        // The adapter gets infos' own list, the same one submit reads isChoose
                        // from.
                        adapter.setDatas(context,infos.getData().getData(),type);
                        choose_patroler_rv.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String msg) {

            }
        }, url, token);
    }

}
