package cn.galdano.water.util;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The texts the river patrol posts: an answer object as JSON and the picked content ids.
 */
public class RequestTextTest {
    static class Answer {
        static final String TYPE = "answer";
        private int outfallid = 7;
        private String ifstream = "是";
        private String garbage;
    }

    @Test
    public void objectFieldsBecomeJsonAndIdsJoin() throws Exception {
        JSONObject json = new JSONObject(Json.toJson(new Answer()));
        assertEquals(7, json.getInt("outfallid"));
        assertEquals("是", json.getString("ifstream"));
        // static and unset fields are left out
        assertFalse(json.has("TYPE"));
        assertFalse(json.has("garbage"));
        assertEquals(2, json.length());
        assertEquals("3,5,8", StringUtil.listToString(Arrays.asList(3, 5, 8), ','));
    }
}
