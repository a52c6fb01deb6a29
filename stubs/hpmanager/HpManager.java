/*
 * Replacement for the hpmanager server, which can't be had here. It serves, on 127.0.0.1 at the
 * port given on the command line, the business actions that the app posts to /hpmanager/business
 * (device binding, account sets, sign-in step 1) and the company business service that step 1
 * hands out (sign-in step 2). Companies, their administrators, account sets and users come from
 * companies.json beside this file; registrations last while it runs. It reads its files from
 * stubs/hpmanager/ under the folder it is started in.
 */
package hpmanager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class HpManager implements HttpHandler {
    private static final String DIR = "stubs/hpmanager/";
    private static final String COMPANY_PATH = "/hpwork/";

    private final JSONObject companies;
    private final PrivateKey privateKey;
    // 机器码 -> {custcode, nickname, machineno}
    private final Map<String, JSONObject> devices = new ConcurrentHashMap<>();
    // 登录令牌 -> 公司编号
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public HpManager() throws Exception {
        companies = new JSONObject(read("companies.json"));
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(read("private_key.txt").trim())));
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("hpmanager: http://127.0.0.1:" + server.getAddress().getPort() + "/hpmanager/business");
    }

    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HpManager());
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String key = new String(decrypt("RSA/ECB/PKCS1Padding", privateKey, form.get("hpinit")), StandardCharsets.UTF_8);
            SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            JSONObject request = new JSONObject(new String(decrypt("AES/ECB/PKCS5Padding", aesKey, form.get("hpdata")), StandardCharsets.UTF_8));
            JSONObject quest = request.getJSONArray("quest").getJSONObject(0);
            String business = form.get("hpbusiness");
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/hpmanager/business")) {
                answer = manager(business, quest, "http://" + exchange.getRequestHeaders().getFirst("Host"));
            } else if (path.startsWith(COMPANY_PATH) && path.endsWith("/business") && "login".equals(business)) {
                answer = login(path.substring(COMPANY_PATH.length(), path.length() - "/business".length()), quest);
            } else {
                answer = null;
            }
            if (answer == null) {
                status = 404;
                answer = "unknown business " + business + " at " + path;
            }
        } catch (Exception e) {
            status = 400;
            answer = "bad request: " + e;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private String manager(String business, JSONObject quest, String base) throws Exception {
        String uuid = quest.optString("uuid");
        JSONObject device = devices.get(uuid);
        if ("xtsz_mach_reg".equals(business)) {
            String custcode = quest.optString("custcode");
            if (!companies.has(custcode)) {
                return reply("1", "公司编号" + custcode + "不存在", new JSONArray());
            }
            String machineno;
            if (device != null && device.getString("custcode").equals(custcode)) {
                machineno = device.getString("machineno");
            } else {
                int count = 1;
                for (JSONObject other : devices.values()) {
                    if (other.getString("custcode").equals(custcode)) {
                        count++;
                    }
                }
                machineno = String.format("%03d", count);
            }
            devices.put(uuid, new JSONObject().put("custcode", custcode)
                    .put("nickname", quest.optString("nickname")).put("machineno", machineno));
            return reply("0", "绑定成功", new JSONArray());
        }
        if ("exec_function".equals(business) && "f_get_acclist".equals(quest.optString("function"))) {
            if (device == null) {
                return reply("1", "设备" + uuid + "未绑定,请先绑定", new JSONArray());
            }
            JSONArray records = new JSONArray();
            JSONArray accounts = companies.getJSONObject(device.getString("custcode")).getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                records.put(new JSONObject().put("acc_name", account.getString("acc_name"))
                        .put("acc_gid", account.getString("acc_gid")));
            }
            return reply("0", "", records);
        }
        if ("xtsz_get_url".equals(business)) {
            String custcode = quest.optString("custcode");
            if (device == null || !device.getString("custcode").equals(custcode)) {
                return reply("1", "设备未绑定到公司" + custcode, new JSONArray());
            }
            JSONObject admin = companies.getJSONObject(custcode).getJSONObject("admin");
            boolean isAdmin = admin.getString("usercode").equals(quest.optString("usercode"))
                    && admin.getString("password").equals(quest.optString("password"));
            String token = UUID.randomUUID().toString();
            tokens.put(token, custcode);
            JSONObject record = new JSONObject().put("furl1", base + COMPANY_PATH + custcode).put("furl2", "")
                    .put("token", token).put("code", custcode).put("admin", isAdmin ? "Y" : "N").put("msg", "")
                    .put("nickname", device.getString("nickname")).put("machineno", device.getString("machineno"));
            return reply("0", "", new JSONArray().put(record));
        }
        return null;
    }

    private String login(String custcode, JSONObject quest) throws Exception {
        if (!custcode.equals(tokens.get(quest.optString("token")))) {
            return reply("1", "登录令牌无效,请重新登录", new JSONArray());
        }
        JSONArray accounts = companies.getJSONObject(custcode).getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (!account.getString("acc_gid").equals(quest.optString("custcode"))) {
                continue;
            }
            JSONArray users = account.getJSONArray("users");
            for (int j = 0; j < users.length(); j++) {
                JSONObject user = new JSONObject(users.getJSONObject(j).toString());
                if (user.getString("fcode").equals(quest.optString("fcode"))
                        && user.remove("fpassword").equals(quest.optString("fpassword"))) {
                    return reply("0", "", new JSONArray().put(user));
                }
            }
        }
        return reply("1", "用户名或密码错误", new JSONArray());
    }

    private static String reply(String code, String msg, JSONArray records) throws Exception {
        return new JSONObject().put("result", new JSONObject().put("code", code).put("msg", msg))
                .put("records", records).toString();
    }

    private static byte[] decrypt(String transformation, Key key, String base64) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(Base64.getDecoder().decode(base64));
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get(DIR + name)), StandardCharsets.UTF_8);
    }
}
