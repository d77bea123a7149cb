// Stand-in for the park app's API server, which can't be had here: a small server on this machine
// that issues tokens and answers season passes and venues from api-data.properties beside this file.
package apiserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * POST /token checks the Basic credentials and answers a new random token. Other paths answer 401
 * without "X-token: Bearer <a token issued>", 404 where the data file lacks them, else its JSON.
 */
public final class ApiServer {

    private ApiServer() {
    }

    /** Arguments: port, user name, password; by default those of res/values/settings.xml. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, args.length > 1 ? args[1] : "refapp", args.length > 2 ? args[2] : "refapp-secret",
                Paths.get("stubs/apiserver/api-data.properties"));
        System.out.println("API server on http://localhost:" + port + "/");
    }

    public static HttpServer start(int port, String username, String password, Path data) throws IOException {
        Properties answers = new Properties();
        try (Reader reader = Files.newBufferedReader(data)) {
            answers.load(reader);
        }
        String credentials = "Basic " + Base64.getEncoder()
                .encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
        Set<String> tokens = ConcurrentHashMap.newKeySet();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            String token = exchange.getRequestHeaders().getFirst("X-token");
            String body = null;
            int status = 401;
            if (path.equals("token") && exchange.getRequestMethod().equals("POST")) {
                if (credentials.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    String newToken = UUID.randomUUID().toString();
                    tokens.add(newToken);
                    status = 200;
                    body = "{\"token\": \"" + newToken + "\"}";
                }
            } else if (token != null && token.startsWith("Bearer ") && tokens.contains(token.substring(7))) {
                body = answers.getProperty(path);
                status = body == null ? 404 : 200;
            }
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
