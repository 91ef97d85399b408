package configloader;

import androidx.media3.common.l0_2;

import com.cloud.hisavana.sdk.api.config.ConfigHolder;
import com.cloud.sdk.commonutil.util.ResourceDecoder;

public class AdConfigLoader {

    /**
     * Holds the decoded resource as the SDK's config; an empty decode leaves no config.
     */
    public static void loadConfig() {
        byte[] decoded = ResourceDecoder.decoded;
        ConfigHolder.value = decoded.length == 0 ? null : new l0_2(decoded);
    }
}
