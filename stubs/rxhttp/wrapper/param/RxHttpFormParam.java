/*
 * Stores each form value in fields as its String.valueOf text.
 */
package rxhttp.wrapper.param;

/**
 * Stand-in for RxHttp's form POST (not served): add puts a field in the form.
 */
public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String path) {
        super(path);
    }

    public RxHttpFormParam add(String key, Object value) {
        fields.put(key, String.valueOf(value));
        return this;
    }
}
