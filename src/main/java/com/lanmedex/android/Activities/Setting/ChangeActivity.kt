/*
 * Lets the user change either their username or their account details, depending on whether the
 * launching intent carries a "username" or an "account" extra. onCreate inflates a data-binding
 * layout into a shared companion binding, pre-fills and filters the username field, or schedules
 * AccountFieldsLoader to run after half a second. A text watcher mirrors the username field into
 * state. The save listener then builds a JSON body and enqueues a Retrofit call authorised with
 * the decrypted bearer token and an encrypted API secret, handing the result to UsernameCallback
 * or ProfileSaveCallback.
 */
package com.lanmedex.android.Activities.Setting

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.api.ApiService
import app.api.NetworkUtils
import app.databinding.AccountBindingBase
import app.model.check.CheckResult
import app.settings.account.AccountFieldsLoader
import app.settings.account.LowerCaseFilter
import app.settings.account.ProfileSaveCallback
import app.settings.account.UsernameCallback
import app.util.CryptoUtil
import app.util.PrefStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import com.lanmedex.android.R
import java.math.BigInteger
import java.util.Locale
import retrofit2.Call

class ChangeActivity : AppCompatActivity() {

	companion object {
		/**
		 * A single animation object is shared by every instance and every click; its duration is
		 * set on each save click.
		 */
		private val clickAnimation = AlphaAnimation(0.9f, 0.3f)
		/**
		 * Lives in the companion, so it is shared across instances, and reading it before onCreate
		 * assigns it throws.
		 */
		lateinit var binding: AccountBindingBase
	}

	private var username = ""
	private var isUsernameEdit = false
	/**
	 * This class only reads this flag and never assigns it; it is public, so other code can set
	 * it.
	 */
	var isAccountEdit = false
	lateinit var firebaseAnalytics: FirebaseAnalytics

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_change)

		firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
		val b = Bundle()
		firebaseAnalytics.logEvent("screenView_changeInfo", b)

		// Any exception during setup is printed and swallowed, so a failure before bindListeners
		// leaves the buttons without click handlers.
		try {
			binding = DataBindingUtil.setContentView(this, R.layout.activity_change)

			// WHEN USERNAME LAYOUT SHOULD BE VISIBLE
			if (intent.hasExtra("username")) {
				isUsernameEdit = true
				username = applicationContext.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE).getString("username", "").toString()
				binding.llUserName.visibility = View.VISIBLE
				binding.etUserName.setText(applicationContext.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE).getString("username", ""))
				// Assigning a new array replaces any input filters the layout already set on this
				// field.
				binding.etUserName.filters = arrayOf(LowerCaseFilter())
			}

			// WHEN ACCOUNT DETAILS' LAYOUT SHOULD BE VISIBLE
			if (intent.hasExtra("account")) {
				// Runs AccountFieldsLoader once, 500 ms later, on the main-thread handler.
				Handler().postDelayed(AccountFieldsLoader(this), 500)
			}

			bindListeners()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	private fun bindListeners() {
		binding.etUserName.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
			override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
			override fun afterTextChanged(editable: Editable?) {
				// Get the username entered in EditText
				username = editable.toString()
			}
		})
		// The integer picks the behaviour in ClickListener: 0 saves and 1 closes the screen.
		binding.cvSave.setOnClickListener(ClickListener(this, 0))
		binding.ivBack.setOnClickListener(ClickListener(this, 1))
	}

	/**
	 * Any value of m other than 0 or 1 makes a click do nothing.
	 */
	private class ClickListener(private val t: ChangeActivity, private val m: Int) : View.OnClickListener {
		override fun onClick(view: View) {
			when (m) {

				0 -> { // WHEN SAVE BUTTON IS CLICKED
					clickAnimation.duration = 50
					view.startAnimation(clickAnimation)

					when {
						// Branches are tried in order, so when both flags are set only the
						// username is saved.
						t.isUsernameEdit -> // WHEN USERNAME SHOULD BE UPDATED
							when {
								// A length above 2 means at least 3 characters, so "ab" shows the
								// toast and "abc" goes on to the network check.
								t.username.length > 2 -> {
									if (NetworkUtils.isOnline(t.applicationContext)) {
										// The comparison uses the text as typed, before the
										// lowercase conversion below, against the value held in
										// PrefStore.
										if (t.username == PrefStore.getString(t.applicationContext, "username")) {
											Toast.makeText(t.applicationContext, "Edit username to save", Toast.LENGTH_LONG).show()
										}
										else {
											// This local shadows the field; the lowercased value
											// is both sent to the server and passed to the
											// callback.
											val username = t.username.lowercase(Locale.getDefault())
											val call: Call<CheckResult>?
											val retrofit = ApiService.RetrofitModule.retrofit
											var obj = JsonObject()
											// The stored user id is parsed as a BigInteger, so a
											// missing id throws on !! and a non-numeric one throws
											// NumberFormatException.
											obj.addProperty("userId", BigInteger(PrefStore.getString(t.applicationContext, "userId")!!))
											obj.addProperty("email", PrefStore.getString(t.applicationContext, "email"))
											obj.addProperty("userName", username)
											// The second argument is the auth header, "bearer "
											// plus the decrypted token; the third is the encrypted
											// API secret with its newlines stripped.
											call = retrofit.create(ApiService::class.java).saveUsername(
												obj,
												"bearer " + CryptoUtil.decrypt(PrefStore.getString(t.applicationContext, "token")),
												CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", "")
											)
											call?.enqueue(UsernameCallback(t, username))
										}
									} else {
										Toast.makeText(t.applicationContext, "No internet connection :(", Toast.LENGTH_LONG).show()
									}
								}
								else -> {
									Toast.makeText(t.applicationContext, "Username should contain at least 3 characters", Toast.LENGTH_LONG).show()
								}
							}
						t.isAccountEdit -> // WHEN ACCOUNT DETAILS SHOULD BE UPDATED
							if (NetworkUtils.isOnline(t.applicationContext)) {
								val call: Call<CheckResult>?
								val retrofit = ApiService.RetrofitModule.retrofit
								var obj = JsonObject()
								obj.addProperty("userId", BigInteger(PrefStore.getString(t.applicationContext, "userId")!!))
								obj.addProperty("email", PrefStore.getString(t.applicationContext, "email"))
								// Each field is looked up at click time, and !! throws if the
								// layout has no view with that id.
								obj.addProperty("firstName", t.findViewById<EditText>(R.id.etFirstName)!!.text.toString())
								obj.addProperty("lastName", t.findViewById<EditText>(R.id.etLastName)!!.text.toString())
								obj.addProperty("address", t.findViewById<EditText>(R.id.etAddress)!!.text.toString())
								obj.addProperty("landmark", t.findViewById<EditText>(R.id.etLandmark)!!.text.toString())
								obj.addProperty("city", t.findViewById<EditText>(R.id.etCity)!!.text.toString())
								obj.addProperty("state", t.findViewById<EditText>(R.id.etState)!!.text.toString())
								obj.addProperty("pincode", t.findViewById<EditText>(R.id.etPincode)!!.text.toString())
								obj.addProperty("phone", t.findViewById<EditText>(R.id.etPhone)!!.text.toString())
								call = retrofit.create(ApiService::class.java).editProfile(
									obj,
									"bearer "+ CryptoUtil.decrypt(PrefStore.getString(t.applicationContext, "token")),
									CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", "")
								)
								call?.enqueue(ProfileSaveCallback(t))
							} else {
								Toast.makeText(t.applicationContext, "No internet connection :(", Toast.LENGTH_LONG).show()
							}
					}
				}

				// Closes this screen without saving anything.
				1 -> t.finish() // WHEN BACK BUTTON IS CLICKED
			}
		}
	}

}
