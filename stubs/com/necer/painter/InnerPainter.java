package com.necer.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the NCalendar library (not served): the calendar's painter, keeping the marked dates (m) and each date's text (o) and colour (n). */
public class d_2 {
    public final List<String> points = new ArrayList<>();
    public final Map<String, String> texts = new HashMap<>();
    public final Map<String, Integer> colors = new HashMap<>();

    public void m(List<String> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public void o(Map<String, String> texts) {
        this.texts.putAll(texts);
    }

    public void n(Map<String, Integer> colors) {
        this.colors.putAll(colors);
    }
}
