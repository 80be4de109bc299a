/*
 * The activity gets its presenter injected in onCreate, then routes submit taps with the two
 * fields' current text to presenter.login. It implements the view calls by toggling the progress
 * bar and the submit button. A session URL launches the SDK and closes this screen. onDestroy
 * cancels the presenter so late network answers are ignored.
 */
package com.garsavex.demo.screens.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.garsavex.demo.CustomComponentManager
import com.garsavex.demo.LoginComponent
import com.garsavex.demo.R
import com.garsavex.demo.utils.GeneralUtils
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import javax.inject.Inject

class LoginScreenActivity : AppCompatActivity(), LoginMVP.View {
    @Inject
    lateinit var presenter: LoginPresenter

    private lateinit var submit: Button
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before any click reaches the lateinit presenter. The views the
        // presenter drives are looked up right after.
        EntryPoints.get(applicationContext, CustomComponentManager.CustomComponentManagerEntryPoint::class.java).customComponentManager().inject(this)
        setContentView(R.layout.activity_login)
        val email: EditText = findViewById(R.id.login_email)
        val password: EditText = findViewById(R.id.login_password)
        progress = findViewById(R.id.login_progress)
        submit = findViewById(R.id.login_submit)
        submit.setOnClickListener {
            // The fields are read at tap time, so edits made after a failed attempt are used on
            // the next one.
            presenter.login(email.text.toString(), password.text.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Network answers can arrive after destruction; cancel makes the presenter drop them
        // instead of touching this activity.
        presenter.cancel()
    }

    override fun startGarsavexFlow(sessionUrl: String) {
        GeneralUtils.launchGarsavexSDK(this, sessionUrl)
        // Finishing keeps the login screen off the back stack under the SDK's screen; the login
        // tests check isFinishing right after the launch.
        finish()
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun stopProgress() {
        progress.visibility = View.GONE
    }

    override fun disableSessionGeneration() {
        submit.isEnabled = false
    }

    override fun enableSessionGeneration() {
        submit.isEnabled = true
    }

    @EntryPoint
    @InstallIn(LoginComponent::class)
    interface LoginScreenDi {
        fun inject(activity: LoginScreenActivity)
    }

    companion object {
        /**
         * No FLAG_ACTIVITY_NEW_TASK is set, so callers pass an Activity context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginScreenActivity::class.java))
        }
    }
}
