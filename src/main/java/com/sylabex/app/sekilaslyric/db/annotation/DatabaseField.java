/*
 * Runtime-retained annotation marking a field for persistence, with flags for id, index, unique
 * index, length and nullability.
 */
package com.sylabex.app.sekilaslyric.db.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseField {
    boolean id() default false;
    boolean isIndex() default false;
    boolean isUniqueIndex() default false;
    int length() default -1;
    boolean canBeNull() default true;
}
