// Stand-in for androidx.multidex: from API 21 the runtime loads every dex itself.
package androidx.multidex

object MultiDex {
    fun install(context: android.content.Context?) {}
}
