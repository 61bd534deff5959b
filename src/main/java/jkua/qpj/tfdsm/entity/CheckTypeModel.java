/*
 * Plain mutable chip model. The two-argument constructor leaves icon, imgSel and imgNor at 0.
 * getComicType builds a new list on each call, using each category name as both title and type.
 */
package jkua.qpj.tfdsm.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A category chip: its title, the type it selects, and optional icons.
 */
public class CheckTypeModel {
    public String title;
    public String type;
    public int icon;
    public int imgSel;
    public int imgNor;

    public CheckTypeModel(String title, String type) {
        this.title = title;
        this.type = type;
    }

    /** The comic categories, in the order the chips show them. */
    public static List<CheckTypeModel> getComicType() {
        List<CheckTypeModel> types = new ArrayList<>();
        for (String type : new String[]{"穿越", "热血", "推理", "冒险", "恋爱", "搞笑", "校园", "奇幻", "科幻", "古风"}) {
            types.add(new CheckTypeModel(type, type));
        }
        return types;
    }
}
