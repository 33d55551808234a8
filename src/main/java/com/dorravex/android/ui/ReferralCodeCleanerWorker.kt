/*
 * Background job that removes the saved referral code by writing null under the referralCode key
 * in the preferences reached through UserPreferences.
 */
package com.dorravex.android.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import preferences.VennSharedPreferences
import app.coroutine.state.UserPreferences
import storage.PreferenceStore

class ReferralCodeCleanerWorker(
	appContext: Context,
	params: WorkerParameters,
	val vennSharedPreferences: VennSharedPreferences
) : CoroutineWorker(appContext,
	params) {
	override suspend fun doWork(): Result {
		// Clear the stored referral code
		PreferenceStore.putString(
			(vennSharedPreferences as UserPreferences).preferences,
			"referralCode",
			null
		)
		// Success is returned whether or not the write changed anything, so the job is not
		// retried.
		return Result.success()
	}
}
