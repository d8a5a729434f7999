package cn.galdano.water.util;

import android.app.Application;

import cn.galdano.water.config.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreAndToastTest {

    /**
     * The login stores the user id as text; the report screens read it back as a number.
     */
    @Test
    public void userIdStoredAsTextReadsAsNumber() {
        SPUtils sp = ConfigManager.getInstance().getDSpUtils();
        sp.putString2SP("userid", "" + 42);
        assertEquals(42, sp.getIntFromSP("userid"));
        assertEquals("42", new SPUtils("galdano").getStringFromSP("userid"));
        // nothing stored yet: the id is 0 and the text empty
        assertEquals(0, sp.getIntFromSP("company_id"));
        assertEquals("", sp.getStringFromSP("token"));
    }

    /**
     * OkHttp answers on its own threads; the toast still shows, from the main thread.
     */
    @Test
    public void toastFromWorkerThreadShowsOnMainThread() throws InterruptedException {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("net error");
            }
        });
        worker.start();
        worker.join();
        assertNull(ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals("net error", ShadowToast.getTextOfLatestToast());
    }
}
