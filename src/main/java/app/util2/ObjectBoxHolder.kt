package app.util2

import io.objectbox.BoxStore

/**
 * The one ObjectBox store of the app, opened in App.onCreate from MyObjectBox.builder().
 */
object ObjectBoxHolder {
    lateinit var store: BoxStore
}
