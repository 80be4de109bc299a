/*
 * Declares a contract for creating an instance of expectedType from a class name, which may yield
 * null.
 */
package com.garsavex.sdk.internal

public interface ClassInstanceFactory {

    public fun <T> createInstance(className: String?, expectedType: Class<T>): T?
}
