package database;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Annotation carrying a string label, kept at runtime. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Label {
    /**
     * The label is kept at runtime so that it can be read through reflection.
     */
    String value();
}
