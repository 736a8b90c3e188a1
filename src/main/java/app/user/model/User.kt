/*
 * Holds one user record as Gson reads it from JSON, each server field name mapped onto a private
 * property.
 */
package app.user.model

import api.user.UserProfile

class User {

    @com.google.gson.annotations.SerializedName("c_id")
    private var id: String? = null

    @com.google.gson.annotations.SerializedName("c_username")
    private var username: String? = null

    @com.google.gson.annotations.SerializedName("c_firstname")
    private var firstName: String? = null

    @com.google.gson.annotations.SerializedName("c_lastname")
    private var lastName: String? = null

    @com.google.gson.annotations.SerializedName("createdat")
    private var createdAt: String? = null

    @com.google.gson.annotations.SerializedName("l_date")
    private var lastDate: String? = null

    @com.google.gson.annotations.SerializedName("c_json")
    var extras: UserProfile? = null
        /**
         * The private setter lets other code read the profile extras, the only readable field, but
         * not replace them.
         */
        private set
}
