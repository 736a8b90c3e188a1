/*
 * Lowercases all text typed or pasted into a field, using the device's default locale, and drops
 * any spans the source text carried.
 */
package app.settings.account

import android.text.InputFilter
import android.text.Spanned
import java.util.Locale

class LowerCaseFilter : InputFilter.AllCaps() {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return source.toString().lowercase(Locale.getDefault())
    }
}
