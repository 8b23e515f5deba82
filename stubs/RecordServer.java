/*
 * Stand-in for the record server that the library uploads to and replays from (the real one can't
 * be had here). PUT stores the request body under its URL path in DIR, GET of that path returns it,
 * anything it has not stored is 404. Run: java stubs/RecordServer.java PORT DIR
 */
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class RecordServer {
    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[1]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            int status = 404;
            byte[] body = new byte[0];
            if ("PUT".equals(exchange.getRequestMethod())) {
                Files.createDirectories(file.getParent());
                Files.write(file, exchange.getRequestBody().readAllBytes());
                status = 201;
            } else if ("GET".equals(exchange.getRequestMethod()) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                status = 200;
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("RecordServer on port " + args[0] + ", storing in " + root);
    }
}
