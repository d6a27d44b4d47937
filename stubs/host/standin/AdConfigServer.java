// Stand-in for the ad config server: serves the app's three slots over HTTP on 127.0.0.1 to the
// app's own key (any other key gets 404) and points AriesSdk at itself through the system property
// aries.config.url.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mopub.mobileads.z.BannerLoader;
import com.mopub.mobileads.z.InterstitialLoader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import seldabex.AdConfig;

public final class AdConfigServer {

    private static HttpServer server;

    /**
     * Starts the server once, on a free port.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getQuery();
                boolean known = ("app_key=" + AdConfig.appKey).equals(query);
                byte[] body = (known ? config(new JsonObject()) : "{}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(known ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        System.setProperty("aries.config.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
    }

    /**
     * The configuration with the given function settings: the banner slot flows over the banner
     * loader's network names, the two slots the app asks interstitials and natives with over the
     * interstitial loader's names, each from the loaders' own helpers.
     */
    public static String config(JsonObject functionConfig) {
        JsonArray slots = new JsonArray();
        slots.add(slot(AdConfig.bannerSlotId, BannerLoader.facebookKey(), BannerLoader.adMobKey(), BannerLoader.moPubKey()));
        slots.add(slot(AdConfig.nativeSlotId, InterstitialLoader.facebookDspName(), InterstitialLoader.publisherDspName(), InterstitialLoader.moPubDspName()));
        slots.add(slot(AdConfig.interstitialSlotId, InterstitialLoader.facebookDspName(), InterstitialLoader.publisherDspName(), InterstitialLoader.moPubDspName()));
        JsonObject config = new JsonObject();
        config.add("function_config", functionConfig);
        config.add("ad_config", slots);
        return config.toString();
    }

    private static JsonObject slot(String slotId, String... networks) {
        JsonArray flow = new JsonArray();
        for (int n = 0; n < networks.length; n++) {
            JsonObject unit = new JsonObject();
            unit.addProperty("dsp_name", networks[n]);
            unit.addProperty("ad_unit_id", slotId + "-" + n);
            flow.add(unit);
        }
        JsonObject slot = new JsonObject();
        slot.addProperty("slot_id", slotId);
        slot.add("sequence_flow", flow);
        return slot;
    }
}
