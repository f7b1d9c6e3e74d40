/*
 * Stand-in for com.google.firebase.database.Exclude (firebase-database is not served here).
 * Marks a field, getter or setter that the in-process database leaves out when it maps objects.
 */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Exclude {
}
