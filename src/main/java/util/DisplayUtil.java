package util;

import android.content.Context;

/**
 * The ad sources' view of the SDK's one application context.
 */
public class DisplayUtil {

    public static Context getContext() {
        return display.DisplayUtil.getAppContext();
    }
}
