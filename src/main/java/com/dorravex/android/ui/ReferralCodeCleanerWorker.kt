package com.dorravex.android.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import prefs.VennSharedPreferences
import sharedprefs.VennSharedPreferencesImpl
import storage.PreferenceStore

/**
 * Clears the referral code from preferences when run.
 */
class ReferralCodeCleanerWorker(
	appContext: Context,
	params: WorkerParameters,
	val vennSharedPreferences: VennSharedPreferences
) : CoroutineWorker(appContext,
	params) {
	override suspend fun doWork(): Result {
		// Clear the stored referral code
		PreferenceStore.putValue(
			(vennSharedPreferences as VennSharedPreferencesImpl).preferences,
			"referralCode",
			null
		)
		return Result.success()
	}
}
