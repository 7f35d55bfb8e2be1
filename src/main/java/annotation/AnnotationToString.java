/*
 * Builds the text form of an annotation when invoked: "@", the annotation type's canonical name,
 * then its argument map's entries each formatted by ArgumentFormatter.
 */
package annotation;

import collections.CollectionUtils;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AnnotationToString implements Function0 {
    public final Class annotationType;
    public final Map arguments;

    public AnnotationToString(Class cls, Map map) {
        this.annotationType = cls;
        this.arguments = map;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append('@');
        sb.append(this.annotationType.getCanonicalName());
        // Entries are joined with ", " inside "(" and ")", in the iteration order of the map's
        // entry set.
        CollectionUtils.joinTo(this.arguments.entrySet(), sb, ", ", "(", ")", ArgumentFormatter.INSTANCE, 48);
        return sb.toString();
    }
}
