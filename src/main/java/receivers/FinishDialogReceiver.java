package receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes its activity when the broadcast it was registered for arrives.
 */
public class FinishDialogReceiver extends BroadcastReceiver {

    public final int type;
    public final Activity activity;

    public FinishDialogReceiver(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
