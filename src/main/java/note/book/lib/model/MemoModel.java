/*
 * LitePal entity: extending LitePalSupport lets a memo save and query itself, and LitePal maps the
 * private fields to columns. It is Serializable so a memo can be put in an intent. id has only a
 * getter and timeToday only a setter; every other field has both.
 */
package note.book.lib.model;

import java.io.Serializable;

import org.litepal.LitePalSupport;

/**
 * A memo of the memo calendar, kept by LitePal: its date (yyyy-MM-dd) and lunar date, and what
 * the user wrote.
 */
public class MemoModel extends LitePalSupport implements Serializable {
    /**
     * LitePal assigns this when the memo is saved, so it is 0 for a memo that has not been stored.
     */
    private long id;
    private String title;
    private String place;
    private String time;
    private String man;
    private String content;
    /**
     * Kept as yyyy-MM-dd text, the same format DateUtils.getCurrentDate returns.
     */
    private String date;
    private String dateLunar;
    private String timeToday;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateLunar() {
        return dateLunar;
    }

    public void setDateLunar(String dateLunar) {
        this.dateLunar = dateLunar;
    }

    public void setTimeToday(String timeToday) {
        this.timeToday = timeToday;
    }
}
