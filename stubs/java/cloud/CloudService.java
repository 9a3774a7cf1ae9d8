/*
 * Stand-in for the photo frames' cloud service, which can't be had here. One small HTTP server
 * (JDK com.sun.net.httpserver + Gson, state in memory) answers every call the app makes: accounts
 * (UserApi), e-mail captchas (printed, then checked), frames and binding (BindApi), uploads,
 * cloud album and deletes (FileApi), space codes (TrafficApi gateway), the newest-version notice
 * (UpdateApi) and crash logs. Replies are the app's Result JSON {code, msg, obj}; code "200" is
 * success. Frames, space codes and version notices are created through the admin calls below.
 *
 * Start: mvn -B -q compile exec:java -Dexec.mainClass=cloud.CloudService [-Dexec.args=PORT]
 * (port 9870 by default), then run the app with -Dcloud.host=127.0.0.1:PORT.
 *
 * Admin calls (form posts): POST /admin/frame sn, code, space (bytes)[, name];
 * POST /admin/spaceCode code, space; POST /admin/version versionCode, versionName;
 * GET /admin/captcha?email= (the last captcha printed for it); GET /admin/logs (crash logs).
 */
package cloud;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CloudService {
    /** the gateway's app id and signing key, as the app's TrafficExchangeActivity sends them */
    static final String APP_ID = "YOUR_APP_ID";
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    static final long CAPTCHA_RESEND_MS = 60_000, CAPTCHA_VALID_MS = 600_000;

    static class User {
        String id, email, cellNumber, password, region, cellModel, jpushId, icon, nickName;
        List<String> devices = new ArrayList<>();
    }

    static class Frame {
        String id, sn, code, name;
        long totalSpace;
    }

    static class Item {
        String id, sn, main, preview, previewText, comment;
        int type;
        long size;
        Instant createTime = Instant.now();
    }

    static class Captcha {
        String code;
        long sentAt;
        boolean checked;
    }

    static class Part {
        String name, filename;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer server;
    private int nextId = 1;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Captcha> captchas = new HashMap<>();
    private final Map<String, Frame> frames = new LinkedHashMap<>();
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Long> spaceCodes = new HashMap<>();
    private final List<String> usedSpaceCodes = new ArrayList<>();
    private final List<Map<String, Object>> versions = new ArrayList<>();
    private final List<Object> logs = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        CloudService service = new CloudService(args.length > 0 ? Integer.parseInt(args[0]) : 9870);
        System.out.println("[cloud] listening on http://127.0.0.1:" + service.port()
                + " - run the app with -Dcloud.host=127.0.0.1:" + service.port());
    }

    public CloudService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** A call that ends with a Result reply. */
    static class Reply extends RuntimeException {
        final String code;
        final Object obj;

        Reply(String code, String msg, Object obj) {
            super(msg, null, false, false);
            this.code = code;
            this.obj = obj;
        }
    }

    static Reply ok(String msg, Object obj) {
        return new Reply("200", msg, obj);
    }

    static Reply fail(String code, String msg) {
        return new Reply(code, msg, null);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] file;
        synchronized (this) {
            file = method.equals("GET") ? files.get(path) : null;
        }
        if (file != null) {
            send(ex, 200, "application/octet-stream", file);
            return;
        }
        Reply reply = null;
        Object raw = null;
        synchronized (this) {
            try {
                raw = route(ex, method, path, body);
            } catch (Reply r) {
                reply = r;
            } catch (RuntimeException e) {
                reply = fail("400", "bad request: " + e);
            }
        }
        boolean unknown = raw == null && reply == null;
        if (unknown) {
            reply = fail("404", "no such call: " + method + " " + path);
        }
        System.out.println("[cloud] " + method + " " + path + " -> " + (raw != null ? "200" : reply.code + " " + reply.getMessage()));
        if (raw == null) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("code", reply.code);
            result.put("msg", reply.getMessage());
            result.put("obj", reply.obj);
            raw = result;
        }
        send(ex, unknown ? 404 : 200, "application/json; charset=utf-8", gson.toJson(raw).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Ends by throwing a Reply, or returns a reply that is not a Result (the version notices). */
    private Object route(HttpExchange ex, String method, String path, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, List<String>> form = type.startsWith("application/x-www-form-urlencoded")
                ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
        form.putAll(parseForm(ex.getRequestURI().getRawQuery()));
        List<Part> parts = type.startsWith("multipart/") ? parseMultipart(type, body) : new ArrayList<>();
        String token = ex.getRequestHeaders().getFirst("token");
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        Matcher userPath = Pattern.compile("/api/user/([^/]+)").matcher(path);

        switch (method + " " + path) {
            case "POST /api/users/add":
                register(one(form, "email"), one(form, "cellNumber"), form);
            case "POST /api/emailCaptcha":
                sendCaptcha(one(form, "emailAddress"));
            case "POST /api/emailCaptcha/check":
                checkCaptcha(one(form, "email"), one(form, "captchaCode"));
            case "POST /api/users/checkLogin":
                login(one(form, "email"), one(form, "cellNumber"), one(form, "password"));
            case "PUT /api/users/password/byEmail":
                resetPassword(findBy(one(form, "email"), null), one(form, "password"));
            case "PUT /api/users/password/byCellNumber":
                resetPassword(findBy(null, one(form, "cellNumber")), one(form, "password"));
            case "PUT /api/users/update":
                updateUser(auth(token, one(form, "id")), form);
            case "POST /api/user/uploadIcon":
                uploadIcon(auth(token, partText(parts, "id")), parts, base);
            case "POST /v1/common/logs/android/koda":
                crashLog(type.startsWith("application/json") ? gson.fromJson(new String(body, StandardCharsets.UTF_8), Map.class) : form);
            case "POST /app-api/api/apiGateWay":
                gateway(gson.fromJson(new String(body, StandardCharsets.UTF_8), Map.class));
            case "GET /api/news/getWithNum":
                return newestVersions(form);
            case "POST /api/bind/sn":
                bind(auth(token, one(form, "user_id")), frameBySn(one(form, "device_sn")));
            case "POST /api/bind/code":
                bind(auth(token, one(form, "user_id")), frameByCode(one(form, "random_code")));
            case "POST /api/unbind":
                unbind(auth(token, one(form, "user_id")), one(form, "device_sn"));
            case "GET /api/file/album":
                album(auth(token, one(form, "userid")), one(form, "sn"), base);
            case "POST /api/file/upload":
            case "POST /api/file/uploadMusic":
                upload(token, parts, base);
            case "POST /api/file/remove":
                remove(auth(token, null), form.get("id"), form.get("type"));
            case "POST /admin/frame":
                addFrame(one(form, "sn"), one(form, "code"), Long.parseLong(one(form, "space")), one(form, "name"));
            case "POST /admin/spaceCode":
                spaceCodes.put(required(one(form, "code")), Long.parseLong(one(form, "space")));
                throw ok("space code added", one(form, "code"));
            case "POST /admin/version":
                addVersion(form);
            case "GET /admin/captcha":
                Captcha captcha = captchas.get(one(form, "email"));
                throw captcha == null ? fail("404", "no captcha sent") : ok("captcha", captcha.code);
            case "GET /admin/logs":
                throw ok("crash logs", logs);
        }
        if (method.equals("GET") && userPath.matches()) {
            throw ok("user", userJson(auth(token, userPath.group(1)), null));
        }
        return null;
    }

    // ---- accounts

    private void register(String email, String cellNumber, Map<String, List<String>> form) {
        if (empty(email) && empty(cellNumber) || empty(one(form, "password"))) {
            throw fail("400", "an e-mail or phone number and a password are needed");
        }
        if (findOrNull(email, cellNumber) != null) {
            throw fail("209", "user already exists");
        }
        if (!empty(email)) {
            Captcha captcha = captchas.get(email);
            if (captcha == null || !captcha.checked) {
                throw fail("210", "e-mail not verified");
            }
            captchas.remove(email);
        }
        User user = new User();
        user.id = String.valueOf(nextId++);
        user.email = empty(email) ? null : email;
        user.cellNumber = empty(cellNumber) ? null : cellNumber;
        user.password = one(form, "password");
        user.region = one(form, "region");
        user.cellModel = one(form, "cellModel");
        user.jpushId = one(form, "jpushId");
        users.put(user.id, user);
        throw ok("registered", userJson(user, newToken(user)));
    }

    private void sendCaptcha(String email) {
        if (empty(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail("400", "not an e-mail address");
        }
        Captcha old = captchas.get(email);
        if (old != null && !old.checked && System.currentTimeMillis() - old.sentAt < CAPTCHA_RESEND_MS) {
            throw fail("213", "a captcha was sent less than a minute ago");
        }
        Captcha captcha = new Captcha();
        captcha.code = String.format("%06d", random.nextInt(1_000_000));
        captcha.sentAt = System.currentTimeMillis();
        captchas.put(email, captcha);
        System.out.println("[cloud] e-mail to " + email + ": your captcha is " + captcha.code);
        throw ok("captcha sent", null);
    }

    private void checkCaptcha(String email, String code) {
        Captcha captcha = captchas.get(email);
        if (captcha == null || code == null || !captcha.code.equals(code.trim())
                || System.currentTimeMillis() - captcha.sentAt > CAPTCHA_VALID_MS) {
            throw fail("211", "wrong or expired captcha");
        }
        captcha.checked = true;
        throw ok("captcha checked", null);
    }

    private void login(String email, String cellNumber, String password) {
        User user = findBy(email, cellNumber);
        if (!user.password.equals(password)) {
            throw fail("203", "wrong password");
        }
        throw ok("signed in", userJson(user, newToken(user)));
    }

    private void resetPassword(User user, String password) {
        user.password = required(password);
        throw ok("password reset", null);
    }

    private void updateUser(User user, Map<String, List<String>> form) {
        if (form.containsKey("username")) user.nickName = one(form, "username");
        if (form.containsKey("icon")) user.icon = one(form, "icon");
        if (form.containsKey("region")) user.region = one(form, "region");
        if (form.containsKey("cellModel")) user.cellModel = one(form, "cellModel");
        if (form.containsKey("jpushId")) user.jpushId = one(form, "jpushId");
        throw ok("updated", null);
    }

    private void uploadIcon(User user, List<Part> parts, String base) {
        Part file = parts.stream().filter(p -> p.name.equals("file") && p.filename != null).findFirst()
                .orElseThrow(() -> fail("400", "no file"));
        String key = "avatar" + nextId++;
        String path = "/files/" + key + "/" + safe(file.filename);
        files.put(path, file.data);
        user.icon = key + "##" + base + path;
        throw ok("avatar uploaded", userJson(user, null));
    }

    private User findOrNull(String email, String cellNumber) {
        for (User user : users.values()) {
            if (!empty(email) && email.equalsIgnoreCase(user.email)
                    || !empty(cellNumber) && cellNumber.equals(user.cellNumber)) {
                return user;
            }
        }
        return null;
    }

    private User findBy(String email, String cellNumber) {
        User user = findOrNull(email, cellNumber);
        if (user == null) {
            throw fail("202", "user does not exist");
        }
        return user;
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.id);
        return token;
    }

    /** The user whose token came with the call; when userId is given it must be that user. */
    private User auth(String token, String userId) {
        User user = token == null ? null : users.get(tokens.get(token));
        if (user == null || userId != null && !userId.equals(user.id)) {
            throw fail("401", "not signed in as this user");
        }
        return user;
    }

    private Map<String, Object> userJson(User user, String token) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        json.put("email", user.email);
        json.put("cellNumber", user.cellNumber);
        json.put("region", user.region);
        json.put("cellModel", user.cellModel);
        json.put("jpushId", user.jpushId);
        json.put("icon", user.icon);
        json.put("nickName", user.nickName);
        json.put("userToken", token);
        List<Object> devices = new ArrayList<>();
        for (String sn : user.devices) {
            Frame frame = frames.get(sn);
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("sn", sn);
            device.put("name", frame.name);
            device.put("id", frame.id);
            device.put("totalSpace", frame.totalSpace);
            device.put("usedSpace", usedSpace(sn));
            devices.add(device);
        }
        json.put("devices", devices);
        return json;
    }

    // ---- frames, binding, space codes

    private void addFrame(String sn, String code, long space, String name) {
        if (frames.containsKey(required(sn)) || frames.values().stream().anyMatch(f -> f.code.equals(code))) {
            throw fail("409", "frame or code already exists");
        }
        Frame frame = new Frame();
        frame.id = "frame" + nextId++;
        frame.sn = sn;
        frame.code = required(code);
        frame.totalSpace = space;
        frame.name = name == null ? "" : name;
        frames.put(sn, frame);
        throw ok("frame added", sn);
    }

    private Frame frameBySn(String sn) {
        Frame frame = sn == null ? null : frames.get(sn.trim());
        if (frame == null) {
            throw fail("404", "unknown device");
        }
        return frame;
    }

    private Frame frameByCode(String code) {
        return frames.values().stream().filter(f -> code != null && f.code.equals(code.trim())).findFirst()
                .orElseThrow(() -> fail("404", "unknown device code"));
    }

    private void bind(User user, Frame frame) {
        if (!user.devices.contains(frame.sn)) {
            user.devices.add(frame.sn);
        }
        Map<String, Object> pair = new LinkedHashMap<>();
        pair.put("device_sn", frame.sn);
        pair.put("user_id", user.id);
        throw ok("bound", pair);
    }

    private void unbind(User user, String sn) {
        if (!user.devices.remove(sn)) {
            throw fail("404", "frame not bound to this user");
        }
        throw ok("unbound", null);
    }

    private Frame boundFrame(User user, String sn) {
        Frame frame = frameBySn(sn);
        if (!user.devices.contains(frame.sn)) {
            throw fail("403", "frame not bound to this user");
        }
        return frame;
    }

    private void gateway(Map<?, ?> call) {
        String sign = md5(APP_ID + call.get("serialNo") + call.get("timeStamp") + SIGN_KEY);
        if (!APP_ID.equals(call.get("appId")) || !sign.equals(call.get("sign"))) {
            throw fail("401", "bad signature");
        }
        if (!"activeSpaceCode".equals(call.get("method"))) {
            throw fail("404", "unknown method");
        }
        Map<?, ?> data = (Map<?, ?>) call.get("data");
        String code = String.valueOf(data.get("spaceCode"));
        User user = users.get(String.valueOf(data.get("activeUser")));
        if (user == null) {
            throw fail("202", "user does not exist");
        }
        Frame frame = boundFrame(user, String.valueOf(data.get("activeDevice")));
        if (usedSpaceCodes.contains(code)) {
            throw fail("409", "space code already used");
        }
        Long space = spaceCodes.remove(code);
        if (space == null) {
            throw fail("404", "unknown space code");
        }
        usedSpaceCodes.add(code);
        frame.totalSpace += space;
        throw ok("space added", frame.totalSpace);
    }

    // ---- files

    private void upload(String token, List<Part> parts, String base) {
        User user = auth(token, partText(parts, "userid"));
        Frame frame = boundFrame(user, partText(parts, "sn"));
        List<Item> added = new ArrayList<>();
        Item item = null;
        long size = 0;
        for (Part part : parts) {
            switch (part.name) {
                case "mainFile":
                    item = new Item();
                    item.id = String.valueOf(nextId++);
                    item.sn = frame.sn;
                    item.main = "/files/" + item.id + "/" + safe(part.filename);
                    files.put(item.main, part.data);
                    item.size = part.data.length;
                    added.add(item);
                    break;
                case "previewFile":
                    if (part.filename == null) {
                        item.previewText = part.text();
                    } else {
                        item.preview = "/files/" + item.id + "/preview/" + safe(part.filename);
                        files.put(item.preview, part.data);
                        item.size += part.data.length;
                    }
                    break;
                case "comment":
                    item.comment = part.text().trim();
                    break;
                case "Type":
                    item.type = Integer.parseInt(part.text().trim());
                    break;
            }
        }
        for (Item each : added) {
            size += each.size;
        }
        if (added.isEmpty()) {
            throw fail("400", "no file");
        }
        if (usedSpace(frame.sn) + size > frame.totalSpace) {
            for (Item each : added) {
                files.remove(each.main);
                files.remove(each.preview);
            }
            throw fail("215", "the frame's storage is full");
        }
        List<Object> json = new ArrayList<>();
        for (Item each : added) {
            items.put(each.id, each);
            json.add(itemJson(each, base));
        }
        throw ok("uploaded", json);
    }

    private void album(User user, String sn, String base) {
        Frame frame = boundFrame(user, sn);
        Map<String, List<Object>> album = new LinkedHashMap<>();
        album.put("picture", new ArrayList<>());
        album.put("music", new ArrayList<>());
        album.put("video", new ArrayList<>());
        for (Item item : items.values()) {
            if (item.sn.equals(frame.sn)) {
                album.get(item.type == 1 ? "picture" : item.type == 2 ? "music" : "video").add(itemJson(item, base));
            }
        }
        throw ok("album", album);
    }

    private void remove(User user, List<String> ids, List<String> types) {
        if (ids == null || types == null || ids.size() != types.size()) {
            throw fail("400", "id and type lists differ");
        }
        for (int i = 0; i < ids.size(); i++) {
            Item item = items.get(ids.get(i));
            if (item == null || item.type != Integer.parseInt(types.get(i)) || !user.devices.contains(item.sn)) {
                throw fail("404", "no such file: " + ids.get(i));
            }
        }
        for (String id : ids) {
            Item item = items.remove(id);
            files.remove(item.main);
            files.remove(item.preview);
        }
        throw ok("deleted", null);
    }

    private long usedSpace(String sn) {
        return items.values().stream().filter(i -> i.sn.equals(sn)).mapToLong(i -> i.size).sum();
    }

    private Map<String, Object> itemJson(Item item, String base) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", item.id);
        json.put("resourceAddress", base + item.main);
        json.put("size", item.size);
        json.put("space", item.size);
        json.put("storageId", base + item.main + "##" + (item.preview == null ? "" : base + item.preview));
        json.put("createTime", item.createTime.toString());
        json.put("state", 1);
        json.put("type", item.type);
        json.put("previewPic", item.previewText != null ? item.previewText : item.preview == null ? null : base + item.preview);
        json.put("comment", item.comment);
        return json;
    }

    // ---- version notices, crash logs

    private void addVersion(Map<String, List<String>> form) {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("versionCode", Integer.parseInt(one(form, "versionCode")));
        version.put("versionName", required(one(form, "versionName")));
        version.put("platform", form.containsKey("platform") ? one(form, "platform") : "2");
        version.put("type", form.containsKey("type") ? one(form, "type") : "2");
        version.put("createTime", System.nanoTime());
        versions.add(version);
        throw ok("version added", version.get("versionName"));
    }

    private Object newestVersions(Map<String, List<String>> query) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> version : versions) {
            if (version.get("platform").equals(one(query, "platform")) && version.get("type").equals(one(query, "type"))) {
                list.add(version);
            }
        }
        list.sort((a, b) -> Long.compare((long) a.get("createTime"), (long) b.get("createTime")));
        if (!"ASC".equalsIgnoreCase(one(query, "sortStyle"))) {
            java.util.Collections.reverse(list);
        }
        int start = Math.min(Integer.parseInt(one(query, "startNum")), list.size());
        int end = Math.min(Integer.parseInt(one(query, "endNum")), list.size());
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("message", "success");
        reply.put("data", list.subList(start, Math.max(start, end)));
        return reply;
    }

    private void crashLog(Object log) {
        logs.add(log);
        System.out.println("[cloud] crash log: " + gson.toJson(log));
        throw ok("log received", null);
    }

    // ---- parsing helpers

    static Map<String, List<String>> parseForm(String text) {
        Map<String, List<String>> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return form;
    }

    static List<Part> parseMultipart(String contentType, byte[] body) {
        String boundary = contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                break;
            }
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(data, delimiter, headerEnd + 4);
            String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = headers.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            part.filename = headers.contains("filename=\"") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            part.data = Arrays.copyOfRange(data, headerEnd + 4, next);
            parts.add(part);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String one(Map<String, List<String>> form, String key) {
        List<String> values = form.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static String partText(List<Part> parts, String name) {
        return parts.stream().filter(p -> p.name.equals(name)).findFirst().map(Part::text).orElse(null);
    }

    private static String required(String value) {
        if (empty(value)) {
            throw fail("400", "missing value");
        }
        return value;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String safe(String name) {
        return name == null || name.isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
