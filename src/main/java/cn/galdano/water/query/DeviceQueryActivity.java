/*
 * Shows one paged query tab per map layer, reading the layer list as JSON from the
 * shared-preferences store under the key "layers". onCreate sets up the view pager first, then
 * initFeature parses the layers, builds one QueryFragment per layer and adds one radio button per
 * layer to a horizontally scrolling tab bar. Each button's tag holds its position, so checking a
 * button moves the pager to that page, and selecting a page checks the matching button and scrolls
 * the bar. Both listeners rely on list and the radio group's children being in the same order as
 * layerInfos.
 */
package cn.galdano.water.query;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.login.entity.LayerInfo;
import cn.galdano.water.util.ConvertUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DeviceQueryActivity extends FragmentActivity implements  View.OnClickListener{
    public static final String TAG="DeviceQueryActivity";
    public static final int SUCCESS=123;
    public static final int FAIL=-123;

    private FragmentManager manager;
    /**
     * Fragments in the same order as layerInfos and the radio buttons; MyAdapter reads them by
     * pager position.
     */
    List<Fragment> list=new ArrayList<>();
    private ViewPager viewPager;
    private MyAdapter myAdapter;
    /**
     * Left edge in pixels of the most recently selected tab, written in onPageSelected and used
     * only to compute the scroll target.
     */
    private float mCurrentCheckedRadioLeft;
    private HorizontalScrollView scrollView;
    private RadioGroup myRadioGroup;
    /**
     * A null or empty list leaves both the pager and the tab bar without pages.
     */
    private List<LayerInfo> layerInfos;

    /**
     * Each fragment receives the layer's id, not its list position, as "index"; QueryFragment puts
     * that id into its query URL. The adapter is attached even when there are no layers, giving an
     * empty pager.
     */
    private void initFragment(){
        if(layerInfos!=null&&layerInfos.size()>0){
            for(int i=0;i<layerInfos.size();i++){
                QueryFragment queryFragment=new QueryFragment();
                Bundle bundle=new Bundle();
                bundle.putInt("index",layerInfos.get(i).getId());
                queryFragment.setArguments(bundle);
                list.add(queryFragment);
            }
        }
        manager = getSupportFragmentManager();
        myAdapter = new MyAdapter(manager);
        // viewPager must already have been found by initView, which is why onCreate calls initView
        // before initFeature.
        viewPager.setAdapter(myAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_query);
        initView();
        initFeature();
    }

    private void initView(){
        initTitle();
        viewPager = (ViewPager) findViewById(R.id.query_viewPager);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    private void initTitle(){
        findViewById(R.id.back).setOnClickListener(this);
        TextView title=(TextView)findViewById(R.id.title);
        title.setText("设备查询");
    }

    private void initFeature(){
        List<LayerInfo> mapLayers;
        Gson gson=new Gson();
        String layersJson= ConfigManager.getInstance().getAqSpUtils().getStringFromSP("layers");
        // The TypeToken carries the full generic type List<LayerInfo>, which a plain class literal
        // cannot express.
        mapLayers = gson.fromJson(layersJson,new TypeToken<List<LayerInfo>>() {}.getType());
        layerInfos=mapLayers;
        initFragment();
        initRadioGroup();
    }

    private void initRadioGroup(){
        //获取TabBar控件
        scrollView = (HorizontalScrollView) findViewById(R.id.hs_activity_tabbar);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.tabbar_content);
        myRadioGroup=new RadioGroup(this);
        myRadioGroup.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        myRadioGroup.setOrientation(RadioGroup.HORIZONTAL);
        // The group is created in code and added into the layout's tab container, so the tab bar's
        // contents depend entirely on layerInfos.
        linearLayout.addView(myRadioGroup);
        //为每个图层添加一个tab
        if(layerInfos!=null&&layerInfos.size()>0){
            for(int i = 0;i < layerInfos.size();i++){
                String layerName=layerInfos.get(i).getName();
                RadioButton myRadioButton=new RadioButton(this);
                myRadioButton.setButtonDrawable(android.R.color.transparent);
                myRadioButton.setBackgroundResource(R.drawable.selector_radiobtn);
                myRadioButton.setTextColor(this.getResources().getColorStateList(R.color.selector_rb_text_color4));
                myRadioButton.setLayoutParams(new LinearLayout.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT,17));
                myRadioButton.setTextSize(15);
                // 10dp of horizontal padding, converted to pixels so the spacing scales with
                // screen density.
                myRadioButton.setPadding(ConvertUtils.dp2px(10), 0,ConvertUtils.dp2px(10), 0);
                myRadioButton.setGravity(Gravity.CENTER);
                myRadioButton.setText(layerName);
                // The tag is the page position, read back by MyOnCheckedChangeListener to choose
                // the pager page.
                myRadioButton.setTag(i);
                myRadioGroup.addView(myRadioButton);
            }
        }
        //设置监听
        myRadioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        //设置默认的页面
        if(layerInfos!=null && layerInfos.size()!=0){
            // Buttons created in code get their id from the RadioGroup when added, and that id is
            // what getId returns here. Checking the first button fires the listener and selects
            // page 0.
            myRadioGroup.check(myRadioGroup.getChildAt(0).getId());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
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
     * Serves fragments straight from the activity's list; getCount and getItem read it by the same
     * position as the tabs.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

    }
    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int radioButtonId = group.getCheckedRadioButtonId();
            RadioButton rb = (RadioButton) findViewById(radioButtonId);
            // Without fragments there is no page to switch to, so the change is ignored.
            if(list.size()==0){
                return;
            }
            //切换到选中tab对应的页面
            int i=(Integer)rb.getTag();
            // Switching pages triggers onPageSelected, which checks the same button again; it is
            // already checked, so no further change event follows.
            viewPager.setCurrentItem(i ,true);
        }
    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }
        @Override
        public void onPageScrollStateChanged(int i) {

        }
        @Override
        public void onPageSelected(int i) {
            // Child i is the button for page i, because buttons were added in layer order.
            RadioButton rb = (RadioButton) myRadioGroup.getChildAt(i);
            rb.setChecked(true);
            mCurrentCheckedRadioLeft = rb.getLeft();//更新一下mCurrentCheckedRadioLeft 的值
            int dp_140 = ConvertUtils.dp2px(140);
            // Example: a tab whose left edge is 500 px on a density-2 screen (140dp = 280 px)
            // scrolls to 220, leaving the tab about 140dp from the left edge; for early tabs the
            // target is negative and the scroll view stops at 0.
            scrollView.smoothScrollTo((int) mCurrentCheckedRadioLeft - dp_140,0);//具体滚动到的位置 靠前面140dp
        }

    }
}
