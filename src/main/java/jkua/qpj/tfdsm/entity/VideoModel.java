/*
 * Describes a video entry with eight public string fields and builds lists of them. arrayJson
 * parses a JSON array with Gson. getVideo reads a file from the app's assets, decodes it as UTF-8
 * and passes the text to arrayJson; on an IOException it prints the stack trace and returns a new
 * empty list. getVideos builds a fixed pair of blank entries.
 */
package jkua.qpj.tfdsm.entity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class VideoModel {
    public String author;
    public String postTime;
    public String times;
    public String type;
    public String title;
    public String img;
    public String duration;
    public String url;

    /**
     * Sets only title, img, duration and url; author, postTime, times and type stay null after
     * this constructor.
     */
    public VideoModel(String title, String imageUrl, String duration, String url) {
        this.title = title;
        this.img = imageUrl;
        this.duration = duration;
        this.url = url;
    }

    /**
     * Parses a JSON array into VideoModel entries, using an anonymous subclass of TypeToken so the full
     * ArrayList<VideoModel> type reaches getType().
     */
    public static List<VideoModel> arrayJson(String json) {
        TypeToken<ArrayList<VideoModel>> typeToken = new TypeToken<ArrayList<VideoModel>>() {
        };
        Type type = typeToken.getType();
        Gson gson = new Gson();
        return (List<VideoModel>) gson.fromJson(json, type);
    }

    public static List<VideoModel> getVideo(Context context, String fileName) {
        try {
            // fileName is a path inside the APK's assets folder, opened through the Context's
            // AssetManager.
            InputStream inputStream = context.getAssets().open(fileName);
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
            // Decoded explicitly as UTF-8 rather than with the platform default charset.
            return arrayJson(new String(bytes, Charset.forName("UTF-8")));
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    public static List<VideoModel> getVideos() {
        // Returns two new entries whose four constructor-set fields are empty strings and whose
        // other fields are null.
        ArrayList list = new ArrayList();
        list.add(new VideoModel("", "", "", ""));
        list.add(new VideoModel("", "", "", ""));
        return list;
    }
}
