// Stand-in for the framework's hidden interface com.android.internal.util.Predicate, which Android
// dropped (API 28+) but Fresco 1.5.0 (ImagePipeline, memory caches) still uses: without it
// Fresco.initialize, called from App.onCreate, fails with NoClassDefFoundError. Fresco 1.5.0 only
// calls apply.
package com.android.internal.util;

/**
 * A yes/no test on one value.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
