package app.offline

/**
 * Keeps response text by type tag; load may return null.
 */
interface OfflineStore {
    fun load(type: String): OfflineResponse?
    fun countOf(type: String): Int
    fun save(response: OfflineResponse)
    fun clear()
    fun delete(response: OfflineResponse)
}
