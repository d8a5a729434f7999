package cn.galdano.water.fz.weather;

import android.graphics.Point;

import cn.galdano.water.R;
import cn.galdano.water.TestServer;
import cn.galdano.water.config.Constant;
import cn.galdano.water.fz.weather.activity.WeatherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServers;

import static cn.galdano.water.TestServer.text;
import static org.junit.Assert.assertEquals;

/**
 * The weather screen shows today's temperature and the forecast the weather service gives.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    @After
    public void tearDown() {
        StubServers.stop();
    }

    @Test
    public void showsTheForecast() {
        TestServer.start("fuzhou");
        // the fuzhou main screen keeps the screen size here for the charts
        Constant.point = new Point(1080, 1920);
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        TestServer.await(() -> text(weather, R.id.tem_today).equals("25℃"));
        assertEquals("今天 多云", text(weather, R.id.weather_today));
        assertEquals("星期二", text(weather, R.id.second_day));
        assertEquals(" 19℃/ 27℃", text(weather, R.id.tem_second));
        assertEquals("星期五", text(weather, R.id.five_day));
    }
}
