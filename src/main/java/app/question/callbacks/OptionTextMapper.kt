/*
 * Title-cases the first character of a string if it is lowercase, using the default locale, and
 * leaves the rest unchanged. QuestionRenderer uses one of the four shared instances as the
 * joinToString transform for each answer option.
 */
package app.question.callbacks

/**
 * Transform applied to the words of an option text before they are joined
 * back together; one instance per answer option.
 */
class OptionTextMapper(private val index: Int) : Function1<String, String> {
    /**
     * Every index takes the same path, so "anemia" becomes "Anemia", while "Anemia" or an empty
     * string is returned unchanged.
     */
    override fun invoke(s: String): String {
        return when (index) {
            0 -> s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(java.util.Locale.getDefault()) else it.toString() }
            1 -> s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(java.util.Locale.getDefault()) else it.toString() }
            2 -> s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(java.util.Locale.getDefault()) else it.toString() }
            else -> s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(java.util.Locale.getDefault()) else it.toString() }
        }
    }

    companion object {
        val OPTION_A_MAPPER: OptionTextMapper = OptionTextMapper(0)
        val OPTION_B_MAPPER: OptionTextMapper = OptionTextMapper(1)
        val OPTION_C_MAPPER: OptionTextMapper = OptionTextMapper(2)
        val OPTION_D_MAPPER: OptionTextMapper = OptionTextMapper(3)
    }
}
