package cn.galdano.water.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The start as App runs it: initSp copies assets/config.xml into one store per edition, and the
 * server getters read the inner address while publish is false.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void appStartReadsEveryEditionsServer() {
        ConfigManager manager = ConfigManager.getInstance();
        assertEquals("http://127.0.0.1:18080", manager.getDServer());
        assertEquals("http://127.0.0.1:18081", manager.getSzServer());
        assertEquals("http://127.0.0.1:18082", manager.getFzServer());
        assertEquals("http://127.0.0.1:18083", manager.getAqServer());
        assertEquals("北京", manager.getDSpUtils().getStringFromSP("weather"));
        assertEquals(false, Constant.publish);
    }
}
