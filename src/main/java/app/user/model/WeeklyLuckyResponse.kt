/*
 * Gson fills these fields by the annotated key names; outside code can read the lucky list and the
 * status flag but set neither.
 */
package app.user.model

@Suppress("VAR_ANNOTATION_UNSUPPORTED_SITE_TARGET")
class WeeklyLuckyResponse {

    @com.google.gson.annotations.SerializedName("status")
    private var status: Boolean = false

    @com.google.gson.annotations.SerializedName("lucky")
    var luckyItems: ArrayList<User>? = null
        private set

    @com.google.gson.annotations.SerializedName("error")
    private var error: String? = null



    val isStatus: Boolean
        get() = status
}
