package com.garsavex.sdk.internal

import javax.inject.Scope

/** One instance per session component (cached per SessionArguments). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SessionScope

/** One instance per GarsavexActivity. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ActivityScope

/** One instance per navigation state (ScreenComponent). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ScreenScope
