/*
 * Stand-in for the streaming library's host HTTP client (com.limelight.nvstream.http.NvHTTP), which
 * no registry serves: the members this app calls, as plain HTTP requests to the host (in runs the
 * host-gateway stand-in, stubs.server.HostGatewayStandIn). No TLS, no certificates.
 */
package com.limelight.nvstream.http;

import android.util.Xml;

import com.limelight.binding.crypto.AndroidCryptoProvider;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NvHTTP {
    // /pair blocks until the host has the PIN (up to 15 s on the host side)
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final ComputerDetails.AddressTuple address;
    private final String uniqueId;
    final X509Certificate serverCert;
    private final PairingManager pm;

    /**
     * httpsPort and cryptoProvider are ignored in this stub and every request goes to
     * address.port, unlike the library, which uses the HTTPS port for its HTTPS requests.
     */
    public NvHTTP(ComputerDetails.AddressTuple address, int httpsPort, String uniqueId,
                  X509Certificate serverCert, AndroidCryptoProvider cryptoProvider) throws IOException {
        if (address == null) {
            throw new IOException("No address for the host");
        }
        this.address = address;
        this.uniqueId = uniqueId;
        this.serverCert = serverCert;
        this.pm = new PairingManager(this);
    }

    /** GET http://host:port/path?uniqueid=…&amp;params…, the body on 2xx, else IOException. */
    String get(String path, String... params) throws IOException {
        HttpUrl.Builder url = new HttpUrl.Builder().scheme("http").host(address.address).port(address.port)
                .addPathSegment(path).addQueryParameter("uniqueid", uniqueId);
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        try (Response resp = CLIENT.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            ResponseBody body = resp.body();
            String text = body == null ? "" : body.string();
            if (!resp.isSuccessful()) {
                throw new IOException("HTTP " + resp.code() + " from " + path + ": " + text);
            }
            return text;
        }
    }

    /**
     * likelyOnline is ignored in this stub, while the library uses it to pick its connection
     * timeouts.
     */
    public String getServerInfo(boolean likelyOnline) throws IOException {
        return get("serverinfo");
    }

    /**
     * This stub fills only these fields from the host's answer, whereas the library's version also
     * fills others, such as the MAC address.
     */
    public ComputerDetails getComputerDetails(boolean likelyOnline) throws IOException, XmlPullParserException {
        Map<String, String> info = parseFlat(getServerInfo(likelyOnline));
        ComputerDetails details = new ComputerDetails();
        details.name = info.get("name");
        details.uuid = info.get("uuid");
        details.httpsPort = toInt(info.get("httpsPort"));
        details.externalPort = toInt(info.get("externalPort"));
        details.runningGameId = toInt(info.get("runningGameId"));
        details.pairState = pairState(info);
        details.activeAddress = address;
        details.serverCert = serverCert;
        details.state = ComputerDetails.State.ONLINE;
        return details;
    }

    /** Pair state from a fresh serverinfo. */
    public PairingManager.PairState getPairState() throws IOException, XmlPullParserException {
        return getPairState(getServerInfo(true));
    }

    public PairingManager.PairState getPairState(String serverInfo) throws IOException, XmlPullParserException {
        return pairState(parseFlat(serverInfo));
    }

    private static PairingManager.PairState pairState(Map<String, String> serverInfo) {
        return "1".equals(serverInfo.get("paired")) ? PairingManager.PairState.PAIRED : PairingManager.PairState.NOT_PAIRED;
    }

    public PairingManager getPairingManager() {
        return pm;
    }

    public String getAppListRaw() throws IOException {
        return get("applist");
    }

    /** Asks the host to start the app for this client (used by the Game stand-in). */
    public void launchApp(int appId) throws IOException {
        get("launch", "appid", String.valueOf(appId));
    }

    public static List<NvApp> getAppListByReader(Reader r) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(r);
        List<NvApp> apps = new ArrayList<>();
        for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
            if (ev == XmlPullParser.START_TAG && "app".equals(parser.getName())) {
                apps.add(new NvApp(parser.getAttributeValue(null, "name"),
                        toInt(parser.getAttributeValue(null, "id")),
                        "1".equals(parser.getAttributeValue(null, "hdr"))));
            }
        }
        return apps;
    }

    /** Text of each leaf element, by tag name. */
    static Map<String, String> parseFlat(String xml) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        Map<String, String> values = new HashMap<>();
        String tag = null;
        for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
            if (ev == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (ev == XmlPullParser.TEXT && tag != null) {
                values.put(tag, parser.getText().trim());
            } else if (ev == XmlPullParser.END_TAG) {
                tag = null;
            }
        }
        return values;
    }

    private static int toInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
