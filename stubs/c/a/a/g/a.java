package c.a.a.g;

/**
 * Stand-in for the HTTP call's observer (not served): l gets the answer, a marks completion,
 * onError gets a failure.
 */
public abstract class a<T> {
    public abstract void a();

    public abstract void l(T t);

    public abstract void onError(Throwable e);
}
