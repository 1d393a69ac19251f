// Stand-in for the Face++ service (api-cn.faceplusplus.com: driver-licence recognition and face detection): a JDK HTTPS server on 127.0.0.1:443 that the run's hosts file and trust store point the app at.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class FacePlusPlus {
    /** Key store with the stand-in's certificate for api-cn.faceplusplus.com (the build makes it; see the pom). */
    static final String KEYSTORE_PASSWORD = "beehive";

    /**
     * Faces that detection reports in a readable picture. The stand-in can't find faces in a picture, so it
     * reports this many (a test sets 0 for a picture without a face).
     */
    public volatile int faces = 1;
    /** The paths called with a readable picture, in order (e.g. "cardpp/v1/ocrdriverlicense"). */
    public final List<String> pictures = Collections.synchronizedList(new ArrayList<>());

    private final HttpsServer https;
    private final Gson gson = new Gson();

    private FacePlusPlus(int port, String keystore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) { ks.load(in, KEYSTORE_PASSWORD.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
    }

    /** Port 443 (the app's URLs name none) or -Dfacepp.port; key store from -Dfacepp.keystore. */
    public static FacePlusPlus start() throws Exception {
        FacePlusPlus f = new FacePlusPlus(Integer.getInteger("facepp.port", 443),
                System.getProperty("facepp.keystore", "target/faceplusplus/server.p12"));
        f.https.start();
        return f;
    }

    public void stop() { https.stop(0); }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[faceplusplus] stand-in on https://127.0.0.1:" + Integer.getInteger("facepp.port", 443) + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> form = form(ex);
        JsonObject out = new JsonObject();
        out.addProperty("request_id", UUID.randomUUID().toString());
        out.addProperty("time_used", 1);
        int status = 200;
        BufferedImage image = null;
        if (!path.equals("cardpp/v1/ocrdriverlicense") && !path.equals("facepp/v3/detect")) {
            status = 404;
            out.addProperty("error_message", "API_NOT_FOUND");
        } else if (form.get("api_key") == null || form.get("api_secret") == null || form.get("image_base64") == null) {
            status = 400;
            out.addProperty("error_message", "MISSING_ARGUMENTS: " + (form.get("api_key") == null ? "api_key"
                    : form.get("api_secret") == null ? "api_secret" : "image_base64"));
        } else if ((image = image(form.get("image_base64"))) == null) {
            status = 400;
            out.addProperty("error_message", "IMAGE_ERROR_UNSUPPORTED_FORMAT: image_base64");
        } else if (path.startsWith("cardpp")) {
            pictures.add(path);
            // No card is read from the picture: the answer the service gives when it finds none.
            out.add("cards", new JsonArray());
        } else {
            pictures.add(path);
            JsonArray list = new JsonArray();
            // Each face gets the centre half of the picture, where the real service gives the box
            // of each face it detects.
            for (int i = 0; i < faces; i++) {
                JsonObject rect = new JsonObject();
                rect.addProperty("top", image.getHeight() / 4);
                rect.addProperty("left", image.getWidth() / 4);
                rect.addProperty("width", image.getWidth() / 2);
                rect.addProperty("height", image.getHeight() / 2);
                JsonObject face = new JsonObject();
                face.addProperty("face_token", UUID.randomUUID().toString().replace("-", ""));
                face.add("face_rectangle", rect);
                list.add(face);
            }
            out.addProperty("image_id", UUID.randomUUID().toString());
            out.add("faces", list);
            out.addProperty("face_num", faces);
        }
        System.out.println("[faceplusplus] POST /" + path + " -> " + status);
        byte[] body = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) { byte[] buf = new byte[8192]; int n; while ((n = in.read(buf)) > 0) bo.write(buf, 0, n); }
        Map<String, String> out = new HashMap<>();
        for (String kv : new String(bo.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) out.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return out;
    }

    /** The picture in a Base64 field (line breaks allowed), or null when it is not one. */
    private static BufferedImage image(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
