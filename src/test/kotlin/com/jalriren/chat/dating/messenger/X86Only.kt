package com.jalriren.chat.dating.messenger

import org.junit.Assume.assumeTrue
import org.junit.rules.TestRule

/**
 * App.onCreate opens the ObjectBox store, and the registry serves ObjectBox's JVM native library
 * for x86_64 only: on another machine every test that starts App is skipped for that reason.
 * Used as a class rule, so the skip comes before Robolectric creates App.
 */
val objectBoxNative = TestRule { base, _ ->
    object : org.junit.runners.model.Statement() {
        override fun evaluate() {
            assumeTrue(
                "ObjectBox's JVM native library is served for x86_64 only",
                System.getProperty("os.arch").matches(Regex("amd64|x86_64"))
            )
            base.evaluate()
        }
    }
}
