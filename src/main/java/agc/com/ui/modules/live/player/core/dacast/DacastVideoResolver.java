/*
 * Resolves a content id string into a playable HLS stream link. The constructor picks a provider
 * from the id's shape and builds a ContentId subclass holding an info URL and a token URL.
 * fetchVideoInfo then fetches both URLs on a new thread, parses them with Gson, and lets
 * ContentInfo combine them into the link passed to the delegate. The delegate is called on that
 * worker thread, and gets an empty string on any failure.
 */
package agc.com.ui.modules.live.player.core.dacast;

import agc.com.utils.LogUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class DacastVideoResolver {
    /**
     * Stays a base ContentId with empty URLs when the id is null, empty or unparsable; the later
     * request then fails and the delegate gets an empty string.
     */
    ContentId contentId = new ContentId();

    /**
     * Reads the whole response body and drops the line breaks between lines. HttpURLConnection
     * throws from getInputStream on an error status, and the caller turns that into an empty link.
     */
    private static String httpGet(String urlToRead) throws Exception {
        StringBuilder result = new StringBuilder();
        URL url = new URL(urlToRead);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String line;
        do {
            line = rd.readLine();
            if (line != null)
                result.append(line);
        } while (line != null);
        rd.close();
        return result.toString();
    }

    public DacastVideoResolver(String videoId) {
        if(videoId != null && videoId != "") {
            try {
                String provider = guessProviderFromContentId(videoId);

                if(provider == "universe") {
                    contentId = new UniverseContentId(videoId);
                } else if(provider == "dacast") {
                    contentId = new DacastContentId(videoId);
                }
            } catch (Exception e) {
                // Construction errors are only logged, and contentId keeps its current value.
                e.printStackTrace();
                LogUtils.v("Invalid content id provided: " + videoId);
            }
        }
    }

    private String guessProviderFromContentId(String videoId) {
        String provider = "dacast";
        // A hyphen anywhere after the first character means universe: "a-b" gives universe, while
        // "12_a_34_x" or "-x" gives dacast.
        if(videoId.indexOf("-") > 0) {
            provider = "universe";
        }

        return provider;
    }

    public void fetchVideoInfo(final DacastVideoResolverDelegate delegate) {
        Thread retrieveContentInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The two requests run one after the other, and a failure in either skips
                    // parsing and reports an empty link.
                    String infoContentString = httpGet(contentId.infoUrl);
                    String tokenString       = httpGet(contentId.tokenUrl);

                    Gson gson = new Gson();
                    JsonResponse jsonResponse = gson.fromJson(infoContentString, JsonResponse.class);
                    ServiceResponse serviceResponse = gson.fromJson(tokenString, ServiceResponse.class);

                    ContentInfo contentInfo = new ContentInfo(contentId, jsonResponse, serviceResponse);
                    LogUtils.d("Dacast: play source = " + contentInfo.m3u8Link);

                    if(delegate != null) {
                        delegate.onVideoInfoLoaded(contentInfo.m3u8Link);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if(delegate != null) {
                        delegate.onVideoInfoLoaded("");
                    }
                }
            }
        });
        // Each call starts its own thread.
        retrieveContentInfoThread.start();
    }

    public class ContentId {
        public String provider = "";
        public String infoUrl = "";
        public String tokenUrl = "";

        public long broadcasterId = 0;
        public long mediaId = 0;
        public String mediaString = "";

        public String contentType = "";
        public String userId = "";
        public String contentId = "";
    }

    public class UniverseContentId extends ContentId {
        public UniverseContentId(String contentId) {
            provider = "universe";

            this.contentId = contentId;
            String[] split = contentId.split("-");

            // Needs at least eleven hyphen-separated parts: parts one to five form userId, part
            // six is contentType, and parts seven to eleven form mediaString, with extra parts
            // ignored. Fewer parts leave both URLs empty.
            if(split.length > 10) {
                userId = split[0] + "-" + split[1] + "-" + split[2] + "-" + split[3] + "-" + split[4];
                contentType = split[5];
                mediaString = split[6] + "-" + split[7] + "-" + split[8] + "-" + split[9] + "-" + split[10];

                infoUrl = "https://playback.dacast.com/content/info?contentId=" + contentId + "&provider=universe";
                tokenUrl = "https://playback.dacast.com/content/access?contentId=" + contentId + "&provider=universe";
            }
        }
    }

    public class DacastContentId extends ContentId {
        public DacastContentId(String contentId) {
            provider = "dacast";

            this.contentId = contentId;
            String[] split = contentId.split("_");

            // Requires at least four underscore-separated parts but reads only the first three.
            // For example, "12_a_34_x" gives broadcasterId 12, contentType "a" and mediaId 34,
            // which become the path of both URLs.
            if(split.length > 3) {
                try {
                    broadcasterId = Long.parseLong(split[0]);
                    contentType = split[1];
                    mediaId = Long.parseLong(split[2]);

                    infoUrl = "https://json.dacast.com/b/" + broadcasterId + "/" + contentType + "/" + mediaId;
                    tokenUrl = "https://services.dacast.com/token/i/b/" + broadcasterId + "/" + contentType + "/" + mediaId;
                } catch (NumberFormatException e) {
                    LogUtils.e(e.toString());
                }
            }

        }
    }

    public class ServiceResponse {
        public String token = null;
        public String hls = null;
    }

    public class JsonResponse {
        public String hls = null;
    }

    public class ContentInfo {
        public String m3u8Link = "";
        public ContentInfo(ContentId contentId, JsonResponse jsonResponse, ServiceResponse serviceResponse) {
            // For dacast, the access token is appended directly after the info response's hls
            // value; universe uses the access response's hls alone. Missing values count as empty.
            if(contentId.provider == "dacast") {
                m3u8Link = jsonResponse.hls == null ? "" : jsonResponse.hls;
                m3u8Link += serviceResponse.token != null ? serviceResponse.token : "";
            } else {
                m3u8Link = serviceResponse.hls != null ? serviceResponse.hls : "";
            }
        }
    }
}
