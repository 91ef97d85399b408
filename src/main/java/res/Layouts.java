package res;

import com.cloud.hisavana.sdk.R;

public class Layouts {

    public static final int google_native_app_unified_ad_view = R.layout.google_native_app_unified_ad_view;
}
