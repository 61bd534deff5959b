package g.f.i;

/**
 * Stand-in for the HTTP client's form POST (RxHttp, not served): n(path) starts one, d adds a field.
 */
public class o extends q {

    private o(String path) {
        super(path);
    }

    public static o n(String path) {
        return new o(path);
    }

    public o d(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }
}
