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
 * The articles bundled in assets/data, read once and filtered by type, title or description.
 */
public final class ArticleRepository {
    private static List<DataModel> articles;

    private static synchronized List<DataModel> load(String asset) {
        try (Reader reader = new InputStreamReader(App.getContext().getAssets().open(asset), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<DataModel>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException("missing data file " + asset, e);
        }
    }

    private static List<DataModel> filter(Predicate<DataModel> test) {
        if (articles == null) {
            articles = load("data/articles.json");
        }
        List<DataModel> found = new ArrayList<>();
        for (DataModel article : articles) {
            if (test.test(article)) found.add(article);
        }
        return found;
    }

    public static List<DataModel> getArticles(String type) {
        return filter(a -> a.type.equals(type));
    }

    /** Articles whose title holds the keyword. */
    public static List<DataModel> searchArticles(String keyword) {
        return filter(a -> a.title.contains(keyword));
    }

    /** Articles whose description holds the keyword. */
    public static List<DataModel> queryArticles(String keyword) {
        return filter(a -> a.des.contains(keyword));
    }
}
