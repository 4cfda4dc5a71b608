/*
 * Stand-in for the app's loan-marketplace API (event.LoginServices), which can't be had here: a
 * loopback HTTP server doing the real work for the endpoints the app calls, with its products, loan
 * types and notices read from stubs/loanapi/data.json. Wire: POST, query parameter req = JSON
 * {appId, v, channel, token, data, sign}, data a JSON string; answer {"code":0,"message","data"},
 * code 1 with a Chinese message on refusal. The RSA sign can't be checked (no key ships): ignored.
 */
package loanapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class LoanApiServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    // Seven-segment strokes a..g as {x1, y1, x2, y2} in digit-width / half-height units.
    private static final int[][] SEG = {{0, 0, 1, 0}, {1, 0, 1, 1}, {1, 1, 1, 2}, {0, 2, 1, 2}, {0, 1, 0, 2}, {0, 0, 0, 1}, {0, 1, 1, 1}};
    private static final int[] DIGIT = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private final HttpServer server;
    private final JsonArray types;
    private final List<JsonObject> products = new ArrayList<>();
    private final JsonArray notices;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> pictures = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsTimes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private volatile int ab;
    private volatile boolean verification = true;
    private int nextUserId = 10001;

    private static class User {
        int id;
        String phone, password, name = "", idcard;
        final Map<Integer, Long> clicks = new LinkedHashMap<>();
    }

    private static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    public LoanApiServer(int port) throws IOException {
        this(port, new File("stubs/loanapi/data.json"));
    }

    public LoanApiServer(int port, File data) throws IOException {
        JsonObject d;
        try (Reader r = new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8)) {
            d = JsonParser.parseReader(r).getAsJsonObject();
        }
        types = d.getAsJsonArray("types");
        notices = d.getAsJsonArray("notices");
        for (JsonElement e : d.getAsJsonArray("products")) {
            products.add(e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void setAb(int ab) {
        this.ab = ab;
    }

    public void setVerification(boolean on) {
        verification = on;
    }

    /** Last SMS code sent to the phone and not used yet, or null. */
    public synchronized String lastSms(String phone) {
        return smsCodes.get(phone);
    }

    /** Text of the picture code issued with the key, or null once used. */
    public synchronized String pictureCode(String key) {
        return pictures.get(key);
    }

    /** Complaints received so far, each the data it was sent with plus its time. */
    public synchronized List<JsonObject> complaints() {
        return new ArrayList<>(complaints);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            send(ex, 200, "image/png", png(img));
            return;
        }
        JsonObject out = new JsonObject();
        try {
            JsonObject req = null;
            String query = ex.getRequestURI().getRawQuery();
            for (String kv : query == null ? new String[0] : query.split("&")) {
                if (kv.startsWith("req=")) {
                    req = JsonParser.parseString(URLDecoder.decode(kv.substring(4), "UTF-8")).getAsJsonObject();
                }
            }
            if (req == null) {
                throw new Refusal("参数错误");
            }
            String data = text(req, "data");
            JsonObject d = data.isEmpty() ? new JsonObject() : JsonParser.parseString(data).getAsJsonObject();
            JsonElement result = answer(path, d, tokens.get(text(req, "token")));
            if (result == null) {
                out.addProperty("code", 404);
                out.addProperty("message", "接口不存在");
                send(ex, 404, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            out.addProperty("code", 0);
            out.addProperty("message", "请求成功");
            out.add("data", result);
        } catch (Refusal r) {
            out.addProperty("code", 1);
            out.addProperty("message", r.getMessage());
        } catch (RuntimeException e) {
            out.addProperty("code", 1);
            out.addProperty("message", "请求格式错误");
        }
        send(ex, 200, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement answer(String path, JsonObject d, User user) throws IOException {
        JsonObject o = new JsonObject();
        switch (path) {
            case "/ab.html":
                o.addProperty("ab", ab);
                return o;
            case "/code/imgCode.html": {
                String key = hex(8), code = String.format("%04d", random.nextInt(10000));
                pictures.put(key, code);
                o.addProperty("key", key);
                o.addProperty("imgCode", Base64.getEncoder().encodeToString(png(picture(code))));
                return o;
            }
            case "/code/loginCode.html": {
                String phone = phone(d), want = pictures.remove(text(d, "key"));
                if (want == null) {
                    throw new Refusal("图形验证码已失效，请重新获取");
                }
                if (!want.equalsIgnoreCase(text(d, "imgCode").trim())) {
                    throw new Refusal("图形验证码错误");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                smsTimes.put(phone, System.currentTimeMillis());
                // No text message is sent here; the code reaches only standard output and lastSms,
                // where a person or a test reads it to log in.
                System.out.println("SMS to " + phone + ": 【借款】您的登录验证码为" + code + "，5分钟内有效，请勿泄露。");
                return o;
            }
            case "/user/codeLogin.html": {
                String phone = phone(d), code = smsCodes.get(phone);
                if (code == null || System.currentTimeMillis() - smsTimes.get(phone) > 300000 || !code.equals(text(d, "code").trim())) {
                    throw new Refusal("短信验证码错误或已过期");
                }
                smsCodes.remove(phone);
                return login(phone);
            }
            case "/user/passwordLogin.html": {
                User u = users.get(text(d, "phone"));
                if (u == null || u.password == null || !u.password.equals(text(d, "password"))) {
                    throw new Refusal("手机号或密码错误");
                }
                return login(u.phone);
            }
            case "/user/JGLogin.html": {
                // The carrier's token carries the phone number it vouches for.
                Matcher m = PHONE.matcher(text(d, "loginToken"));
                if (!m.find()) {
                    throw new Refusal("一键登录失败，请使用验证码登录");
                }
                return login(m.group());
            }
            case "/code/registerUser.html": {
                String phone = phone(d), password = text(d, "password");
                if (password.length() < 6) {
                    throw new Refusal("密码至少6位");
                }
                User u = users.get(phone);
                if (u != null && u.password != null) {
                    throw new Refusal("该手机号已注册，请直接登录");
                }
                user(phone).password = password;
                return o;
            }
            case "/page/querySwitch.html":
                o.addProperty("status", verification && (user == null || user.idcard == null) ? 1 : 0);
                return o;
            case "/UserPortrait/saveUserCertification.html": {
                User u = need(user);
                if (text(d, "name").trim().isEmpty()) {
                    throw new Refusal("请输入姓名");
                }
                if (!text(d, "idcard").matches("\\d{15}|\\d{17}[\\dXx]")) {
                    throw new Refusal("请输入正确的身份证号");
                }
                u.name = text(d, "name").trim();
                u.idcard = text(d, "idcard");
                return o;
            }
            case "/page/indexPage.html": {
                // rmList: the 6 products with most applicants (loanNum); jrtjList and bannerList: the
                // 3 with the highest success rate; typeList: the loan types; informationsList: notices.
                JsonArray banners = new JsonArray();
                for (JsonObject p : recommended()) {
                    JsonObject b = new JsonObject();
                    b.addProperty("bannerId", number(p, "productId"));
                    b.addProperty("title", text(p, "name"));
                    b.addProperty("imgUrl", img("b" + number(p, "productId")));
                    b.addProperty("url", text(p, "url"));
                    b.addProperty("productId", number(p, "productId"));
                    banners.add(b);
                }
                o.add("bannerList", banners);
                o.add("informationsList", notices);
                o.add("typeList", types());
                o.add("rmList", array(hot()));
                o.add("jrtjList", array(recommended()));
                return o;
            }
            case "/page/typeList.html":
                o.addProperty("dataCount", types.size());
                o.add("dataList", types());
                return o;
            case "/page/productListPage.html": {
                // typeId, moneyMin/moneyMax and bannerId 0 = any; listType 1 = rmList, 2 = jrtjList.
                int typeId = number(d, "typeId"), min = money(text(d, "moneyMin")), max = money(text(d, "moneyMax"));
                int listType = number(d, "listType"), bannerId = number(d, "bannerId");
                List<JsonObject> in = listType == 1 ? hot() : listType == 2 ? recommended() : products;
                return page(in.stream()
                        .filter(p -> typeId == 0 || number(p, "typeId") == typeId)
                        .filter(p -> (min == 0 || number(p, "moneyMax") >= min) && (max == 0 || number(p, "moneyMin") <= max))
                        .filter(p -> bannerId == 0 || number(p, "productId") == bannerId)
                        .sorted(order(number(d, "sort"))).collect(Collectors.toList()), d);
            }
            case "/page/productInfoPage.html":
                return product(number(d, "productId"));
            case "/user/insertClickRecord.html": {
                User u = need(user);
                int id = number(product(number(d, "productId")), "productId");
                u.clicks.remove(id);
                u.clicks.put(id, System.currentTimeMillis());
                return o;
            }
            case "/page/loanRecordListPage.html": {
                List<JsonObject> list = new ArrayList<>();
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                for (Map.Entry<Integer, Long> c : need(user).clicks.entrySet()) {
                    JsonObject p = product(c.getKey());
                    p.addProperty("time", f.format(new Date(c.getValue())));
                    list.add(0, p);
                }
                return page(list, d);
            }
            case "/user/insertPush.html":
                o.addProperty("url", text(product(number(d, "productId")), "url"));
                return o;
            case "/complaint.html":
                if (text(d, "content").trim().isEmpty()) {
                    throw new Refusal("请填写投诉内容");
                }
                d.addProperty("time", System.currentTimeMillis());
                complaints.add(d);
                o.addProperty("imageurl", text(d, "imgUrl"));
                return o;
            default:
                return null;
        }
    }

    private JsonObject login(String phone) {
        User u = user(phone);
        String token = hex(16);
        tokens.put(token, u);
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("name", u.name);
        o.addProperty("phone", phone);
        o.addProperty("token", token);
        return o;
    }

    private User user(String phone) {
        return users.computeIfAbsent(phone, p -> {
            User u = new User();
            u.id = nextUserId++;
            u.phone = p;
            return u;
        });
    }

    private static User need(User u) {
        if (u == null) {
            throw new Refusal("登录已失效，请重新登录");
        }
        return u;
    }

    private static String phone(JsonObject d) {
        String phone = text(d, "phone").trim();
        if (!PHONE.matcher(phone).matches()) {
            throw new Refusal("请输入正确手机号");
        }
        return phone;
    }

    private JsonObject product(int id) {
        for (JsonObject p : products) {
            if (number(p, "productId") == id) {
                JsonObject c = p.deepCopy();
                c.addProperty("imgUrl", img("p" + id));
                return c;
            }
        }
        throw new Refusal("产品不存在");
    }

    private List<JsonObject> hot() {
        return products.stream().sorted(Comparator.comparingLong((JsonObject p) -> -Long.parseLong(text(p, "loanNum"))))
                .limit(6).collect(Collectors.toList());
    }

    private List<JsonObject> recommended() {
        return products.stream().sorted(order(1)).limit(3).collect(Collectors.toList());
    }

    /** The ChatMorePopWindow sorts: 0 data order, 1 success rate, 2 daily rate, 3 amount, 4 speed. */
    private static Comparator<JsonObject> order(int sort) {
        switch (sort) {
            case 1:
                return Comparator.comparingInt(p -> -number(p, "success"));
            case 2:
                return Comparator.comparingDouble(p -> Double.parseDouble(text(p, "rateMin")) / (number(p, "rateType") == 1 ? 1 : 30));
            case 3:
                return Comparator.comparingInt(p -> -number(p, "moneyMax"));
            case 4:
                return Comparator.comparingInt(p -> number(p, "loanTime"));
            default:
                return (a, b) -> 0;
        }
    }

    private JsonObject page(List<JsonObject> list, JsonObject d) {
        int size = Math.max(1, number(d, "pageSize") == 0 ? 10 : number(d, "pageSize"));
        int from = Math.min(list.size(), (Math.max(1, number(d, "pageNum")) - 1) * size);
        JsonObject o = new JsonObject();
        o.addProperty("dataCount", list.size());
        o.add("dataList", array(list.subList(from, Math.min(list.size(), from + size))));
        return o;
    }

    private JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject p : list) {
            a.add(p.has("imgUrl") ? p : product(number(p, "productId")));
        }
        return a;
    }

    private JsonArray types() {
        JsonArray a = new JsonArray();
        for (JsonElement e : types) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("imgUrl", img("t" + number(t, "typeId")));
            a.add(t);
        }
        return a;
    }

    private String img(String name) {
        return "http://127.0.0.1:" + getPort() + "/img/" + name + ".png";
    }

    private String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < bytes; k++) {
            b.append(String.format("%02x", random.nextInt(256)));
        }
        return b.toString();
    }

    private BufferedImage picture(String code) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        for (int k = 0; k < 6; k++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)).brighter());
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.setStroke(new BasicStroke(3));
        for (int k = 0; k < code.length(); k++) {
            int x = 12 + k * 22, y = 6 + random.nextInt(5), bits = DIGIT[code.charAt(k) - '0'];
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            for (int s = 0; s < 7; s++) {
                if ((bits >> s & 1) == 1) {
                    int[] l = SEG[s];
                    g.drawLine(x + l[0] * 14, y + l[1] * 12, x + l[2] * 14, y + l[3] * 12);
                }
            }
        }
        g.dispose();
        return img;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(JsonObject o, String k) {
        try {
            return Integer.parseInt(text(o, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "5000", "1万" or "1.5万" in yuan; anything else 0 (open). */
    private static int money(String v) {
        String n = v.replaceAll("[^0-9.]", "");
        try {
            return (int) (Double.parseDouble(n) * (v.contains("万") ? 10000 : 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Options: --port N (default 8080, 0 = free port), --ab N (default 0), --switch 0|1 (default 1),
     * --data FILE. While running, lines "ab N" and "switch 0|1" on standard input change the settings.
     */
    public static void main(String[] args) throws IOException {
        Map<String, String> opt = new HashMap<>();
        for (int k = 0; k + 1 < args.length; k += 2) {
            opt.put(args[k], args[k + 1]);
        }
        LoanApiServer server = new LoanApiServer(Integer.parseInt(opt.getOrDefault("--port", "8080")),
                new File(opt.getOrDefault("--data", "stubs/loanapi/data.json")));
        server.setAb(Integer.parseInt(opt.getOrDefault("--ab", "0")));
        server.setVerification(!"0".equals(opt.get("--switch")));
        System.out.println("Loan API replacement listening on http://127.0.0.1:" + server.getPort() + "/ (ab " + server.ab
                + ", verification switch " + (server.verification ? 1 : 0) + "); type \"ab N\" or \"switch 0|1\" to change");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (line.trim().matches("ab -?\\d+")) {
                server.setAb(Integer.parseInt(w[1]));
            } else if (line.trim().matches("switch [01]")) {
                server.setVerification(w[1].equals("1"));
            }
            System.out.println("ab " + server.ab + ", verification switch " + (server.verification ? 1 : 0));
        }
    }
}
