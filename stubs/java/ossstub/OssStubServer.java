/*
 * Stand-in for the Aliyun OSS object storage service that the OSS Android SDK uploads to: a small
 * HTTP server. PUT /<bucket>/<key> stores the body under <dir>/<bucket>/<key> and answers 200 with
 * an ETag; GET /<bucket>/<key> returns the stored file. With an IP endpoint (http://127.0.0.1:8088)
 * the SDK addresses objects path-style, as here. No authentication is checked.
 * Run: java -cp target/classes ossstub.OssStubServer [port (8088)] [dir (target/oss)]
 */
package ossstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OssStubServer {

    private HttpServer server;
    private Path root;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        File dir = new File(args.length > 1 ? args[1] : "target/oss");
        new OssStubServer().start(port, dir);
        System.out.println("OSS stand-in on http://127.0.0.1:" + port + "/ storing in " + dir.getAbsolutePath());
    }

    public void start(int port, File dir) throws IOException {
        root = dir.getAbsoluteFile().toPath().normalize();
        Files.createDirectories(root);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Path file = root.resolve(exchange.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
            // Because "/" resolves to root itself, GET / gets 400 here, and GET /<bucket> finds a
            // directory and gets 404 below; OSS would list the buckets or the bucket's objects.
            if (!file.startsWith(root) || file.equals(root)) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            // Only PUT and GET are served; other methods OSS accepts, such as DELETE and HEAD, get
            // 405.
            switch (exchange.getRequestMethod()) {
                case "PUT":
                    Files.createDirectories(file.getParent());
                    try (InputStream in = exchange.getRequestBody()) {
                        Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
                    }
                    exchange.getResponseHeaders().set("ETag", "\"" + md5Hex(file) + "\"");
                    exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
                    exchange.sendResponseHeaders(200, -1);
                    break;
                case "GET":
                    if (!Files.isRegularFile(file)) {
                        // A missing object gets a bare 404, where OSS answers 404 with an XML
                        // error body naming NoSuchKey.
                        exchange.sendResponseHeaders(404, -1);
                        break;
                    }
                    String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
                    exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
                    exchange.getResponseHeaders().set("ETag", "\"" + md5Hex(file) + "\"");
                    exchange.sendResponseHeaders(200, Files.size(file));
                    try (OutputStream out = exchange.getResponseBody()) {
                        Files.copy(file, out);
                    }
                    break;
                default:
                    exchange.sendResponseHeaders(405, -1);
            }
        } finally {
            exchange.close();
        }
    }

    private static String md5Hex(Path file) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
