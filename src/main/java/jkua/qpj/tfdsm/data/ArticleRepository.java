/*
 * Serves the JSON data bundled in assets. The first request for articles or for images parses the
 * whole file with Gson into a static list that is kept. Every query after that scans the kept list
 * with a predicate into a new list. Articles match by exact type, title substring or description
 * substring; images match by title substring. The assets come from App.getContext(), so
 * App.onCreate must have run first.
 */
package jkua.qpj.tfdsm.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import jkua.qpj.tfdsm.App;
import jkua.qpj.tfdsm.entity.DataModel;

/**
 * The articles and wallpapers bundled in assets/data, each file read once, then filtered.
 */
public final class ArticleRepository {
    private static List<DataModel> articles;
    private static List<DataModel> images;

    /**
     * A missing or unreadable asset becomes an IllegalStateException, so the caller fails instead
     * of receiving an empty list.
     */
    private static List<DataModel> load(String asset) {
        try (Reader reader = new InputStreamReader(App.getContext().getAssets().open(asset), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<DataModel>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException("missing data file " + asset, e);
        }
    }

    /**
     * Keeps the order of the source list. When nothing matches, the result is an empty list, never
     * null.
     */
    private static List<DataModel> filter(List<DataModel> models, Predicate<DataModel> test) {
        List<DataModel> found = new ArrayList<>();
        for (DataModel model : models) {
            if (test.test(model)) found.add(model);
        }
        return found;
    }

    /**
     * synchronized so that two threads cannot both parse the file. Only the first call pays the
     * parse cost.
     */
    private static synchronized List<DataModel> articles(Predicate<DataModel> test) {
        if (articles == null) {
            articles = load("data/articles.json");
        }
        return filter(articles, test);
    }

    public static List<DataModel> getArticles(String type) {
        // An exact, case-sensitive match on type.
        return articles(a -> a.type.equals(type));
    }

    /** Articles whose title holds the keyword. */
    public static List<DataModel> searchArticles(String keyword) {
        return articles(a -> a.title.contains(keyword));
    }

    /** Articles whose description holds the keyword. */
    public static List<DataModel> queryArticles(String keyword) {
        return articles(a -> a.des.contains(keyword));
    }

    /** All wallpapers: img is the thumbnail, content the full picture. */
    public static synchronized List<DataModel> getAllImages() {
        if (images == null) {
            images = load("data/images.json");
        }
        // Returns the kept list itself, not a copy. A caller that changes it changes what every
        // later query sees.
        return images;
    }

    /** Wallpapers whose title holds the keyword. */
    public static List<DataModel> searchImages(String keyword) {
        // Goes through getAllImages so the file is loaded lazily, then filters the shared list by
        // title substring.
        return filter(getAllImages(), i -> i.title.contains(keyword));
    }
}
