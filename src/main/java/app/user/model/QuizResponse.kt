package app.user.model

@Suppress("VAR_ANNOTATION_UNSUPPORTED_SITE_TARGET")
class QuizResponse {

    @b.e.d.d0.b_2("status")
    private var status: Boolean = false

    @b.e.d.d0.b_2("lucky")
    var luckyItems: ArrayList<User>? = null
        private set

    @b.e.d.d0.b_2("error")
    private var error: String? = null



    val isStatus: Boolean
        get() = status
}
