package cn.galdano.water.dbflow;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The search history store as SearchWaterQualityActivity and ClearHostoryDialog use it: save a
 * search, read it back by module and message, save it again, clear the table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbflowStoreTest {

    @Before
    public void setUp() {
        FlowManager.init(RuntimeEnvironment.getApplication());
    }

    private static Search save(String module, String message) {
        Search search = new Search();
        search.setMessage(message);
        search.setModule(module);
        search.save();
        return search;
    }

    @Test
    public void searchHistorySavesQueriesAndClears() {
        Search first = save("water_quality", "pH");
        save("water_quality", "浊度");
        save("other_module", "pH");
        assertTrue(first.getId() > 0);

        List<Search> searches = SQLite.select().from(Search.class)
                .where(Search_Table.module.is("water_quality")).queryList();
        assertEquals(2, searches.size());
        assertEquals("pH", searches.get(0).getMessage());
        assertEquals("浊度", searches.get(1).getMessage());

        // A stored search found again is saved in place, not added twice.
        Search found = SQLite.select().from(Search.class).where(Search_Table.module.is("water_quality"))
                .and(Search_Table.message.is("pH")).querySingle();
        assertNotNull(found);
        assertEquals(first.getId(), found.getId());
        found.save();
        assertEquals(3, SQLite.select().from(Search.class).queryList().size());
        assertNull(SQLite.select().from(Search.class).where(Search_Table.module.is("water_quality"))
                .and(Search_Table.message.is("DO")).querySingle());

        Delete.table(Search.class);
        assertTrue(SQLite.select().from(Search.class).queryList().isEmpty());
    }
}
