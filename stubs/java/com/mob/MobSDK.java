package com.mob;

/**
 * Stand-in for MobSDK (not served on Maven Central), the base of Mob's SMS code service. The
 * service stand-in needs no privacy grant, so a submitted grant is accepted at once.
 */
public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        callback.onComplete(null);
    }
}
