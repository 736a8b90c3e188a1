/*
 * Reads and writes values in the private Quiz_Store preferences file, the same one DateUtil reads
 * its timezone from; every writer holds the object's monitor, and apply saves changes to disk
 * asynchronously.
 */
package app.util

import android.content.Context

object PrefStore {

    fun putString(context: Context, key: String, value: String){
        synchronized(this) {
            val editor = context.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE).edit()
            editor.putString(key, value)
            editor.apply()
        }
    }

    @Synchronized fun putInt(context: Context, key: String, value: Int) {
        val editor = context.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE).edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getString(context: Context, key: String): String? {
        val settings = context.getSharedPreferences("Quiz_Store", 0)
        // A missing key returns an empty string, not null.
        return settings.getString(key, "")
    }

    @Synchronized fun clear(context: Context){
        val prefs = context.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.clear()
        editor.apply()
    }
}
