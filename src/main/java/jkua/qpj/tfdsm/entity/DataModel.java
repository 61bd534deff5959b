/*
 * Serializable so that DetailSelfActivity.start can pass it as an intent extra. ArticleRepository
 * fills its public fields with Gson from the asset JSON.
 */
package jkua.qpj.tfdsm.entity;

import java.io.Serializable;

/**
 * An article or an image from the bundled data: img is the picture (an image's thumbnail), content
 * the article's text or the image's full picture.
 */
public class DataModel implements Serializable {
    public String type;
    public String title;
    public String img;
    public String des;
    public String content;
    public String directors;
}
