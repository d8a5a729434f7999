/*
 * Confirmation screen shown after a report succeeds; tapping its image opens the report list and
 * closes this screen.
 */
package cn.galdano.water.fz.citizen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galdano.water.R;

public class SuccessReportActivity extends Activity {

    ImageView reportSuccessIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_report);

        // Fills reportSuccessIv; without this call the listener below would be set on a null
        // field.
        ButterKnife.bind(this);

        reportSuccessIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SuccessReportActivity.this, ShowCitizenReportActivity.class));
                finish();
            }
        });
    }
}
