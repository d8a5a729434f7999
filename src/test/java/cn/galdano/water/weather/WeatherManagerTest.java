package cn.galdano.water.weather;


import cn.galdano.water.TestServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The weather feed of a city reaches the callback as its forecast days; a city the feed does not
 * know gives no callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherManagerTest {
    private final List<WeatherInfo> days = new ArrayList<>();
    private final String[] now = new String[2];

    @Before
    public void setUp() {
        TestServer.startGaldano();
    }

    @After
    public void tearDown() {
        StubServers.stop();
    }

    private WeatherManager manager() {
        WeatherManager manager = new WeatherManager();
        manager.setBack(new WeatherManager.CallBack() {
            @Override
            public void success(List<WeatherInfo> weatherInfo, String temperature, String ganmao) {
                days.addAll(weatherInfo);
                now[0] = temperature;
                now[1] = ganmao;
            }
        });
        return manager;
    }

    @Test
    public void forecastOfACity() {
        manager().getWeather("北京");
        TestServer.await(() -> !days.isEmpty());
        assertEquals(5, days.size());
        assertEquals("22", now[0]);
        assertEquals("晴", days.get(0).getType());
        assertEquals("低温 15℃", days.get(1).getLow());
    }

    @Test
    public void unknownCityGivesNoForecast() throws InterruptedException {
        manager().getWeather("火星");
        Thread.sleep(500);
        TestServer.await(() -> true);
        assertTrue(days.isEmpty());
    }
}
