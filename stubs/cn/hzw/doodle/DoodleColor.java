package cn.hzw.doodle;

/** Stand-in for the Doodle drawing library (not served): a pen colour. */
public class c_2 {
    public final int color;

    public c_2(int color) {
        this.color = color;
    }
}
