// Stand-in for the com.chartboost.sdk ad server: an HTTP server on loopback that records each request and answers with the configuration it is given, or, silent, never answers.
package standin;

import com.chartboost.sdk.impl.NetworkClient;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * start() listens on a free loopback port and points the SDK's NetworkClient at it through
 * NetworkClient.BASE_URL_PROPERTY. Each POST is recorded as path and body; the answer is
 * the response set with answer(), or 503 while none is set; while silent is set, none at all.
 */
public class AdSdkServer {
    public static final class Received {
        public final String path;
        public final String body;

        Received(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    private volatile String response;
    public volatile boolean silent;
    private HttpServer server;

    public void answer(String response) {
        this.response = response;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(new Received(exchange.getRequestURI().getPath(), body));
            if (silent) {
                return;
            }
            String answer = response;
            byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 503 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String host = server.getAddress().getAddress().getHostAddress();
        host = host.contains(":") ? "[" + host + "]" : host;
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, "http://" + host + ":" + server.getAddress().getPort() + "/");
    }

    public void stop() {
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY);
        server.stop(0);
    }
}
