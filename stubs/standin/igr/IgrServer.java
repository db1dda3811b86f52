// Stand-in for the voice-analysis service (a voice-recognition server's web socket) that the voice appraisal
// page sends its recording to (H5CommonActivity.uploadMedia): a small web socket server on Java-WebSocket. The
// page takes only the host and path of the qiudai.igr setting and connects with TLS on the default port (443),
// so the stand-in listens there with a certificate it makes at start (keytool), which this JVM is set to trust as
// a device would have the service's. It reads the frames as the app writes them (status 0 with common and
// business, 1 with audio, 2 ending) and answers the last with code 0 and data status 2, as IgrWsDemo reads it,
// carrying what it measured of the audio; it checks no signature and recognizes nothing.
package standin.igr;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.net.RequestClient;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Runs a TLS web socket server on port 443 of the host in the qiudai.igr property, closing any
 * connection to another path. startService makes the keys once with keytool and points the JVM's
 * javax.net.ssl trust properties at a store holding the new certificate. It then starts the server
 * and waits up to ten seconds for onStart, or for onError without a connection, whose exception it
 * reports. Each connection keeps a long[] of frames, decoded audio bytes and the first frame's
 * rate. A status 2 frame gets those back with a duration (32000 bytes at 16000 give 1000 ms); a
 * bad frame gets code 400 and a close.
 */
public final class IgrServer extends WebSocketServer {

    private static final char[] PASSWORD = "igr-stand-in".toCharArray();
    private static SSLContext tls;
    private static IgrServer running;

    private final String path;
    private final CountDownLatch started = new CountDownLatch(1);
    private Exception failure;
    private final AtomicInteger sessions = new AtomicInteger();

    private IgrServer(URL setting) {
        super(new InetSocketAddress(setting.getHost(), 443));
        path = setting.getPath();
    }

    /**
     * Starts the service at the qiudai.igr setting, once. When it can't (the port is taken), it says so and the
     * page takes its failure path, as with no service.
     */
    public static synchronized void startService() {
        if (running != null) {
            return;
        }
        try {
            URL setting = new URL(System.getProperty("qiudai.igr", RequestClient.getIp() + "/v2/igr"));
            IgrServer server = new IgrServer(setting);
            server.setReuseAddr(true);
            server.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls(setting.getHost())));
            server.start();
            server.started.await(10, TimeUnit.SECONDS);
            if (server.failure != null) {
                throw server.failure;
            }
            running = server;
        } catch (Exception e) {
            System.err.println("voice-analysis stand-in not started: " + e);
        }
    }

    public static synchronized void stopService() {
        if (running != null) {
            try {
                running.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            running = null;
        }
    }

    /** A key and certificate for the host, made once; the JVM's trust store becomes its own plus that certificate. */
    private static SSLContext tls(String host) throws Exception {
        if (tls == null) {
            Path dir = Files.createTempDirectory("igr");
            String keys = dir.resolve("keys.p12").toString();
            String trusted = dir.resolve("trust.p12").toString();
            for (String file : new String[]{dir.toString(), keys, trusted}) {
                new java.io.File(file).deleteOnExit();
            }
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "igr", "-keyalg", "EC", "-validity", "30", "-dname", "CN=" + host,
                    "-ext", "SAN=" + (host.matches("[\\d.]+") ? "ip:" : "dns:") + host, "-storetype", "PKCS12",
                    "-keystore", keys, "-storepass", new String(PASSWORD)).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                store.load(in, PASSWORD);
            }
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
            try (InputStream in = Files.exists(cacerts) ? Files.newInputStream(cacerts) : null) {
                trust.load(in, "changeit".toCharArray());
            }
            trust.setCertificateEntry("qiudai-igr", store.getCertificate("igr"));
            try (OutputStream out = new FileOutputStream(trusted)) {
                trust.store(out, PASSWORD);
            }
            System.setProperty("javax.net.ssl.trustStore", trusted);
            System.setProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(store, PASSWORD);
            tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
        }
        return tls;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().split("\\?")[0].equals(path)) {
            conn.close(CloseFrame.POLICY_VALIDATION, "No such service");
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JSONObject frame = JSON.parseObject(message);
        JSONObject data = frame.getJSONObject("data");
        // The session so far: frames, audio bytes, and the sample rate the first frame gave.
        long[] session = conn.getAttachment();
        if (data == null || (session == null && (data.getIntValue("status") != 0 || frame.getJSONObject("business") == null))) {
            answer(conn, 400, "A frame needs data, the first one status 0 and business too", null);
            return;
        }
        if (session == null) {
            session = new long[]{0, 0, frame.getJSONObject("business").getLongValue("rate")};
            conn.setAttachment(session);
        }
        byte[] audio = Base64.getDecoder().decode(data.getString("audio") == null ? "" : data.getString("audio"));
        session[0]++;
        session[1] += audio.length;
        if (data.getIntValue("status") == 2) {
            // The audio is 16-bit mono samples at that rate.
            JSONObject result = new JSONObject();
            result.put("status", 2);
            result.put("frames", session[0]);
            result.put("audioBytes", session[1]);
            result.put("durationMs", session[2] > 0 ? session[1] / 2 * 1000 / session[2] : 0);
            answer(conn, 0, "success", result);
        }
    }

    private void answer(WebSocket conn, int code, String message, JSONObject data) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("sid", "igr" + sessions.incrementAndGet());
        answer.put("data", data);
        conn.send(answer.toJSONString());
        if (code != 0) {
            conn.close(CloseFrame.NORMAL, message);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }
}
