/*
 * Shows a list of patrol track entries held in memory and leads into track recording. onCreate
 * binds the views with ButterKnife, then initData fills locusList with five Locus items, and
 * initView gives that list to an adapter that shows only each order name. The status text is set
 * in onResume from the static LocusService.isRecoding flag, so it catches changes made while
 * LocusRecordingActivity was in front. A tap on the record row opens LocusRecordingActivity; a tap
 * on search or on a list item only shows a toast.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseListAdapter;
import cn.galdano.water.base.ViewHolder;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import java.util.ArrayList;
import java.util.List;

public class LocusManageActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.record)
    RelativeLayout record;

    /**
     * Filled once by initData before initView builds the adapter, which reads this same list
     * instance.
     */
    private List<Locus> locusList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locus_manage);
        // Must run before initView, which uses listView, search, status and record; before binding
        // they are null.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Ids run from 1 to 5 inclusive, and each name is the id followed by a fixed suffix, so id
        // 3 gives "3-XX巡检工单".
        for (int i = 1; i <=5; i++) {
            Locus locus = new Locus();
            locus.setPoints(getPath());
            locus.setOrderid(i);
            locus.setOrderName(i+"-XX巡检工单");
            locusList.add(locus);
        }
    }

    /**
     * Builds a new list on each call, so the five Locus items get separate lists with equal
     * points. Longitude stays at 118.883 and latitude grows by 0.001 per step, so i = 9 gives
     * 31.337.
     */
    private List<Point> getPath() {
        SpatialReference spatialReference = SpatialReferences.getWgs84();
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Point collection = new Point(118.883, 31.328 + 0.001 * i, spatialReference);
            points.add(collection);
        }
        return points;
    }

    private void initView() {
        initTitle();
        listView.setAdapter(new BaseListAdapter<Locus>(getApplication(),locusList,R.layout.item_locus) {
            @Override
            public void convert(ViewHolder holder, Locus locus) {
                holder.setTextView(R.id.order_name,locus.getOrderName());
            }
        });
        // Both views go to this activity's onClick, which tells them apart by view id.
        search.setOnClickListener(this);
        record.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ToastUtils.showToast("开发中");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in onCreate so that the text is refreshed after returning from the
        // recording screen.
        status.setText(LocusService.isRecoding ? "记录中":"停止记录");
    }

    private void initTitle() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ((TextView)findViewById(R.id.title)).setText("巡检轨迹列表");
    }

    @Override
    public void onClick(View v) {
        // Ids other than search and record fall through and do nothing.
        switch (v.getId()){
            case R.id.search:
                ToastUtils.showToast("功能敬请期待");
                break;
            case R.id.record:
                Intent intent = new Intent();
                intent.setClass(getApplication(),LocusRecordingActivity.class);
                startActivity(intent);
                break;
        }
    }
}
