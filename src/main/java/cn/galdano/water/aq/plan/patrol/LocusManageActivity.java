/*
 * Lists patrol orders, each with a track, and opens the track screen for the one tapped. initData
 * fills locusList with five orders, numbered 1 to 5, that all share the same ten-point path.
 * initView then gives that list to the adapter. The search button only shows a toast. The record
 * row opens LocusRecordingActivity. Each time the screen resumes, the status label is refreshed
 * from LocusService's static recording flag, so it matches whatever was toggled on the recording
 * screen.
 */
package cn.galdano.water.aq.plan.patrol;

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
import cn.galdano.water.patrolMaintain.Locus;
import cn.galdano.water.util.ToastUtils;

import com.esri.arcgisruntime.geometry.Point;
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
     * Backs the adapter and the item-click lookup. Positions in the ListView index straight into
     * this list.
     */
    private List<Locus> locusList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locus_manage);
        ButterKnife.bind(this);
        // Must run before initView, because the adapter is built over locusList.
        initData();
        initView();
    }

    private void initData() {
        //假数据
        for (int i = 1; i <= 5; i++) {
            Locus locus = new Locus();
            locus.setPoints(getPath());
            locus.setOrderid(i);
            locus.setOrderName(i + "-XX巡检工单");
            locusList.add(locus);
        }
    }

    /**
     * Returns a new list on each call, so each order owns its own points. Each list holds ten
     * points, 0.001 degrees of latitude apart, northward from the base.
     */
    private List<Point> getPath() {
        List<Point> points = new ArrayList<>();
        double baseLon = 118.883;
        double baseLat = 31.328;
        for (int i = 0; i < 10; i++) {
            points.add(new Point(baseLon, baseLat + 0.001 * i, SpatialReferences.getWgs84()));
        }
        return points;
    }

    private void initView() {
        initTitle();
        listView.setAdapter(new BaseListAdapter<Locus>(getApplication(), locusList, R.layout.item_locus) {
            @Override
            public void convert(ViewHolder holder, Locus locus) {
                // Each row shows only the order name, for example "3-XX巡检工单" for order 3.
                holder.setTextView(R.id.order_name, locus.getOrderName());
            }
        });
        search.setOnClickListener(this);
        record.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getApplication(), LocusActivity.class);
                // LocusActivity reads this key as an int, so the order id is passed rather than
                // the list position.
                intent.putExtra("locus_id", locusList.get(position).getOrderid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is re-read on every resume, because the flag can change while another screen
        // or the service runs.
        status.setText(LocusService.isRecoding ? "记录中" : "停止记录");
    }

    private void initTitle() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.title)).setText("巡检轨迹列表");
    }

    @Override
    public void onClick(View v) {
        // Other view ids fall through with no action.
        switch (v.getId()) {
            case R.id.search:
                ToastUtils.showToast("功能敬请期待");
                break;
            case R.id.record:
                Intent intent = new Intent();
                intent.setClass(getApplication(), LocusRecordingActivity.class);
                startActivity(intent);
                break;
        }
    }
}
