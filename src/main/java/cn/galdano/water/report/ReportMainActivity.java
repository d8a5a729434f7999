/*
 * Shows the report menu and opens ReportActivity for the tapped item, passing report_type as an
 * int extra; the back arrow finishes the activity. ReportActivity uses these numbers as keys for
 * its forms and for the initial title. Each item's number must therefore match the key
 * ReportActivity.initFragments gives the intended form.
 */
package cn.galdano.water.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.view.CustomPicText;

public class ReportMainActivity extends Activity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_main);
        initView();

    }


    private void initView(){
        TextView titleTV = (TextView) findViewById(R.id.title);
        // Sets the shared title view to the menu heading; the other items come from the layout.
        titleTV.setText("实时上报");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        CustomPicText wz_item = (CustomPicText) findViewById(R.id.WZ_report);
        CustomPicText js_item = (CustomPicText) findViewById(R.id.JS_report);
        CustomPicText yh_item = (CustomPicText) findViewById(R.id.YH_report);
        CustomPicText xc_item = (CustomPicText) findViewById(R.id.XC_report);
        CustomPicText gdqs_item = (CustomPicText) findViewById(R.id.GDQS_report);
        // The activity itself handles each item's tap in onClick and dispatches on the view id.
        wz_item.setOnClickListener(this);
        js_item.setOnClickListener(this);
        yh_item.setOnClickListener(this);
        xc_item.setOnClickListener(this);
        gdqs_item.setOnClickListener(this);


    }
    @Override
    public void onClick(View v) {
        // A new intent is built for each tap, but only the report items use it; back finishes
        // without it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back: {
                finish();

                break;
            }
            // Mapping from item to number: WZ_report 1, YH_report 2, JS_report 3, XC_report 4 and
            // GDQS_report 5. These are the keys of WZReport, YHReport, JSReport, XCReport and
            // GDReport in ReportActivity's fragments.
            case R.id.WZ_report:{
                intent.setClass(this,ReportActivity.class);
                intent.putExtra("report_type",1);
                startActivity(intent);
                break;
            }
            case R.id.YH_report:{
                intent.setClass(this,ReportActivity.class);
                intent.putExtra("report_type",2);
                startActivity(intent);
                break;
            }
            case R.id.JS_report:{
                intent.setClass(this,ReportActivity.class);
                intent.putExtra("report_type",3);
                startActivity(intent);
                break;
            }
            case R.id.XC_report:{
                intent.setClass(this,ReportActivity.class);
                intent.putExtra("report_type",4);
                startActivity(intent);
                break;
            }
            case R.id.GDQS_report:{
                intent.setClass(this,ReportActivity.class);
                intent.putExtra("report_type",5);
                startActivity(intent);
                break;
            }
        }
    }
}
