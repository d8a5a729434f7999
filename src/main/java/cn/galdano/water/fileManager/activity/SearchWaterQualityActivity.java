/*
 * Lets the user search the water-quality file collection on the server, and keeps a local list of
 * past search terms. Stored terms for the water_quality module are read into searchContent, and
 * the horizontal history list shows them. Typing switches the right-hand button between cancel and
 * search. A search click goes through the handler to getSearch. A reply with ret 1 fills the
 * result list and records the term with saveDb. Tapping a result opens DetailFileUploadActivity
 * with that item's ids.
 */
package cn.galdano.water.fileManager.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dbflow.Search;
import cn.galdano.water.dbflow.Search_Table;
import cn.galdano.water.fileManager.adapter.SearchHostoryAdapter;
import cn.galdano.water.fileManager.adapter.SerarchAdapter;
import cn.galdano.water.fileManager.entity.SearchInfo;
import cn.galdano.water.fileManager.entity.SelectCollectInfo;
import cn.galdano.water.fz.dialog.ClearHostoryDialog;
import cn.galdano.water.fz.mvp.base.BaseSimapleActivity;
import cn.galdano.water.okhttp.HttpCallbackOnUiThread;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchWaterQualityActivity extends BaseSimapleActivity {
    @BindView(R.id.hostory_rv)
    RecyclerView hostory_rv;
    @BindView(R.id.clear_hostory_tv)
    TextView clear_hostory_tv;
    @BindView(R.id.hostory_ll)
    LinearLayout hostory_ll;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_search)
    EditText mSearch;
    @BindView(R.id.tv_clear)
    ImageView tv_clear;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.search_water_wuality_rv)
    RecyclerView search_water_wuality_rv;
    private String TAG = "SearchWaterQualityActivity";
    /**
     * History terms loaded by initDb; the same list object is handed to the history adapter and to
     * the clear-history dialog.
     */
    private List<String> searchContent = new ArrayList<>();
    private SearchHostoryAdapter searchHostoryAdapter;
    private SerarchAdapter adapter;
    /**
     * Message code that the handler checks before it runs a search.
     */
    private final int Search = 1111;

    @Override
    protected int setLayoutResource() {
        return R.layout.activity_water_quality_search;
    }

    @Override
    protected void initData() {
        initDb();
    }

    @Override
    protected void initNet() {

    }

    private void initDb() {
        // Cleared first so that a repeated call reloads the list instead of appending duplicates.
        searchContent.clear();
        // Only rows whose module is water_quality belong to this screen; other modules' rows in
        // the same table are ignored.
        List<Search> searches = SQLite.select().from(Search.class).where(Search_Table.module.is("water_quality")).queryList();
        for (Search search : searches) {
            String message = search.getMessage();
            searchContent.add(message);
        }
    }


    @Override
    protected void initTitle() {
        title.setText("文件搜索");
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        initAdapter();
        // The history row is made visible only when terms were loaded; with none it keeps the
        // visibility set in the layout.
        if (searchContent.size() > 0) {
            hostory_ll.setVisibility(View.VISIBLE);
        }
        tv_clear.setOnClickListener(this);
        search_tv.setOnClickListener(this);
        clear_hostory_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        // An empty field starts in cancel mode, and onClick reads this label to choose between
        // closing the screen and searching.
        search_tv.setText("取消");
        search_tv.setTextColor(getResources().getColor(R.color.black));
        //注意：需为查询框设置一个TextChange监听的对象
        mSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.debug(TAG, "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.debug(TAG, "afterTextChanged");
                // Any non-empty text switches the button to search and shows the clear icon, while
                // zero length restores cancel mode, so the label always follows the field's
                // content.
                if (editable.length() > 0) {
                    search_tv.setText("搜索");
                    search_tv.setTextColor(getResources().getColor(R.color.deepskyblue));
                    tv_clear.setVisibility(View.VISIBLE);
                } else {
                    search_tv.setText("取消");
                    search_tv.setTextColor(getResources().getColor(R.color.black));
                    tv_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
                LogUtils.debug(TAG, "beforeTextChanged");
            }
        });
    }

    /**
     * Last reply with ret 1; the result click listener indexes into its item list by row position,
     * so it has to match what the adapter shows.
     */
    private SearchInfo datas;

    /**
     * Sends content as the inputs query parameter to the collection list endpoint with the stored
     * token, and handles the reply through a callback that runs on the UI thread.
     */
    private void getSearch(final String content) {
        String token = ConfigManager.getInstance().getFzSpUtils()
                .getStringFromSP("token");
        String url = ConfigManager.getInstance().getFzServer()
                + "/device/user_collection/list";
        Map<String, String> map = new HashMap<>();
        map.put("inputs", content);
        OkHttp.instance().get(new HttpCallbackOnUiThread() {
            @Override
            public void failure(String error) {
                ToastUtils.showToast(error);
            }

            @Override
            public void success(String json) {
                LogUtils.debug("XJL", "getCollect：" + json);
                Gson gson = new Gson();
                // A reply whose ret is not 1 is dropped: the earlier results and datas stay in
                // place and no history is saved.
                SearchInfo result = gson.fromJson(json, new TypeToken<SearchInfo>() {
                }.getType());

                if (result.getRet() == 1) {
                    datas = result;
                    // The adapter gets the new item list and is set on the view again so that it
                    // redraws with those items.
                    adapter.setDatas(SearchWaterQualityActivity.this, datas.getData().getData());
                    search_water_wuality_rv.setAdapter(adapter);
                    // History is written only after a successful search. saveDb stores the term
                    // that was sent with this request.
                    saveDb(content);
                }
            }
        }, url, token, map);
    }

    private void initAdapter() {
        adapter = new SerarchAdapter();
        search_water_wuality_rv.setLayoutManager(new LinearLayoutManager(this));
        search_water_wuality_rv.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        search_water_wuality_rv.setAdapter(adapter);
        adapter.setOnClickListener(new SerarchAdapter.OnClickListener() {
            @Override
            public void onClickListener(int pos) {
                Intent intent = new Intent(SearchWaterQualityActivity.this, DetailFileUploadActivity.class);
                SelectCollectInfo info = new SelectCollectInfo();
                // Each numeric id is turned into a string by concatenating it with an empty string
                // before it goes into the collect_info extra.
                info.setBelongID(datas.getData().getData().get(pos).getBelongID() + "");
                info.setName(datas.getData().getData().get(pos).getName());
                info.setRiverID(datas.getData().getData().get(pos).getRiverID() + "");
                info.setTypeID(datas.getData().getData().get(pos).getTypeID() + "");
                intent.putExtra("collect_info", info);
                startActivity(intent);

            }
        });
        searchHostoryAdapter = new SearchHostoryAdapter();
        searchHostoryAdapter.setOnClickListener(new SearchHostoryAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                ToastUtils.showToast("" + position);

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // History terms are laid out in one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hostory_rv.setLayoutManager(linearLayoutManager);
        searchHostoryAdapter.setData(this, searchContent);
        LogUtils.info("XJL", "searchContent:" + searchContent.size());
        hostory_rv.setAdapter(searchHostoryAdapter);
    }

    /**
     * Created while the activity is built, so it runs messages sent from onClick on that same
     * thread during a later loop pass.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Search) {
                // The field is read again when the message runs; if it is empty at that point, a
                // prompt asking for a keyword is shown and no request goes out.
                if (TextUtils.isEmpty(mSearch.getText().toString())) {
                    ToastUtils.showToast("请输入关键字");
                    return;
                }
                getSearch(mSearch.getText().toString());
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                // The cancel label means the field is empty, so the click closes the screen;
                // otherwise the search is queued through the handler.
                if (search_tv.getText().equals("取消")) {

                    SearchWaterQualityActivity.this.finish();
                } else {
                    handler.sendEmptyMessage(Search);


                }
                break;
            case R.id.tv_clear:
                // Setting empty text fires afterTextChanged, which hides this icon and puts the
                // button back into cancel mode.
                mSearch.setText("");
                break;
            case R.id.clear_hostory_tv://清空历史记录


                ClearHostoryDialog clearHostoryDialog = new ClearHostoryDialog(this);

                // The dialog is shown before its data and size are set; it receives the history
                // list and the row that holds it.
                clearHostoryDialog.show();
                clearHostoryDialog.setData(this, searchContent, hostory_ll);
                setDialogSize(clearHostoryDialog);
                break;
            case R.id.back:
                this.finish();
                break;
        }
    }

    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,

    };

    /**
     * Stores a term once per module: if a water_quality row with the same message already exists,
     * nothing is written. For example, searching pump twice leaves one row. searchContent is not
     * updated here, so a new term shows in the history row only after initDb runs again.
     */
    private void saveDb(String inputContent) {//存到数据库
        // An empty term stores nothing.
        if (TextUtils.isEmpty(inputContent)) {
            return;
        }
        Search search = SQLite.select().from(Search.class).where(Search_Table.module.is("water_quality")).and(Search_Table.message.is(inputContent)).querySingle();
        if (search == null) {
            search = new Search();
            search.setMessage(inputContent);
            search.setModule("water_quality");
            search.save();
        }
    }


}
