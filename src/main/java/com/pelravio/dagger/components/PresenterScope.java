package com.pelravio.dagger.components;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The scope of PresenterComponent, which depends on the @Singleton AppComponent. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PresenterScope {
}
