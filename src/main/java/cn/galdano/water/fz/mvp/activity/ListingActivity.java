/*
 * Form screen of text fields for a pending list. It reads the "ListingDeal" string from the
 * launching intent, titles itself, and closes when back is tapped.
 */
package cn.galdano.water.fz.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.mvp.base.BaseActivity;

public class ListingActivity extends BaseActivity implements View.OnClickListener {

    TextView title;
    ImageView back;
    EditText FaultLocation_et;
    EditText JourneyTime_et;
    EditText OnsiteTime_et;
    EditText AllTime_et;
    EditText Reason_et;
    EditText Result_et;
    EditText PointFailure_et;
    EditText Phenomenon_et;
    EditText OutSourcingPrice_et;
    EditText LaborFeePrice_et;
    EditText TravelPrice_et;
    EditText TotalPrice_et;
    EditText MotorCode_et;
    EditText Field_et;
    EditText Surrounding_et;
    /**
     * Set from the intent in initData; getStringExtra gives null when the extra is absent.
     */
    private String ID="";

    @Override
    public int setLayoutResource() {
        return R.layout.activity_listing;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData() {
        // A missing "ListingDeal" extra replaces the empty default with null.
        ID = getIntent().getStringExtra("ListingDeal");
    }

    @Override
    public void setTitle() {
        title.setText("待填清单");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon has a listener; every other id falls through to the empty default.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initNet() {

    }
}
