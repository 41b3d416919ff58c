package com.pelravio.util;

/**
 * Common base of the app's static helper classes.
 */
public abstract class BaseUtils {
}
