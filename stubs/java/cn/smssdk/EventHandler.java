package cn.smssdk;

/**
 * Stand-in for Mob's SMSSDK event handler (the SDK is not served on Maven Central): SMSSDK calls
 * afterEvent with the event, its result and its data.
 */
public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
