/*
 * Shows one swipeable page per layer name, with a scrolling tab bar of radio buttons kept in step
 * with the pager, and lets the user edit how each layer's fields are named, searched and edited. A
 * login request fetches the company config as one JSON string into config. For the page shown,
 * regexes cut that layer's JSON out of the text and its "fields" object is parsed into fieldList,
 * which feeds the one LayerFieldAdapter. Saving a row splices the edited field JSON back into the
 * config text by string replacement and posts it. Network results reach the views only through
 * handler messages, and fields load only once config is non-empty.
 */
package cn.galdano.water.systemsetting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseFragmentActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.okhttp.HttpCallback;
import cn.galdano.water.okhttp.OkHttp;
import cn.galdano.water.query.QueryFragment;
import cn.galdano.water.systemsetting.entity.FieldEntity;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.MessageUtils;
import cn.galdano.water.util.ToastUtils;
import cn.galdano.water.view.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LaerConfigurationActivity extends BaseFragmentActivity implements View.OnClickListener {

    public static final String TAG="LaerConfigurationActivity";
    /**
     * One adapter instance is set on every page's RecyclerView, so each setData call changes what
     * all pages show.
     */
    private LayerFieldAdapter adapter;
    private RadioGroup rg_radio_vs;
    private RadioGroup rg_query_vs;
    /**
     * These radio and text fields hold the editors of the row inflated most recently; the save
     * click looks them up again from its own row before reading them.
     */
    private RadioButton no_radio_isquery;


    private RadioButton yes_radio_isquery;


    private RadioButton no_radio_isedit;


    private RadioButton yes_radio_isedit;

    private TextView compent_vs;
    private TextView cancel_vs;

    private EditText vs_filed_et ;

    private ImageView blank_img;

    private RecyclerView layer_field_rv;
    private HorizontalScrollView scrollView;

    /**
     * Left edge of the selected tab, used to scroll the tab bar so that tab stays in view.
     */
    private float mCurrentCheckedRadioLeft;

    /**
     * One QueryFragment per layer; MyAdapter uses only the size of this list, as its page count.
     */
    List<Fragment> list = new ArrayList<>();
    private RadioGroup myRadioGroup;

    private MyAdapter myAdapter;
    private CustomViewPager viewPager;
    /**
     * A name's position in this list is the page position, and the same number is used as the
     * layer's key ("0", "1", …) in the config text.
     */
    private List<String> layerList = new ArrayList<>();
    private String url = "";
    private String token = "";
    /**
     * Raw config text from the last successful login. All extraction and splicing works on this
     * text, so a key must follow its comma directly and the layer text must sit on one line for
     * the regexes to match.
     */
    private String config = "";

    /**
     * The current layer's object as cut from config; the save step edits a copy of it and looks
     * for it verbatim in config.
     */
    private String layerJson = "";

    /**
     * Handler message codes; 4444, the fourth, is the scroll-driven field reload.
     */
    private static final int SUCCESS = 123;
    private static final int FAIL = -123;
    private static final int CLICK = -2222;

    /**
     * Page position from the latest scroll message; the save step uses it to build the layer's key
     * text.
     */
    private int index = 0;

    /**
     * oldJson and replaceJson are the field entries before and after an edit; newString, thisStr
     * and thisNewString are the layer and keyed layer text before and after.
     */
    private String oldJson = "";
    private String replaceJson = "";

    private String newString = "";
    private String thisStr = "";
    private String thisNewString = "";

    private boolean isEdit;

    private boolean isSearch;

    /**
     * ssJson is the request body, editJson the config after the splice, and thisJson that config
     * escaped as a string value.
     */
    private String ssJson = "";
    private String editJson = "";

    private String thisJson = "";
    /**
     * Rebuilt by initFieldData each time a layer loads; a row's postion in the adapter indexes
     * into this list.
     */
    private List<FieldEntity> fieldList;
    /**
     * Broadcast after a successful save; created in init.
     */
    private Intent intent;

    /**
     * -1 never equals a page position, so the first scroll message with a config loads fields.
     */
    private int flagIndex = -1;

    /**
     * Set only by onPageSelected; the layer whose fields are loaded and edited.
     */
    private int currentIndex = 0;

    /**
     * Created with the activity on the main thread, so the network callbacks change views only by
     * posting messages here.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case SUCCESS:
                    // login runs again on every field load, so SUCCESS also comes after each page
                    // load; flagIndex then equals currentIndex and no second reload is posted.
                    layerJson = patternRex(config,currentIndex,(currentIndex + 1));
                    // A page shown before the first config arrived is loaded now.
                    if(flagIndex != currentIndex){
                        handler.sendMessage(handler.obtainMessage(4444,currentIndex,0));
                    }
                    break;

                case FAIL:
                    // obj is the error text from login, or null when a save fails, which shows the
                    // generic failure toast.
                    Object obj = msg.obj;
                    if(obj == null){
                        ToastUtils.showToast("修改失败");
                    }else{
                        if(obj instanceof String){
                            ToastUtils.showToast((String) obj);
                        }
                    }
                    break;

                case CLICK:
                    ToastUtils.showToast("修改成功");
                    // Tells other screens that the layer config changed.
                    sendBroadcast(intent);
                    break;
                // onPageScrolled posts this on every scroll frame. flagIndex lets the fields
                // reload only when currentIndex, which onPageSelected sets, differs from the layer
                // loaded last, and once a config is there; the fields loaded are those of currentIndex.
                case 4444:
                    // A drag from page 2 towards 3 posts arg1 2 many times, but the fields reload
                    // only after onPageSelected sets currentIndex to 3.
                    index = msg.arg1;
                    if(flagIndex != currentIndex && !TextUtils.isEmpty(config)){
                        initFieldData(currentIndex,(currentIndex + 1));
                        // The page shown, tagged with its position, shows the list, or the
                        // placeholder image when the list is empty.
                        View page = viewPager.findViewWithTag(currentIndex);
                        if(page != null){
                            layer_field_rv = (RecyclerView) page.findViewById(R.id.layer_field_rv);
                            blank_img = (ImageView) page.findViewById(R.id.blank_img);
                        }
                        // fieldList is never null here, because initFieldData has just replaced
                        // it.
                        if(fieldList.size() > 0){
                            adapter.setData(LaerConfigurationActivity.this,fieldList);
                            if(layer_field_rv != null && blank_img != null){
                                layer_field_rv.setVisibility(View.VISIBLE);
                                blank_img.setVisibility(View.GONE);
                            }
                        }else{
                            if(layer_field_rv != null && blank_img != null){
                                layer_field_rv.setVisibility(View.GONE);
                                blank_img.setVisibility(View.VISIBLE);
                            }
                        }
                        // Recording the loaded layer stops the next scroll frames from reloading
                        // it.
                        flagIndex = currentIndex;
                    }

                    break;
            }
        }
    };



    /**
     * Must run after layerList is filled, since page count and the "index" argument come from it;
     * setting the adapter creates the first pages.
     */
    private void initFragment(){
        for (int i = 0;i < layerList.size();i ++){
            QueryFragment fragment = new QueryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index",i);
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        myAdapter = new MyAdapter();
        viewPager.setAdapter(myAdapter);
    }

    @Override
    protected void initData() {
        init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewPager = (CustomViewPager)findViewById(R.id.query_viewPager_layer);
        // Each scroll frame posts message 4444 and each page selection updates currentIndex and
        // the tab bar.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());


        adapter = new LayerFieldAdapter();
        // The callback gets the row's views and its four ViewStubs: buttons, name editor, isEdit
        // and isQuery editors.
        adapter.setSingleClickListener(new LayerFieldAdapter.SingleClickListener() {

            @Override
            public void SingleClickListener(View view, final ViewStub viewstub_ld, final ViewStub viewstub_field_ld, final ViewStub viewstub_isquery_ld, final ViewStub viewstub_isedit_ld,final ImageView edit_ld,final TextView name_field_ld,final TextView isquery_ld,final TextView isedit_ld, final int postion) {

                switch (view.getId()){
                    case R.id.edit_ld:
                        // The row's texts are hidden and replaced by the inflated editors until
                        // save or cancel swaps them back.
                        edit_ld.setVisibility(View.GONE);
                        name_field_ld.setVisibility(View.GONE);
                        isedit_ld.setVisibility(View.GONE);
                        isquery_ld.setVisibility(View.GONE);
                        // A ViewStub can be inflated only once, so a second edit of the same row
                        // throws here and the catch below shows the editors inflated before.
                        try {
                            View inflate = viewstub_ld.inflate();
                            compent_vs = (TextView) inflate.findViewById(R.id.compent_vs);
                            cancel_vs = (TextView) inflate.findViewById(R.id.cancel_vs);
                            compent_vs.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // After inflation, setVisibility on the stub acts on the view
                                    // it inflated, so these calls hide the editors.
                                    viewstub_ld.setVisibility(View.GONE);


                                     viewstub_field_ld.setVisibility(View.GONE);

                                     viewstub_isedit_ld.setVisibility(View.GONE);

                                     viewstub_isquery_ld.setVisibility(View.GONE);

                                    edit_ld.setVisibility(View.VISIBLE);
                                    name_field_ld.setVisibility(View.VISIBLE);
                                    isedit_ld.setVisibility(View.VISIBLE);
                                    isquery_ld.setVisibility(View.VISIBLE);

                                    // vs_filed_et and the radio fields may since point at another
                                    // row's editors; this row's are found beside its own texts.
                                    vs_filed_et = (EditText) ((View) name_field_ld.getParent()).findViewById(R.id.vs_filed_et);
                                    yes_radio_isquery = (RadioButton) ((View) isquery_ld.getParent()).findViewById(R.id.yes_radio_vs);
                                    yes_radio_isedit = (RadioButton) ((View) isedit_ld.getParent()).findViewById(R.id.yes_radio_vs);
                                    // The row's texts take the edited values at once, before the
                                    // server replies.
                                    name_field_ld.setText(vs_filed_et.getText()+"");
                                    if(yes_radio_isquery.isChecked()){
                                        if(isquery_ld != null){
                                            isquery_ld.setText("是");
                                        }
                                    }else{
                                        isquery_ld.setText("否");
                                    }

                                    if(yes_radio_isedit.isChecked()){
                                        if(isedit_ld != null){
                                            isedit_ld.setText("是");
                                        }
                                    }else{
                                        isedit_ld.setText("否");
                                    }

                                    StringBuffer oldjsonbuffer = new StringBuffer();
                                    StringBuffer replacebuffer = new StringBuffer();
                                    StringBuffer ssbuffer = new StringBuffer();

                                    // The field's JSON runs up to the next field's key, or for the last field up to the key after the fields object
                                    if(postion + 1< fieldList.size()){
                                        oldJson = oldjsonbuffer
                                                .append("\"")
                                                .append(fieldList.get(postion).getBasename())
                                                .append("\":")
                                                .append(patternRex(layerJson,fieldList.get(postion).getBasename(),fieldList.get(postion+1).getBasename()))
                                                .toString();
                                    }else if(postion + 1 == fieldList.size()){
                                        // For the last field, extraction stops at the "flow_direction"
                                        // key that follows the fields object, and the } that closes
                                        // that object is dropped.
                                        oldJson = oldjsonbuffer
                                                .append("\"")
                                                .append(fieldList.get(postion).getBasename())
                                                .append("\":")
                                                .append(patternRex(layerJson,fieldList.get(postion).getBasename(),"flow_direction").replaceFirst("\\}$",""))
                                                .toString();
                                    }

                                    LogUtils.debug(TAG,"   oldJson:"+oldJson);

                                    // isEdit and isSearch are saved as this row's radio buttons
                                    // show them, preset from the field or as the user set them.
                                    replaceJson = replacebuffer.append("\"").append(fieldList.get(postion).getBasename()).append("\":").append("{\"isEdit\":").append(yes_radio_isedit.isChecked()).append(",\"isSearch\":").append(yes_radio_isquery.isChecked()).append(",\"name\":").append(JSONObject.quote(vs_filed_et.getText()+"")).append("}").toString();

                                    // If oldJson is not found verbatim in layerJson, newString
                                    // equals layerJson and the config sent is unchanged.
                                    newString = layerJson.replace(oldJson,replaceJson);

                                    // Bounding the layer by its own key and the next one, e.g.
                                    // "3":{…},"4", keeps the replace in config to this layer.
                                    thisStr = "\""+index+"\":"+layerJson+",\""+(index+1)+"\"";
                                    thisNewString = "\""+index+"\":"+newString+",\""+(index+1)+"\"";


                                    LogUtils.debug(TAG,"   thisStr:"+thisStr);
                                    LogUtils.debug(TAG,"   thisNewString:"+thisNewString);
                                    editJson = config.replace(thisStr,thisNewString);
                                    // The config is sent as a JSON string value, so each backslash
                                    // is doubled and each quote becomes \". For example, {"a":1}
                                    // becomes {\"a\":1}.
                                    thisJson = editJson.replace("\\","\\\\").replaceAll("\"","\\\\\"");

                                    // The body is {"config":"<escaped config>"}, so the server
                                    // gets the whole config as one string.
                                    ssJson = ssbuffer.append("{\"config\":\"")
                                            .append(thisJson)
                                            .append("\"}")
                                            .toString();

                                    // Runs asynchronously; the result comes back as CLICK or FAIL.
                                    editBaseData(ssJson);
                                }
                            });

                            cancel_vs.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    viewstub_ld.setVisibility(View.GONE);


                                    viewstub_field_ld.setVisibility(View.GONE);

                                    viewstub_isedit_ld.setVisibility(View.GONE);

                                    viewstub_isquery_ld.setVisibility(View.GONE);

                                    edit_ld.setVisibility(View.VISIBLE);
                                    name_field_ld.setVisibility(View.VISIBLE);
                                    isedit_ld.setVisibility(View.VISIBLE);
                                    isquery_ld.setVisibility(View.VISIBLE);
                                }
                            });


                            // The name editor starts with the row's current text.
                            View inflate1 = viewstub_field_ld.inflate();
                            vs_filed_et = (EditText)inflate1.findViewById(R.id.vs_filed_et);
                            vs_filed_et.setText(name_field_ld.getText());

                            View inflate2 = viewstub_isedit_ld.inflate();
                            no_radio_isedit = (RadioButton)inflate2.findViewById(R.id.no_radio_vs);
                            yes_radio_isedit = (RadioButton)inflate2.findViewById(R.id.yes_radio_vs);
                            rg_radio_vs = (RadioGroup)inflate2.findViewById(R.id.rg_radio_vs);

                            // Field flags are strings from initFieldData; only "false" checks No,
                            // any other value checks Yes.
                            if(fieldList.get(postion).getIsEdit().equals("false")){
                                no_radio_isedit.setChecked(true);
                            }else{
                                yes_radio_isedit.setChecked(true);
                            }

                            // The checked button, not these flags, is what the save step reads.
                            rg_radio_vs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    switch (checkedId){
                                        case R.id.no_radio_vs:
                                            isEdit = false;
                                            break;
                                        case R.id.yes_radio_vs:
                                            isEdit = true;
                                            break;
                                    }
                                }
                            });

                            View inflate3 = viewstub_isquery_ld.inflate();
                            no_radio_isquery = (RadioButton)inflate3.findViewById(R.id.no_radio_vs);
                            yes_radio_isquery = (RadioButton)inflate3.findViewById(R.id.yes_radio_vs);
                            rg_query_vs = (RadioGroup)inflate3.findViewById(R.id.rg_radio_vs);

                            // Same preset rule as isEdit: only "false" selects No.
                            if(fieldList.get(postion).getIsSearch().equals("false")){
                                no_radio_isquery.setChecked(true);
                            }else{
                                yes_radio_isquery.setChecked(true);
                            }

                            rg_query_vs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    switch (checkedId){
                                        case R.id.no_radio_vs:
                                            isSearch = false;
                                            break;
                                        case R.id.yes_radio_vs:
                                            isSearch = true;
                                            break;
                                    }
                                }
                            });
                        }catch (Exception e){
                            // Reached when the stubs were inflated before; showing them shows the
                            // earlier editors again.
                            viewstub_ld.setVisibility(View.VISIBLE);

                            viewstub_field_ld.setVisibility(View.VISIBLE);

                            viewstub_isedit_ld.setVisibility(View.VISIBLE);

                            viewstub_isquery_ld.setVisibility(View.VISIBLE);
                        }

                        break;

                        default:
                            break;
                }
            }
        });

        // Runs last, because the pages it creates use the adapter made above.
        initFeature();
    }

    @Override
    protected void initTitle() {
        // Back closes the screen through onClick.
        findViewById(R.id.back).setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("图层字段配置");
    }


    private void init(){
        // Save endpoint on the configured server; the token goes with each request.
        url = ConfigManager.getInstance().getDServer() + "/auth/company/config/postsave/";
        token = ConfigManager.getInstance().getDSpUtils().getStringFromSP("token");
        // The action other screens must register for to hear of a saved change.
        intent = new Intent("Refresh_Data_Layer");
    }

    /**
     * Thirty-five names, positions 0 to 34; patternRex treats 34 as the last layer, whose text
     * ends at the "lng" key.
     */
    private void initFeature() {
        layerList.add("FOG图层");
        layerList.add("雨量计");
        layerList.add("信息点");
        layerList.add("单独用户");
        layerList.add("2D组件");
        layerList.add("道路出水口");
        layerList.add("道路边界");
        layerList.add("模型边界");
        layerList.add("特殊构筑物");
        layerList.add("排水口");
        layerList.add("调蓄检查井");
        layerList.add("限流出水");
        layerList.add("水位控制器");
        layerList.add("流量控制器");
        layerList.add("水泵");
        layerList.add("阀");
        layerList.add("堰");
        layerList.add("分配线");
        layerList.add("管网");
        layerList.add("检查井");
        layerList.add("连接点");
        layerList.add("管道");
        layerList.add("集水区面积");
        layerList.add("外部集水区");
        layerList.add("集水区");
        layerList.add("单位面积");
        layerList.add("新建区域面积");
        layerList.add("建筑面积");
        layerList.add("道路面积");
        layerList.add("水体面积");
        layerList.add("绿地面积");
        layerList.add("2D面积");
        layerList.add("2D建筑");
        layerList.add("2D地表等级区域");
        layerList.add("措施");

        initFragment();
        initRadioGroup();
    }


    /**
     * Builds one radio button per layer inside the horizontal scroll view, each tagged with its
     * position.
     */
    private void initRadioGroup() {
        scrollView = (HorizontalScrollView) findViewById(R.id.hs_activity_tabbar);

        LinearLayout tabbar_content = (LinearLayout) findViewById(R.id.tabbar_content);

        //初始化RadioGroup
        myRadioGroup = new RadioGroup(this);
        myRadioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        myRadioGroup.setOrientation(LinearLayout.HORIZONTAL);  //水平
        tabbar_content.addView(myRadioGroup);
        for (int i = 0; i < layerList.size(); i++) {
            String titles = layerList.get(i);
            //创建单个RadioButton
            RadioButton mRadioButton = new RadioButton(this);
            mRadioButton.setButtonDrawable(android.R.color.transparent);
            mRadioButton.setBackgroundResource(R.drawable.selector_radiobtn);
            mRadioButton.setTextColor(getResources().getColorStateList(R.color.selector_rb_text_color4));
            // Height follows the tab bar and width the text, so long names make wider tabs.
            mRadioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 17.0f));

            mRadioButton.setTextSize(15);

            mRadioButton.setPadding(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
            mRadioButton.setGravity(Gravity.CENTER);
            mRadioButton.setText(titles);
            mRadioButton.setTag(i);

            //将单个RadioButton添加到RadioGroup中
            myRadioGroup.addView(mRadioButton);
        }

        myRadioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        // Checking the first tab fires MyOnCheckedChangeListener, which moves the pager to page 0.
        if (layerList.size() != 0) {
            myRadioGroup.check(myRadioGroup.getChildAt(0).getId());
        }
    }



    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            RadioButton radioButton = (RadioButton) findViewById(checkedRadioButtonId);
            // Guards against switching pages before any exist.
            if(list.size() != 0){
                int tagPosition = (Integer) radioButton.getTag();
                viewPager.setCurrentItem(tagPosition, true);
            }
        }
    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Message msg = new Message();
            msg.arg1 = position;
            msg.what =4444;
            handler.sendMessage(msg);
        }

        @Override
        public void onPageSelected(int position) {
            // Read by the handler and by the save step as the layer being edited.
            currentIndex = position;
            RadioButton radioButton = (RadioButton) myRadioGroup.getChildAt(position);
            radioButton.setChecked(true);

            mCurrentCheckedRadioLeft = radioButton.getLeft();
            // Example: a tab whose left edge is at 600 px on a 3× screen (140 dp = 420 px) scrolls
            // the bar to 180; a negative target stops at the start.
            int width = ConvertUtils.dp2px(140);

            int i = (int) mCurrentCheckedRadioLeft - width;
            scrollView.smoothScrollTo(i,0);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates a plain page per position; the fragments in list are not attached to it.
     */
    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {

            return list.size() > 0 ?  list.size() : 0;
        }

        /**
         * Every page instantiated overwrites layer_field_rv and blank_img, and all pages share one
         * adapter. Every page therefore shows the same field list; the empty-state toggle finds
         * the page shown by the position it is tagged with.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            LayoutInflater infalter = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = infalter.inflate(R.layout.viewpage_ld_ly, null,false);
            // The handler finds the shown page by this tag.
            view.setTag(position);

            layer_field_rv = (RecyclerView) view.findViewById(R.id.layer_field_rv);

            blank_img = (ImageView) view.findViewById(R.id.blank_img);

            try {
                layer_field_rv.setLayoutManager(new LinearLayoutManager(LaerConfigurationActivity.this));
                layer_field_rv.addItemDecoration(new DividerItemDecoration(LaerConfigurationActivity.this,DividerItemDecoration.VERTICAL));
                layer_field_rv.setAdapter(adapter);

            }catch (IndexOutOfBoundsException e){
                LogUtils.debug(TAG,"   e:"+e.getMessage());
            }

            // Pages are added at index 0 and removed by their view object, which isViewFromObject
            // compares by identity.
            container.addView(view,0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Posts the stored username and password with the token. On ret 1 it stores data.config in
     * config and posts SUCCESS; any other ret does nothing, and a parse error or failed request
     * posts FAIL with a message.
     */
    private void login() {
        Map<String,String> params = new HashMap<>();
        params.put("username", ConfigManager.getInstance().getDSpUtils().getStringFromSP("username"));
        params.put("password",ConfigManager.getInstance().getDSpUtils().getStringFromSP("password"));


        String urls = ConfigManager.getInstance().getDServer() + "/auth/login/";

        OkHttp.instance().post(new HttpCallback() {
            @Override
            public void success(final String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    LogUtils.debug(TAG,"   ret:"+ret);
                    if (ret == 1){
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        config = jsonObject1.getString("config");
                        handler.sendEmptyMessage(SUCCESS);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = MessageUtils.create("JSONException",FAIL);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void fail(String msg) {
                Message msgs = MessageUtils.create(msg,FAIL);
                handler.sendMessage(msgs);
            }
        },urls,token,params);
    }


    /**
     * Starts a new login so config is refreshed for later, but parses the config already held,
     * synchronously. Example: a layer text
     * {"fields":{"a":{"name":"A","isEdit":"true","isSearch":"false"}},…} yields one entity with
     * basename "a".
     */
    private void initFieldData(int index1,int index2){
        login();
        // Replaced before parsing, so an empty config or a parse error leaves an empty or partial
        // list and the page shows the placeholder image.
        fieldList
                = new ArrayList<>();
        if(!TextUtils.isEmpty(config)){
            layerJson = patternRex(config,index1,index2);
            LogUtils.debug(TAG,"   str:"+layerJson);
            try {
                JSONObject jsonObject1 = new JSONObject(layerJson);
                Iterator<String> keys1 = jsonObject1.keys();
                while (keys1.hasNext()){
                    String s1 = ""+keys1.next();
                    if(s1.equals("fields")){
                        String fields = jsonObject1.getString("fields");
                        JSONObject jsonObject2 = new JSONObject(fields);
                        // The save step treats the next list entry as the next key in the text, so
                        // it relies on keys() keeping the order of the text.
                        Iterator<String> field = jsonObject2.keys();
                        while (field.hasNext()){
                            FieldEntity entity = new FieldEntity();
                            String s = field.next();
                            entity.setBasename(s);
                            // getString also turns boolean values into "true" or "false", which
                            // the row presets compare against.
                            String value = jsonObject2.getString(s);
                            JSONObject jsonObject3 = new JSONObject(value);
                            String name = jsonObject3.getString("name");
                            entity.setName(name);
                            String isEdit = jsonObject3.getString("isEdit");
                            entity.setIsEdit(isEdit);
                            String isSearch = jsonObject3.getString("isSearch");
                            entity.setIsSearch(isSearch);
                            fieldList.add(entity);
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initNet() {
        login();
    }



    // Extracts the JSON of layer index1, which runs up to the key of layer index2
    private String patternRex(String s,int index1,int index2){
        String regx ="";
        // For 0 to 33 the end is the next layer's key; for 34 the end is the "lng" key.
        if(index1 < 34){
            regx = "(?<=(\""+index1+"\":)).*?(?=,\""+index2+"\":)";
        }else {
            if(index1 == 9){
                regx = "(?<=(\"9\":)).*?(?=,\"lng\":)";
            }else if(index1 == 34){
                regx = "(?<=(\"34\":)).*?(?=,\"lng\":)";
            }

        }

        LogUtils.debug(TAG,"   regx:"+regx);
        Pattern p = Pattern.compile(regx);
        Matcher m = p.matcher(s);
        // find returns the first match only, and group(0) excludes the keys themselves.
        if(m.find()){
            return m.group(0);
        }else{
            return "";
        }
    }

    // Extracts the value of key index1, which runs up to key index2
    private String patternRex(String s,String index1,String index2){
        String regx = "(?<=(\""+index1+"\":)).*?(?=,\""+index2+"\":)";
        Pattern p = Pattern.compile(regx);
        Matcher m = p.matcher(s);
        if(m.find()){
            return m.group(0);
        }else{
            return "";
        }
    }

    /**
     * Posts the edited config as a JSON body. ret 1 posts CLICK; any other ret is only logged; a
     * failed request posts FAIL with no message, which gives the generic toast.
     */
    private void editBaseData(String postJson){
        OkHttp.instance().postJson(new HttpCallback() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.getInt("ret");
                    if(ret == 1){
                        handler.sendEmptyMessage(CLICK);
                    }
                    LogUtils.debug(TAG,"   ret:"+ret);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String msg) {
                handler.sendEmptyMessage(FAIL);
                LogUtils.debug(TAG,"   msg:"+msg);
            }
        },url,token,postJson);
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.activity_layer_config;
    }

}
