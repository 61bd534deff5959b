package g.f.i;

import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the HTTP client's form request (RxHttp, not served): the fields added to it are
 * posted as a form to the base URL plus its path.
 */
public abstract class q {
    /** The backend's base URL, a setting: the Application sets it from R.string.base_url. */
    public static String baseUrl = "http://127.0.0.1:8765/";

    final String path;
    final Map<String, String> fields = new LinkedHashMap<>();

    q(String path) {
        this.path = path;
    }

    /** Asks for the answer as JSON parsed into the given class. */
    public <T> Parsed<T> b(Class<T> type) {
        return new Parsed<>(this, type);
    }

    public static final class Parsed<T> {
        private final q request;
        private final Class<T> type;

        Parsed(q request, Class<T> type) {
            this.request = request;
            this.type = type;
        }

        /** Ties the call to the owner's lifecycle. */
        public f_2<T> g(h owner) {
            return new f_2<>(baseUrl + request.path, request.fields, type, owner);
        }
    }
}
