package com.melrotra.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.rules.ExternalResource;

import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * {@code @ClassRule public static StandIn standIn = new StandIn();}: the ERP stand-in, started once
 * per JVM on port 18080 (where the app's hosts point) and reset to its seeds for each test class.
 * Robolectric loads test classes again in its own class loader, so the running server is reached
 * through a JVM-wide handle of JDK types rather than through a static field.
 */
public class StandIn extends ExternalResource {
    private static final String HANDLE = "erp.stub.handle";

    @Override
    protected void before() throws Throwable {
        ((Callable<?>) handle().get("reset")).call();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> handle() throws Exception {
        synchronized (System.getProperties()) {
            Map<String, Object> h = (Map<String, Object>) System.getProperties().get(HANDLE);
            if (h == null) {
                ErpStubServer s = new ErpStubServer();
                for (int wait = 0; ; wait++) { // another test JVM on this machine may hold the port for a while
                    try {
                        s.start(ErpStubServer.PORT);
                        break;
                    } catch (BindException e) {
                        if (wait == 300) throw e;
                        Thread.sleep(1000);
                    }
                }
                h = new HashMap<>();
                h.put("reset", (Callable<Object>) () -> { s.reset(); return null; });
                h.put("last", (Supplier<Map<String, Object>>) () -> s.lastParams);
                h.put("records", (Function<String, List<? extends Map<String, Object>>>) s::records);
                System.getProperties().put(HANDLE, h);
            }
            return h;
        }
    }

    /** The parameters of the stand-in's last request (what the app sent). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> lastParams() throws Exception {
        return ((Supplier<Map<String, Object>>) handle().get("last")).get();
    }

    /** The records a collection of the stand-in holds now. */
    @SuppressWarnings("unchecked")
    public static List<? extends Map<String, Object>> records(String coll) throws Exception {
        return ((Function<String, List<? extends Map<String, Object>>>) handle().get("records")).apply(coll);
    }

    /** POSTs a JSON body as the app does and returns the reply envelope. */
    public static JSONObject post(String path, Object body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ErpStubServer.PORT + "/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) { o.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8)); }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Logs in as a seeded user (company MT001) and returns its access_token. */
    public static String login(String user, String password) throws Exception {
        JSONObject reply = post("user/login", JSON.parse("{code:'MT001',username:'" + user + "',password:'" + password + "'}"));
        return JSON.parseObject(reply.getString("data")).getJSONObject("user_info").getString("access_token");
    }
}
