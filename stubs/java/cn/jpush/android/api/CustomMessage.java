package cn.jpush.android.api;

/**
 * Stand-in for JPush's custom (pass-through) message (JPush is not served on Maven Central).
 */
public class CustomMessage {
    public String message;
    public String extra;
}
