package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Stand-in for Anko's intent helpers (not served): internalStartActivity starts the activity with the pairs as extras.
 */
public final class AnkoInternals {
    public static void internalStartActivity(Context context, Class<?> activity, Pair<String, ?>[] extras) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> extra : extras) {
            // Every value is cast to Serializable, unlike Anko, which picks the putExtra overload
            // by the value's type.
            intent.putExtra(extra.getFirst(), (Serializable) extra.getSecond());
        }
        context.startActivity(intent);
    }
}
