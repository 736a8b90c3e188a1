package app.user.model

import api.user.UserProfile

class User {

    @b.e.d.d0.b_2("c_id")
    private var id: String? = null

    @b.e.d.d0.b_2("c_username")
    private var username: String? = null

    @b.e.d.d0.b_2("c_firstname")
    private var firstName: String? = null

    @b.e.d.d0.b_2("c_lastname")
    private var lastName: String? = null

    @b.e.d.d0.b_2("createdat")
    private var createdAt: String? = null

    @b.e.d.d0.b_2("l_date")
    private var lastDate: String? = null

    @b.e.d.d0.b_2("c_json")
    var extras: UserProfile? = null
        private set
}
