/*
 * Throws Kotlin's uninitialized-property exception, naming the given property in its message.
 */
package unnamed;

import kotlin.UninitializedPropertyAccessException;

public final class NullChecks {
    public static void throwUninitializedProperty(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
