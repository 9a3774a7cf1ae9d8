package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Mob's SMS code service (SMSSDK, not served on Maven Central). No SMS is sent: a
 * requested code is printed to the log (tag "SMSSDK") and only that code is accepted for that
 * number, once. Results reach the registered handlers later on the main looper, as the real
 * service answers after a network round trip.
 */
public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    /**
     * Calling codes the service sends to, with the national number pattern of each.
     */
    private static final String[][] COUNTRIES = {
            {"1", "^\\d{10}$"}, {"7", "^\\d{10}$"}, {"31", "^\\d{9}$"}, {"33", "^\\d{9}$"},
            {"34", "^\\d{9}$"}, {"39", "^\\d{6,11}$"}, {"44", "^\\d{10}$"}, {"49", "^\\d{6,13}$"},
            {"61", "^\\d{9}$"}, {"81", "^\\d{10}$"}, {"82", "^\\d{9,10}$"}, {"86", "^1\\d{10}$"},
            {"852", "^\\d{8}$"}, {"886", "^\\d{9}$"}, {"91", "^\\d{10}$"}};

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Random random = new Random();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getSupportedCountries() {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (String[] country : COUNTRIES) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("zone", country[0]);
            item.put("rule", country[1]);
            list.add(item);
        }
        post(EVENT_GET_SUPPORTED_COUNTRIES, RESULT_COMPLETE, list);
    }

    public static void getVerificationCode(String country, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (codes) {
            codes.put(country + " " + phone, code);
        }
        Log.i("SMSSDK", "Verification code for +" + country + " " + phone + ": " + code);
        post(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String key = country + " " + phone;
        boolean valid;
        synchronized (codes) {
            valid = code != null && code.equals(codes.get(key));
            if (valid) {
                codes.remove(key);
            }
        }
        if (valid) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("Wrong verification code"));
        }
    }

    private static void post(int event, int result, Object data) {
        mainHandler.post(() -> {
            for (EventHandler handler : handlers) {
                handler.afterEvent(event, result, data);
            }
        });
    }
}
