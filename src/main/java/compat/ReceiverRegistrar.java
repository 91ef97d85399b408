package compat;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Receiver registration for API 33 and above, where a receiver must say whether it is exported.
 */
public class ReceiverRegistrar {

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
