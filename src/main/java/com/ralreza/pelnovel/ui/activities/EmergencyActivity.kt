/*
 * Shows emergency numbers loaded from a bundled JSON asset. Each array element is parsed with Gson
 * into EmergencyModel and listed through EmergencyAdapter, whose item callback receives this
 * activity. Search text changes go to SearchTextWatcher. The close button finishes the screen and
 * opens PremiumActivity when the isShowPremiumPage flag passed from ChoiceActivity is true.
 */
package com.ralreza.pelnovel.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ralreza.pelnovel.R
import ef.ActivityEmergencyBinding
import com.ralreza.pelnovel.model.EmergencyModel
import a2.EmergencyItemAction
import fa.SearchTextWatcher
import jf.BackPressCallback
import xe.EmergencyAdapter
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class EmergencyActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityEmergencyBinding
    private var showPremiumPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = DataBindingUtil.setContentView(this, R.layout.activity_emergency)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("onboarding_question_page_view", null)

        showPremiumPage = intent.getBooleanExtra("isShowPremiumPage", false)

        val emergencies = mutableListOf<EmergencyModel>()
        // The asset is read synchronously in onCreate. A missing file throws and creation fails.
        val isStream: InputStream = assets.open("emergency_numbers_all_countries.json")
        // use closes the reader, and the reader in turn closes the asset stream, even if reading
        // throws.
        val jsonText = BufferedReader(InputStreamReader(isStream, Charsets.UTF_8), 8192).use { it.readText() }
        // asJsonArray throws when the top-level JSON value is not an array.
        val input = JsonParser.parseString(jsonText).asJsonArray

        for (item in input) {
            // Each element maps independently, so an element that fails to convert aborts the
            // whole load.
            emergencies.add(Gson().fromJson(item, EmergencyModel::class.java))
        }

        val emergencyAdapter = EmergencyAdapter().apply {
            items = emergencies
            callback = EmergencyItemAction(this@EmergencyActivity)
        }

        // Tells the RecyclerView that item changes will not alter its own size.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = emergencyAdapter

        emergencyAdapter.notifyDataSetChanged()

        binding.btnClose.setOnClickListener(this)
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))

        onBackPressedDispatcher.addCallback(this, BackPressCallback(true))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnClose -> {
                finish()
                // Mirrors ChoiceActivity: the paywall opens with isAfterLogin only when the
                // incoming flag was set.
                if(showPremiumPage) {
                    val intent = Intent(this, PremiumActivity::class.java)
                    intent.putExtra("isAfterLogin", true)
                    startActivity(intent)
                }
            }
        }
    }
}
