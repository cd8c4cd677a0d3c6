/*
 * A stand-in for the app's news feed server. It serves, on 127.0.0.1, the feed shapes the app
 * parses (XMLParser and SingleArticleDetailPage), computing every answer from the small data
 * file /feedserver/stories.txt on the class path:
 *
 *   /menu.xml                   menu: <Content> items name---englishname---colour, version, ad,
 *                               and the document-level <searchUrl> and <relatedArticleURL>
 *   /category/KEY/N[/]          page N of a category (the app asks url+1, then url+N+"/")
 *   /search/KEYWORD[/N]         page N (default 1) of the stories whose title or description
 *                               contains KEYWORD, ignoring case
 *   /related/ID/                up to 3 other stories of the story's own category, <newsType>
 *   /post/ID                    the single story ID
 *   /gallery/ID/1               the photos of gallery story ID
 *   /story/ID                   a small HTML page, the target of each story's <link>
 *   /img/NAME.png               a small solid-colour PNG (thumbnails, big images, photos)
 *
 * Pages hold PAGE_SIZE stories; a page past the end is an RSS document without items.
 * Anything else answers 404. The XML uses the literal prefixed tag names the parsers read,
 * because they are not namespace-aware.
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class FeedServer {
    static final int PAGE_SIZE = 4;
    static final int DEFAULT_PORT = 8765;
    private static final DateTimeFormatter DATA_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final ZoneOffset IST = ZoneOffset.ofHoursMinutes(5, 30);

    record Category(String key, String name, String englishName, String colour) {}
    record Story(String id, List<String> keys, String format, LocalDateTime date, String author,
                 String title, String description, String body, String video) {}
    record Photo(String storyId, String title, String caption) {}

    private final List<Category> categories = new ArrayList<>();
    private final List<Story> stories = new ArrayList<>();
    private final List<Photo> photos = new ArrayList<>();
    private final List<String> ads = new ArrayList<>();
    private volatile String version = "1.0";
    private HttpServer server;
    private ExecutorService executor;
    private String base;

    private FeedServer() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                FeedServer.class.getResourceAsStream("/feedserver/stories.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.trim().split("\\s*\\|\\s*", -1);
                switch (f[0]) {
                    case "version" -> version = f[1];
                    case "ad" -> ads.add(f[1]);
                    case "category" -> categories.add(new Category(f[1], f[2], f[3], f[4]));
                    case "story" -> stories.add(new Story(f[1], Arrays.asList(f[2].split(",")), f[3],
                            LocalDateTime.parse(f[4], DATA_DATE), f[5], f[6], f[7], f[8], f.length > 9 ? f[9] : ""));
                    case "photo" -> photos.add(new Photo(f[1], f[2], f[3]));
                    default -> throw new IOException("bad data line: " + line);
                }
            }
        }
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static FeedServer start(int port) {
        try {
            FeedServer fs = new FeedServer();
            fs.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            fs.executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "feedserver");
                t.setDaemon(true);
                return t;
            });
            fs.server.setExecutor(fs.executor);
            fs.server.createContext("/", fs::handle);
            fs.server.start();
            fs.base = "http://127.0.0.1:" + fs.server.getAddress().getPort();
            return fs;
        } catch (IOException e) {
            throw new IllegalStateException("feed server did not start", e);
        }
    }

    public String menuUrl() { return base + "/menu.xml"; }
    public String singlePostUrl() { return base + "/post/"; }
    public String galleryUrl() { return base + "/gallery/"; }
    /** Sets the x.y of the menu's version item; the app compares y with its versionName. */
    public void setVersion(String v) { version = v; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        FeedServer fs = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println(fs.menuUrl());
    }

    record Reply(int code, String type, byte[] bytes) {
        static Reply of(String type, String body) {
            return body == null ? new Reply(404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8))
                    : new Reply(200, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Reply reply;
            try {
                reply = reply(Arrays.stream(ex.getRequestURI().getRawPath().split("/"))
                        .map(s -> URLDecoder.decode(s, StandardCharsets.UTF_8)).toArray(String[]::new));
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.code(), reply.bytes().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.bytes());
            }
        }
    }

    /** Answers a request path split at "/" and URL-decoded: seg[0] is "", seg[1] the kind. */
    private Reply reply(String[] seg) throws IOException {
        String xml = "text/xml; charset=UTF-8", what = seg.length > 1 ? seg[1] : "";
        Story s = seg.length > 2 ? story(seg[2]) : null;
        if (what.equals("menu.xml") && seg.length == 2) {
            return Reply.of(xml, menu());
        } else if (what.equals("category") && seg.length == 4 && category(seg[2]) != null && isPage(seg[3])) {
            String key = seg[2];
            return Reply.of(xml, rss(category(key).name(), "", page(o -> o.keys().contains(key), Integer.parseInt(seg[3]))));
        } else if (what.equals("search") && seg.length <= 4 && (seg.length < 4 || isPage(seg[3]))) {
            String kw = seg.length > 2 ? seg[2].trim().toLowerCase(Locale.ROOT) : "";
            return Reply.of(xml, rss("Search", "", page(o -> !kw.isEmpty() && (o.title().toLowerCase(Locale.ROOT).contains(kw)
                    || o.description().toLowerCase(Locale.ROOT).contains(kw)), seg.length < 4 ? 1 : Integer.parseInt(seg[3]))));
        } else if (what.equals("related") && seg.length == 3 && s != null) {
            return Reply.of(xml, rss("Related", "<newsType>Related Stories</newsType>\n", stories.stream().filter(o -> o != s
                    && o.keys().contains(s.keys().get(0)) && !o.format().equals("gallery")).limit(3).toList()));
        } else if (what.equals("post") && seg.length == 3 && s != null) {
            return Reply.of(xml, rss(s.title(), "", List.of(s)));
        } else if (what.equals("gallery") && seg.length == 4 && s != null && seg[3].equals("1")) {
            return Reply.of(xml, gallery(s));
        } else if (what.equals("story") && seg.length == 3 && s != null) {
            return Reply.of("text/html; charset=UTF-8", "<html><body><h1>" + esc(s.title()) + "</h1>" + s.body() + "</body></html>");
        } else if (what.equals("img") && seg.length == 3 && seg[2].endsWith(".png")) {
            return new Reply(200, "image/png", png(0x303030 + (seg[2].hashCode() & 0x9f9f9f)));
        }
        return Reply.of(null, null);
    }

    private static boolean isPage(String s) { return s.matches("[1-9][0-9]{0,5}"); }

    private Category category(String key) {
        return categories.stream().filter(c -> c.key().equals(key)).findFirst().orElse(null);
    }

    private Story story(String id) {
        return stories.stream().filter(s -> s.id().equals(id)).findFirst().orElse(null);
    }

    private List<Story> page(Predicate<Story> filter, int n) {
        return stories.stream().filter(filter).skip((long) (n - 1) * PAGE_SIZE).limit(PAGE_SIZE).toList();
    }

    private String menu() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<menu>\n<Content>\n");
        int position = 1;
        for (Category c : categories) {
            sb.append(menuItem(c.name() + "---" + c.englishName() + "---" + c.colour(),
                    base + "/category/" + c.key() + "/", position++));
        }
        for (String ad : ads) sb.append(menuItem("ad_" + ad + "---ad---#000000", base + "/ad/" + ad, position++));
        sb.append("<item><category>version---").append(esc(version)).append("</category></item>\n</Content>\n")
                .append("<searchUrl>").append(base).append("/search/</searchUrl>\n")
                .append("<relatedArticleURL>").append(base).append("/related/</relatedArticleURL>\n</menu>\n");
        return sb.toString();
    }

    private static String menuItem(String category, String url, int position) {
        return "<item><category>" + esc(category) + "</category><url>" + esc(url) + "</url><position>"
                + position + "</position></item>\n";
    }

    private String rss(String title, String extra, List<Story> items) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\""
                + " xmlns:content=\"http://purl.org/rss/1.0/modules/content/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:media=\"http://search.yahoo.com/mrss/\">\n"
                + "<channel>\n<title>" + esc(title) + "</title>\n<link>" + base + "/</link>\n" + extra
                + items.stream().map(this::item).collect(Collectors.joining()) + "</channel>\n</rss>\n";
    }

    private String item(Story s) {
        String img = base + "/img/" + s.id() + ".png";
        return "<item>\n<title>" + esc(s.title()) + "</title>\n<link>" + base + "/story/" + s.id() + "</link>\n"
                + "<pubDate>" + pubDate(s) + "</pubDate>\n<dc:creator>" + esc(s.author()) + "</dc:creator>\n"
                + "<dc:slug>" + esc(s.author().toLowerCase(Locale.ROOT).replace(' ', '-')) + "</dc:slug>\n"
                + "<media:thumbnail url=\"" + img + "\"/>\n<media:big url=\"" + img + "\"/>\n"
                + "<content:encoded>" + cdata(s.body()) + "</content:encoded>\n"
                + "<description>" + esc(s.description()) + "</description>\n<postid>" + s.id() + "</postid>\n"
                + "<category>" + esc(category(s.keys().get(0)).name()) + "</category>\n"
                + "<postformat>" + s.format() + "</postformat>\n"
                + (s.video().isEmpty() ? "" : "<videoUrl>" + cdata("<iframe src=\"" + s.video() + "\"></iframe>") + "</videoUrl>\n")
                + "</item>\n";
    }

    private String gallery(Story s) {
        StringBuilder sb = new StringBuilder();
        int n = 0;
        for (Photo p : photos) {
            if (!p.storyId().equals(s.id())) continue;
            sb.append("<item>\n<title>").append(esc(s.title())).append("</title>\n<link>").append(base)
                    .append("/story/").append(s.id()).append("</link>\n<pubDate>").append(pubDate(s))
                    .append("</pubDate>\n<media:thumbnail url=\"").append(base).append("/img/").append(s.id())
                    .append('-').append(++n).append(".png\"/>\n<content:encoded>").append(cdata("<p>" + esc(p.caption()) + "</p>"))
                    .append("</content:encoded>\n<description>").append(esc(p.caption())).append("</description>\n<photocaption>")
                    .append(esc(p.caption())).append("</photocaption>\n<category>").append(esc(category(s.keys().get(0)).name()))
                    .append("</category>\n<gallery-title>").append(esc(p.title())).append("</gallery-title>\n</item>\n");
        }
        return n == 0 ? null : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\""
                + " xmlns:content=\"http://purl.org/rss/1.0/modules/content/\" xmlns:media=\"http://search.yahoo.com/mrss/\">\n"
                + "<channel>\n<title>" + esc(s.title()) + "</title>\n" + sb + "</channel>\n</rss>\n";
    }

    /** RFC-822 date, e.g. "Tue, 15 Dec 2026 10:30:00 +0530", which Date.parse reads. */
    private static String pubDate(Story s) {
        return DateTimeFormatter.RFC_1123_DATE_TIME.format(s.date().atOffset(IST));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String cdata(String s) {
        return "<![CDATA[" + s.replace("]]>", "]]]]><![CDATA[>") + "]]>";
    }

    /** A 64x36 PNG of one colour: signature, IHDR, one zlib IDAT of unfiltered rows, IEND. */
    static byte[] png(int rgb) throws IOException {
        int w = 64, h = 36, stride = 1 + 3 * w;
        byte[] raw = new byte[h * stride];
        for (int i = 0; i < raw.length; i++) {
            int x = i % stride;
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
