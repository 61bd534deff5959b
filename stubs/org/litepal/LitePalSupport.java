package org.litepal;

/**
 * Stand-in for LitePal (not served): a model saved to its own table, named after its class, with
 * a column per field and an "id" key.
 */
public class LitePalSupport {

    /** Inserts this model and stores its new id. */
    public boolean save() {
        return LitePal.insert(this);
    }
}
