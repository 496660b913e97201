package com.melrotra.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.ClassRule;
import org.junit.Test;

/** The stand-in's own rules, over HTTP: sign-in, tokens, lists and the approval flow. */
public class ErpStubServerTest {
    @ClassRule public static StandIn standIn = new StandIn();

    /**
     * Parses a lenient fastjson body (unquoted keys, single quotes) and adds the token to it, so
     * each test writes only the request's own parameters.
     */
    private static JSONObject call(String path, String token, String body) throws Exception {
        JSONObject p = JSON.parseObject(body);
        p.put("access_token", token);
        return StandIn.post(path, p);
    }

    @Test
    public void loginChecksCompanyUserAndPasswordAndIssuesOneTokenPerUser() throws Exception {
        JSONObject wrong = StandIn.post("user/login", JSON.parse("{code:'MT001',username:'zhangsan',password:'bad'}"));
        assertEquals(500, wrong.getIntValue("response_status"));
        assertEquals("用户名或密码错误", wrong.getString("result_info"));
        // An unknown company code is not an error: the reply is success with data "[]", which the
        // app reads as an account that does not exist.
        assertEquals("[]", StandIn.post("user/login", JSON.parse("{code:'X',username:'admin',password:'123456'}")).getString("data"));

        JSONObject ok = StandIn.post("user/login", JSON.parse("{code:'MT001',username:'admin',password:'123456'}"));
        JSONObject info = JSON.parseObject(ok.getString("data")).getJSONObject("user_info");
        assertEquals(1, info.getIntValue("id"));
        assertTrue(info.getJSONArray("menu_auth").size() > 100);
        assertTrue(!info.containsKey("password"));
        String first = info.getString("access_token");

        // A second login for the same user ends that user's earlier session, so the first token
        // goes stale and gets 2000.
        String second = StandIn.login("admin", "123456");
        assertEquals(2000, call("sell/list", first, "{}").getIntValue("response_status"));
        assertEquals(200, call("sell/list", second, "{}").getIntValue("response_status"));
        assertEquals(2000, call("sell/list", null, "{}").getIntValue("response_status"));
    }

    @Test
    public void listsPageAndFilterAndApprovalMovesTheRecord() throws Exception {
        String t = StandIn.login("admin", "123456");
        JSONArray mine = JSON.parseArray(call("sell/list", t, "{order_status:'XXSQ',check_status:'',page:1,page_size:2}").getString("data"));
        assertEquals(2, mine.size());
        long drafts = StandIn.records("sell").stream().filter(r -> String.valueOf(r.get("order_status")).startsWith("XX")).count();
        // Each row carries the total counted before paging, so it equals all matching drafts even
        // though page_size limits the page to 2 rows.
        assertEquals(drafts, mine.getJSONObject(0).getIntValue("total"));

        String pending = "{order_status:'XXSP',check_status:'DSP',page:1,page_size:10}";
        JSONObject row = JSON.parseArray(call("sell/list", t, pending).getString("data")).getJSONObject(0);
        // An operation's posted fields act as commands; the checks below show that the rejection
        // takes the record off the pending list and keeps the reason.
        call("sell/operate", t, "{status:0,order_status:'XXSP',reject_reason:'费用过高',id:" + row.getIntValue("id") + "}");
        assertEquals("[]", call("sell/list", t, pending).getString("data"));
        JSONObject rejected = JSON.parseArray(call("sell/list", t, "{order_status:'XXSQ',check_status:'YBH'}").getString("data")).getJSONObject(0);
        assertEquals("费用过高", rejected.getString("reject_reason"));

        // This route answers in the {total, rows} shape and reads the page size from "rows".
        JSONObject parts = JSON.parseObject(call("car_purchase/list", t, "{order_status:2,page:1,rows:10}").getString("data"));
        assertEquals(1, parts.getIntValue("total"));
        call("car_purchase/operate", t, "{type:1,now_status:2,id:" + parts.getJSONArray("rows").getJSONObject(0).getIntValue("id") + "}");
        assertEquals(0, JSON.parseObject(call("car_purchase/list", t, "{order_status:2}").getString("data")).getIntValue("total"));
    }
}
