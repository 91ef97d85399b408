package res;

import com.cloud.hisavana.sdk.R;

public class Ids {

    public static final int native_view_source = R.id.native_view_source;
}
