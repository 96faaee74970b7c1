// Stand-in for the app's ad-configuration server (an outside server that can't be had here).
// Answers POST /getadsid {"package_name": "<pkg>"} with {"response": "<Base64>"}: the
// configuration stored for that package in a JSON data file ({"<pkg>": {"data": [...]}}), read at
// each request, encrypted the way the app's keyWidget decrypts it: Base64(salt[16] | nonce[12] |
// AES-128-GCM ciphertext+tag[128 bit]), key = PBKDF2WithHmacSHA1(password, salt, 32767, 128).
package stubservers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AdConfigServer {
    /** The app's own placeholder password literal, the text that GetadsKeyOnline decrypts with. */
    public static final String PASSWORD = "DECRYPTION_PASSWORD_PLACEHOLDER";

    private final HttpServer server;
    private final Path dataFile;

    public AdConfigServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/getadsid", this::answer);
        server.start();
    }

    private static AdConfigServer running;

    /**
     * Starts the stand-in on stubs/data/adconfig.json (once) and points the app at it through the
     * system property "adconfig.url".
     */
    public static synchronized void startDefault() {
        if (running == null) {
            try {
                running = new AdConfigServer(Path.of("stubs", "data", "adconfig.json"));
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        System.setProperty("adconfig.url", running.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int code;
        String body;
        try {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String pkg = new JSONObject(request).getString("package_name");
            JSONObject all = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
            if (!"POST".equals(exchange.getRequestMethod()) || !all.has(pkg)) {
                code = 404;
                body = new JSONObject().put("error", "unknown package").toString();
            } else {
                code = 200;
                body = new JSONObject().put("response", encrypt(all.getJSONObject(pkg).toString(), PASSWORD)).toString();
            }
        } catch (Exception e) {
            code = 400;
            body = "{\"error\":\"bad request\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Base64(salt | nonce | AES-GCM(plain)), the inverse of keyWidget.decryptString. */
    public static String encrypt(String plain, String password) throws GeneralSecurityException {
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[16];
        byte[] nonce = new byte[12];
        random.nextBytes(salt);
        random.nextBytes(nonce);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 32767, 128)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[salt.length + nonce.length + sealed.length];
        System.arraycopy(salt, 0, out, 0, salt.length);
        System.arraycopy(nonce, 0, out, salt.length, nonce.length);
        System.arraycopy(sealed, 0, out, salt.length + nonce.length, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }
}
