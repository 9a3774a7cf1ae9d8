package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlero.digital.common.photoframe.bean.UserInfo;

import org.junit.rules.ExternalResource;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Test helper: {@code @ClassRule public static CloudServiceRule cloud = new CloudServiceRule();}
 * starts the cloud-service stand-in on this machine (a free port) for the test class and turns the
 * setting on (system property cloud.host), so the app's HTTP calls reach it; seeds go through the
 * service's own calls.
 */
public class CloudServiceRule extends ExternalResource {
    private CloudService service;

    @Override
    protected void before() throws IOException {
        service = new CloudService(0);
        System.setProperty("cloud.host", "127.0.0.1:" + service.port());
    }

    @Override
    protected void after() {
        System.clearProperty("cloud.host");
        service.stop();
    }

    /** Calls the service (form fields as name, value pairs) and returns its JSON reply. */
    public JsonObject call(String method, String path, String token, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + service.port() + path)
                .method(method, method.equals("GET") ? null : body.build());
        if (token != null) {
            request.header("token", token);
        }
        String reply = new OkHttpClient().newCall(request.build()).execute().body().string();
        return new Gson().fromJson(reply, JsonObject.class);
    }

    public void frame(String sn, String code, long space) throws IOException {
        call("POST", "/admin/frame", null, "sn", sn, "code", code, "space", String.valueOf(space));
    }

    public void spaceCode(String code, long space) throws IOException {
        call("POST", "/admin/spaceCode", null, "code", code, "space", String.valueOf(space));
    }

    /** The captcha the service last printed for this e-mail address. */
    public String captcha(String email) throws IOException {
        return call("GET", "/admin/captcha?email=" + email, null).get("obj").getAsString();
    }

    /** Registers an account (e-mail, through its captcha, or phone number) and returns it signed in. */
    public UserInfo signUp(String account, String password) throws IOException {
        String key = account.contains("@") ? "email" : "cellNumber";
        if (account.contains("@")) {
            call("POST", "/api/emailCaptcha", null, "emailAddress", account);
            call("POST", "/api/emailCaptcha/check", null, "email", account, "captchaCode", captcha(account));
        }
        JsonObject reply = call("POST", "/api/users/add", null, key, account, "password", password);
        return new Gson().fromJson(reply.get("obj"), UserInfo.class);
    }
}
