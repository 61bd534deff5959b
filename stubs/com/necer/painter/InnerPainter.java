package com.necer.painter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the NCalendar library (not served): the calendar's painter, keeping the marked dates and each date's text and colour. */
public class InnerPainter implements CalendarPainter {
    /**
     * These are only kept; nothing in this stub draws them, unlike NCalendar's painter.
     */
    public final List<String> points = new ArrayList<>();
    public final Map<String, String> texts = new HashMap<>();
    public final Map<String, Integer> colors = new HashMap<>();

    public void setPointList(List<String> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public void setReplaceLunarStrMap(Map<String, String> texts) {
        this.texts.putAll(texts);
    }

    public void setReplaceLunarColorMap(Map<String, Integer> colors) {
        this.colors.putAll(colors);
    }
}
