// Stand-in for Guava's package-private nullness annotation, which Guava 33.5 no longer has; the
// recovered com.google.common.io.ByteSource is marked with it. It only marks.
package com.google.common.io;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unlike Guava's, it carries no JSR-305 nullness meta-annotations.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD, ElementType.PACKAGE})
@interface ElementTypesAreNonnullByDefault {
}
