/*
 * Robolectric tests of AdManager.init, whose returned future start waits on for up to ten seconds.
 * They check three things: decoded resource bytes are kept and become ConfigHolder's data, an
 * empty decode clears ConfigHolder, and the traffic query reaches a local server only when the
 * preLoadNet preference is true.
 */
package com.cloud.hisavana.sdk.api.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.cloud.hisavana.sdk.common.http.AdServerRequest;
import com.cloud.hisavana.sdk.standin.AdServerStandIn;
import com.cloud.sdk.commonutil.util.ResourceDecoder;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // ResourceDecoder.decoded is static, so this restores an empty decode after each test to
        // stop one test's bytes carrying into the next.
        ResourceDecoder.decoded = new byte[0];
        System.clearProperty(AdServerRequest.SERVER_PROPERTY);
    }

    private void start() throws Exception {
        AdManager.init(app).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void aDecodedResourceIsKeptAndLoadedAsTheConfig() throws Exception {
        byte[] decoded = "{\"preLoad\":true}".getBytes(StandardCharsets.UTF_8);
        ResourceDecoder.decoded = decoded;
        start();
        // assertSame rather than assertEquals: init must keep and pass on this very array, not an
        // equal copy.
        assertSame(decoded, ResourceDecoder.decoded);
        assertSame(decoded, ConfigHolder.value.data);
    }

    @Test
    public void anEmptyDecodeLeavesNoConfig() throws Exception {
        // A leftover config, so the null check below shows init clears it rather than merely not
        // setting it.
        ConfigHolder.value = new AdConfig(new byte[] {1});
        start();
        assertEquals(0, ResourceDecoder.decoded.length);
        assertNull(ConfigHolder.value);
    }

    @Test
    public void theTrafficQueryIsSentOnlyWhenPreLoadNetIsOn() throws Exception {
        try (AdServerStandIn server = new AdServerStandIn()) {
            // Points AdServerRequest at the loopback server through a system property, which reset
            // clears afterwards.
            System.setProperty(AdServerRequest.SERVER_PROPERTY, server.baseUrl());
            start();
            // The first start ran before the flag existed and the next runs with it false. Neither
            // may send a request within the 300 ms wait.
            app.getSharedPreferences(PreferenceHelper.NAME, Context.MODE_PRIVATE).edit().putBoolean("preLoadNet", false).commit();
            start();
            Thread.sleep(300);
            assertTrue(server.requests.isEmpty());

            app.getSharedPreferences(PreferenceHelper.NAME, Context.MODE_PRIVATE).edit().putBoolean("preLoadNet", true).commit();
            start();
            // Polls at most 100 times at 50 ms, about five seconds, and stops as soon as one
            // request has arrived.
            for (int i = 0; i < 100 && server.requests.isEmpty(); i++) {
                Thread.sleep(50);
            }
            // Exactly one GET of the traffic path, so neither earlier init sent a late request
            // either.
            assertEquals(List.of("GET " + AdServerStandIn.TRAFFIC_PATH), server.requests);
        }
    }
}
