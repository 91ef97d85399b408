package configloader;

import com.cloud.hisavana.sdk.api.config.AdConfig;
import com.cloud.hisavana.sdk.api.config.ConfigHolder;
import com.cloud.sdk.commonutil.util.ResourceDecoder;

public class AdConfigLoader {

    /**
     * Holds the decoded resource as the SDK's config; an empty decode leaves no config.
     */
    public static void loadConfig() {
        byte[] decoded = ResourceDecoder.decoded;
        ConfigHolder.value = decoded.length == 0 ? null : new AdConfig(decoded);
    }
}
