package stubs;

import com.ixralio.juosatnc.utils.DataUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the stand-ins of the outside servers the app talks to (academic system, school news
 * sites, forum, tech news, article site), each on its own port of 127.0.0.1, and applies the one
 * setting, stubs/data/hosts.txt, that points every DataUtil address at them. DataUtil's literals
 * stay as they are; only the running values change.
 */
public final class StubServers {

    private static final Path DATA = Paths.get(System.getProperty("stubs.data", "stubs/data"));
    private static final Map<String, HttpServer> servers = new LinkedHashMap<>();

    private StubServers() {
    }

    /** Starts every stand-in once, then points DataUtil at them. */
    public static synchronized void start() {
        if (servers.isEmpty()) {
            List<String[]> news = rows("news.txt");
            open("academic", new AcademicSite(rows("academic.txt")));
            for (String site : new String[] {"point", "xinxi", "jinguan", "jianzi", "wenli"}) {
                open(site, new CollegeNewsSite(site, news));
            }
            open("forum", new ForumSite(rows("forum.txt")));
            open("tech", new TechSite(rows("tech.txt")));
            open("info", new InfoSite(rows("info.txt")));
        }
        pointAppAtStubs();
    }

    /** The port a stand-in listens on, by its name in hosts.txt. */
    public static int port(String site) {
        return servers.get(site).getAddress().getPort();
    }

    /**
     * Rewrites each DataUtil address whose origin hosts.txt names to the origin of that site's
     * stand-in, path and query kept.
     */
    public static void pointAppAtStubs() {
        try {
            for (String[] host : rows("hosts.txt")) {
                String local = "http://127.0.0.1:" + port(host[1]);
                for (Field field : DataUtil.class.getFields()) {
                    if (field.getType() == String.class && Modifier.isStatic(field.getModifiers())) {
                        String value = (String) field.get(null);
                        if (value != null && value.startsWith(host[0])
                                && (value.length() == host[0].length() || value.charAt(host[0].length()) == '/')) {
                            field.set(null, local + value.substring(host[0].length()));
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void open(String name, Site site) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", site);
            server.start();
            servers.put(name, server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A data file's rows: '|'-separated fields, blank lines and '#' comments left out. */
    static List<String[]> rows(String file) {
        try {
            List<String[]> rows = new ArrayList<>();
            for (String line : Files.readAllLines(DATA.resolve(file), StandardCharsets.UTF_8)) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    rows.add(line.trim().split("\\s*\\|\\s*"));
                }
            }
            return rows;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
