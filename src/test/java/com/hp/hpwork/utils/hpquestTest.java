/*
 * Checks the JSON hpquest builds. A null quest becomes an empty quest array. The four page
 * arguments land as strings under page, in the order pagesize, current, total, count. The wxuser's
 * company code and device id go under user.
 */
package com.hp.hpwork.utils;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class hpquestTest {

    @Test
    public void buildsPageQuestAndUser() throws Exception {
        wxuser user = new wxuser();
        user.setcustcode("1001");
        user.setuuid("860000000000001");
        JSONObject body = new JSONObject(new hpquest(null, "20", "1", "3", "55", user).getString());
        assertEquals(0, body.getJSONArray("quest").length());
        JSONObject page = body.getJSONObject("page");
        assertEquals("20", page.getString("pagesize"));
        assertEquals("1", page.getString("current"));
        assertEquals("3", page.getString("total"));
        assertEquals("55", page.getString("count"));
        assertEquals("1001", body.getJSONObject("user").getString("custcode"));
        assertEquals("860000000000001", body.getJSONObject("user").getString("uuid"));
    }
}
