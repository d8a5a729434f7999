package cn.galdano.water.onlinemonitor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.onlinemonitor.activity.AbnormalDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.galdano.water.TestServer.await;
import static cn.galdano.water.TestServer.awaitShown;
import static cn.galdano.water.TestServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Abnormal readings: listed with their station, indicator and normal range, and searched by code.
 */
@RunWith(RobolectricTestRunner.class)
public class AbnormalDataTest {

    @Before
    public void setUp() {
        TestServer.startMonitoring();
    }

    @Test
    public void readingsAreListedAndSearched() {
        AbnormalDataActivity a = Robolectric.buildActivity(AbnormalDataActivity.class).setup().get();
        final RecyclerView rv = a.findViewById(R.id.data_rv);
        awaitShown(rv, "异常数据编号:YC20240506001");
        String shown = texts(rv);
        assertTrue(shown, shown.contains("东便门水质站"));
        assertTrue(shown, shown.contains("异常指标:氨氮"));
        // rounded half-up to two places, and the range from the indicator's limits
        assertTrue(shown, shown.contains("异常数值:2.35"));
        assertTrue(shown, shown.contains("正常数值范围:0-1.5"));
        assertTrue(shown, shown.contains("异常数值:5.5"));

        EditText key = a.findViewById(R.id.search_et);
        key.setText("20240505");
        assertEquals(View.VISIBLE, a.findViewById(R.id.delete).getVisibility());
        a.findViewById(R.id.search).performClick();
        await(() -> !texts(rv).contains("YC20240506001"));
        assertTrue(texts(rv).contains("异常数据编号:YC20240505002"));

        key.setText("none");
        a.findViewById(R.id.search).performClick();
        await(() -> a.findViewById(R.id.blank_data).getVisibility() == View.VISIBLE);
        assertFalse(texts(rv).contains("YC"));
        a.findViewById(R.id.delete).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.delete).getVisibility());
    }
}
