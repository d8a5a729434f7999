package cn.galdano.water.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import cn.galdano.water.R;
import cn.galdano.water.dbflow.Contact;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone book lists the stored contacts, adds one from its form and dials a tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    @Test
    public void addedContactIsStoredListedAndDialled() {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.contact_lv);
        assertEquals(0, list.getAdapter().getCount());

        ((EditText) activity.findViewById(R.id.tel_et)).setText("13800000009");
        activity.findViewById(R.id.add_btn).performClick();
        assertEquals("姓名和电话不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SQLite.select().from(Contact.class).queryList().size());

        ((EditText) activity.findViewById(R.id.name_et)).setText("张工");
        ((EditText) activity.findViewById(R.id.address_et)).setText("泵站");
        activity.findViewById(R.id.add_btn).performClick();
        assertEquals("张工", SQLite.select().from(Contact.class).querySingle().getName());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("张工  13800000009  泵站", list.getAdapter().getItem(0));
        assertEquals("", ((EditText) activity.findViewById(R.id.name_et)).getText().toString());

        // a new screen reads what was stored
        ContactActivity again = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ListView list2 = again.findViewById(R.id.contact_lv);
        assertEquals(1, list2.getAdapter().getCount());
        list2.performItemClick(list2.getAdapter().getView(0, null, list2), 0, 0);
        Intent dial = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000009", dial.getDataString());

        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
    }
}
