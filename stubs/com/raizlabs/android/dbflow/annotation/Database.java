// Stand-in for DBFlow (served by no registry here), on Android's own SQLite.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class whose name is the SQLite database that its tables live in. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Database {
}
