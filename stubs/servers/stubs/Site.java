package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in server support: one Site answers one outside host on 127.0.0.1. It decodes the query
 * and any form body in the site's charset and sends back the page that the subclass builds from
 * its own data.
 */
abstract class Site implements HttpHandler {

    /** One request as the subclass sees it. */
    static final class Request {
        String method;
        String path;
        /** "http://127.0.0.1:port" of this site, for absolute links. */
        String origin;
        String rawQuery;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
    }

    /** One answer: status, optional redirect target and body. */
    static final class Reply {
        final int status;
        final String location;
        final String body;

        Reply(int status, String location, String body) {
            this.status = status;
            this.location = location;
            this.body = body;
        }

        static Reply page(String body) {
            return new Reply(200, null, body);
        }

        static Reply redirect(String location) {
            return new Reply(302, location, "");
        }

        static Reply notFound() {
            return new Reply(404, null, "<html><body>404</body></html>");
        }
    }

    private final String charset;

    Site(String charset) {
        this.charset = charset;
    }

    abstract Reply serve(Request request);

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.path = exchange.getRequestURI().getRawPath();
            request.origin = "http://" + exchange.getRequestHeaders().getFirst("Host");
            request.rawQuery = exchange.getRequestURI().getRawQuery();
            parse(request.rawQuery, request.query);
            try (InputStream in = exchange.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1), request.form);
            }
            reply = serve(request);
        } catch (RuntimeException e) {
            reply = new Reply(500, null, "<html><body>" + e + "</body></html>");
        }
        byte[] body = reply.body.getBytes(charset);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=" + charset);
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void parse(String encoded, Map<String, String> into) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, charset), URLDecoder.decode(value, charset));
        }
    }

    /** Escapes text for an HTML page. */
    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
