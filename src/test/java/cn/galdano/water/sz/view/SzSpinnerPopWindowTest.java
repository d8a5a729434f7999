package cn.galdano.water.sz.view;

import android.app.Activity;
import android.widget.ListView;

import cn.galdano.water.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static cn.galdano.water.TestServer.assertShows;
import static cn.galdano.water.TestServer.clickRow;
import static cn.galdano.water.TestServer.popup;
import static org.junit.Assert.assertEquals;

/**
 * The suzhou drop-down list, which nothing in the program opens: it lists the items given and
 * hands back the position of the one picked.
 */
@RunWith(RobolectricTestRunner.class)
public class SzSpinnerPopWindowTest {

    @Test
    public void dropDownHandsBackThePickedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpinnerPopWindow<String> pop = new SpinnerPopWindow<>(activity, Arrays.asList("雨水井", "污水井", "检查井"));
        List<Integer> picked = new ArrayList<>();
        pop.setOnItemClickListener(picked::add);
        pop.showAsDropDown(activity.getWindow().getDecorView());
        ListView list = popup().findViewById(R.id.listview);
        assertShows(list, "检查井");
        clickRow(list, "污水井");
        assertEquals("[1]", picked.toString());
    }
}
