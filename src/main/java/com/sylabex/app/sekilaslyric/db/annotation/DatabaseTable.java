/*
 * Runtime-retained annotation giving a table name; the auto-increment primary key flag defaults to
 * true.
 */
package com.sylabex.app.sekilaslyric.db.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseTable {
    String name();
    boolean isAutoIncrementPK() default true;
}
