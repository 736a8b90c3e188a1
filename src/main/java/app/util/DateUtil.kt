/*
 * Computes the time left until a UTC start timestamp plus a number of minutes. Both functions
 * parse the start with an ISO-8601 formatter set to UTC, read a timezone ID from the Quiz_Store
 * preferences, and split the millisecond difference into days, hours, minutes and seconds; one
 * returns a clock-style string, the other leftover milliseconds.
 */
package app.util

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    fun timeRemainingText(context: Context, startDateString: String, minutes: Int): String {
        var timeRemainingText = ""
        // start time is an ISO-8601 UTC timestamp
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // A start string that does not match the pattern makes parse throw ParseException, which
        // propagates to the caller.
        val startDate = sdf.parse(startDateString)
        val cal = Calendar.getInstance()
        cal.time = startDate
        cal.add(Calendar.MINUTE, minutes)
        val endDate = sdf.format(cal.time)

        var pref = context.getSharedPreferences("Quiz_Store", 0)
        // An empty or unknown zone ID gives GMT; the zone does not change the instant the calendar
        // holds.
        val civilianCal = Calendar.getInstance(TimeZone.getTimeZone(pref.getString("timezone", "")))
        val currentDate = sdf.parse(sdf.format(civilianCal.time))

        val timeDiff = cal.timeInMillis - currentDate.time

        // unit lengths in milliseconds
        val second: Long = 1000
        val minute: Long = 60 * second
        val hour: Long = 60 * minute
        val day: Long = 24 * hour

        var ms = timeDiff
        // Past the end time the difference is negative and the parts come out negative too: -65000
        // ms gives "-1:-5".
        val ellapsedDays = ms / day
        ms %= day
        val ellapsedHours = ms / hour
        ms %= hour
        val ellapsedMinutes = ms / minute
        ms %= minute
        val ellapsedSeconds = ms / second

        // Days fold back into hours and nothing is zero-padded: 26 hours gives "26:0:0", and 65000
        // ms, under an hour, gives "1:5".
        timeRemainingText += (if (timeDiff >= hour) "${ellapsedDays * 24 + ellapsedHours}:" else "") + ellapsedMinutes.toString() + ":" + ellapsedSeconds.toString()

        return timeRemainingText
    }

    fun timeRemainingMinutes(context: Context, startDateString: String, minutes: Int): Int {
        var timeRemaining = 1
        // start time is an ISO-8601 UTC timestamp
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val startDate = sdf.parse(startDateString)
        val cal = Calendar.getInstance()
        cal.time = startDate
        cal.add(Calendar.MINUTE, minutes)
        val endDate = sdf.format(cal.time)

        val pref = context.getSharedPreferences("Quiz_Store", 0)
        val civilianCal = Calendar.getInstance(TimeZone.getTimeZone(pref.getString("timezone", "")))
        val currentDate = sdf.parse(sdf.format(civilianCal.time))

        val timeDiff = cal.timeInMillis - currentDate.time

        // unit lengths in milliseconds
        val second: Long = 1000
        val minute: Long = 60 * second
        val hour: Long = 60 * minute
        val day: Long = 24 * hour

        var ms = timeDiff
        val ellapsedDays = ms / day
        ms %= day
        val ellapsedHours = ms / hour
        ms %= hour
        val ellapsedMinutes = ms / minute
        ms %= minute
        val ellapsedSeconds = ms / second

        // remaining milliseconds within the current minute
        timeRemaining = ms.toInt()

        // For 125500 ms left this returns 5500, the part past the 2 whole minutes.
        return timeRemaining
    }
}
