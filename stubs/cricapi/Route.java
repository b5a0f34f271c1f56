// Stand-in for the network path to cricapi.com and www.google.com: sends the app's https
// requests for those hosts to the local CricapiServer instead.
package cricapi;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Installs a JVM-wide URL handler for "https". URLs for the routed hosts open a plain
 * HttpURLConnection to http://127.0.0.1:PORT with the same path and query, where PORT is read
 * from the system property "cricapi.port" on every request (CricapiServer.start() sets it).
 * Without that property the connection fails, as it would offline. Other https URLs are opened
 * by the JDK's own handler.
 */
public final class Route {

    public static final String PORT_PROPERTY = "cricapi.port";
    private static final String INSTALLED_PROPERTY = "cricapi.route.installed";
    private static final Set<String> HOSTS = new HashSet<String>(Arrays.asList(
            "cricapi.com", "www.cricapi.com", "google.com", "www.google.com"));

    private Route() {
    }

    /**
     * Installs the handler once per JVM. A system property records the installation, because
     * Robolectric loads this class again in each sandbox class loader while the factory stays set.
     */
    public static synchronized void install() {
        if (Boolean.getBoolean(INSTALLED_PROPERTY)) {
            return;
        }
        final URL jdkHttps;
        try {
            // Made before the factory is set, so it carries the JDK's https handler; URLs built
            // against it as context inherit that handler.
            jdkHttps = new URL("https://localhost/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        try {
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    return protocol.equals("https") ? new HttpsHandler(jdkHttps) : null;
                }
            });
        } catch (Error e) {
            throw new IllegalStateException("Another URLStreamHandlerFactory is already set", e);
        }
        System.setProperty(INSTALLED_PROPERTY, "true");
    }

    private static final class HttpsHandler extends URLStreamHandler {
        private final URL jdkHttps;

        HttpsHandler(URL jdkHttps) {
            this.jdkHttps = jdkHttps;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return openConnection(url, null);
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            if (!HOSTS.contains(url.getHost().toLowerCase(Locale.ROOT))) {
                URL direct = new URL(jdkHttps, url.toExternalForm());
                return proxy == null ? direct.openConnection() : direct.openConnection(proxy);
            }
            String port = System.getProperty(PORT_PROPERTY);
            if (port == null) {
                throw new ConnectException("Cannot reach " + url.getHost() + ": the cricapi server is not running");
            }
            String file = url.getFile().isEmpty() ? "/" : url.getFile();
            URL local = new URL("http", "127.0.0.1", Integer.parseInt(port), escape(file));
            return local.openConnection(Proxy.NO_PROXY);
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }

        /** Percent-encodes what may not appear raw in a request line, e.g. a space in a query value. */
        private static String escape(String file) {
            StringBuilder escaped = new StringBuilder();
            for (byte b : file.getBytes(StandardCharsets.UTF_8)) {
                int c = b & 0xff;
                if (c <= ' ' || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) {
                    escaped.append(String.format("%%%02X", c));
                } else {
                    escaped.append((char) c);
                }
            }
            return escaped.toString();
        }
    }
}
