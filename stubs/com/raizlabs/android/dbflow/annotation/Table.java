// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A model class stored as a table, named after the class, of the given @Database. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    Class<?> database();
}
