package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (not served on Maven Central), the base of Mob's SMS code service. The
 * service stand-in needs no privacy grant, so a submitted grant is accepted at once.
 */
public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        callback.onComplete(null);
    }

    /**
     * Starts the SDK once the user has consented; the stand-in keeps no state, so there is nothing
     * to set up.
     */
    public static void init(Context context) {
    }
}
