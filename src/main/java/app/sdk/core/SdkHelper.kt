package app.sdk.core

import login.LoginUiState
import buttons.ButtonColors
import repository.Repository
import request.RequestParameters
import configstore.ConfigStore
import http.HttpConnectionWrapper
import basket.BasketPageFragmentBase
import states.MessageState
import states.ErrorState2
import descriptor.ModelDescriptor
import pdf.PdfWriter
import maxicode.MaxiCodeWriter
import barcode.linear.Code39Writer
import barcode.linear.Code128Writer
import barcode.linear.EanWriter
import app.messaging.MessagingItem
import sdk.model.SdkInstance
import android.content.Context
import androidx.core.widget.NestedScrollView
import barcode.BarcodeWriter
import barcode.BarcodeFormat
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpq
import com.google.android.gms.internal.measurement.zzqo
import com.google.android.gms.internal.measurement.zzrg
import com.pelteno.insider.InsiderListener
import sheets.ResourceLists
import sheets.SheetFragmentBase
import chat.ChatButtonAction
import infobar.BasketInfoBarLayout
import barcode.encoder.MessageEncoder
import barcode.encoder.EncodingContext
import barcode.encoder.CharacterHelper
import localdata.AddressFieldType
import location.MyLocationListener
import loading.LoadingState2
import keyvalue.ComposeTintState
import keyvalue.ClearRemoteConfigSupplier
import keyvalue.KeyValueBackend
import sdk.instances.SdkInstanceStore
import storage.StorageComponents
import digest.DigestWrapper
import barcode.image.BarcodeImage
import pricing.DispatchingSupplier
import app.logging.SdkLogger
import listeners.ListenerRegistry
import listeners.StartListener
import calls.CallHandler
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeSet

/**
 * Implements many unrelated interfaces; variant selects which value getConfigValue returns, and
 * every other member ignores it.
 */
class SdkHelper(val variant: Int) : LoginUiState, ChatButtonAction, BasketPageFragmentBase, ConfigStore, BarcodeWriter, InsiderListener, CallHandler, SheetFragmentBase, MessageEncoder, BasketInfoBarLayout, MyLocationListener, ListenerRegistry, AddressFieldType {

	companion object {

		/**
		 * The accessory id is the first character of the name, or empty when ButtonColors.hasText
		 * rejects the name; substring(0, 1) needs at least one character.
		 */
		fun buildItem(item: MessagingItem): Repository {
			val accessoryId = if (ButtonColors.hasText(item.name)) item.name.substring(0, 1) else ""
			return Repository(item.title, accessoryId, item.subtitle, item.count, 15)
		}

		/**
		 * The request is sent before returning, so connection failures surface here as IOException
		 * rather than at first read.
		 */
		@Throws(IOException::class)
		fun openConnection2(url: String): HttpConnectionWrapper {
			val connection = URL(url).openConnection() as HttpURLConnection
			connection.requestMethod = "GET"
			connection.connect()
			return HttpConnectionWrapper(connection, 2)
		}

		/**
		 * LinkedHashMap keeps parameters in insertion order and starts empty.
		 */
		fun createParameters(): RequestParameters {
			val map = LinkedHashMap<String, Any>()
			return RequestParameters(map)
		}
	}

	override fun onStart(listener: StartListener) {
		listener.onStart()
	}

	override fun getLength(length: Long): Long {
		return length
	}

	override fun onStop(listener: StartListener) {}

	/**
	 * Fails with ClassCastException if value is non-null and not a Throwable.
	 */
	override fun handleError(value: Any?): Any? {
		val e = value as Throwable?
		LoadingState2.instance.get()
		return e
	}

	/**
	 * Every Java platform must provide SHA-256, so the checked exception is rethrown unchecked
	 * instead of being declared.
	 */
	override fun createSha256Digest(): DigestWrapper {
		try {
			return DigestWrapper(MessageDigest.getInstance("SHA-256"))
		} catch (e: NoSuchAlgorithmException) {
			throw RuntimeException(e)
		}
	}

	/**
	 * Dispatch is by ordinal, so reordering BarcodeFormat constants silently changes which writer
	 * is used; ordinals 9, 12, 13 and above 15 throw.
	 */
	override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<*, *>?): BarcodeImage {
		val writer: BarcodeWriter = when (format.ordinal) {
			0 -> ErrorState2(10)
			1 -> Code39Writer()
			2 -> Code128Writer(2)
			3 -> Code128Writer(3)
			4 -> Code128Writer(1)
			5 -> PdfWriter(22)
			6 -> EanWriter(1)
			7 -> EanWriter(0)
			8 -> Code128Writer(0)
			10 -> MessageState(24)
			11 -> ModelDescriptor(25)
			14 -> MaxiCodeWriter(24)
			15 -> EanWriter(2)
			else -> throw IllegalArgumentException("No encoder available for format $format")
		}
		return writer.encode(contents, format, width, height, hints)
	}

	override fun onMessage(text: String) {}

	/**
	 * Order matters: tables are cleared and trimmed before the stored remote configuration is
	 * removed, and the repository is deactivated only afterwards.
	 */
	fun clearRemoteConfiguration(sdkInstance: SdkInstance, context: Context) {
		SdkLogger.logMessage(sdkInstance.logger, message = DispatchingSupplier(this, 19))
		val repository = SdkInstanceStore.authorityRepository(sdkInstance, context)
		repository.storage.clearData()
		repository.storage.clearEvents()
		repository.storage.clearAttributes()
		repository.storage.clearBatches()
		repository.beginTransaction()
		repository.trimTo(0L)
		val components = repository.storage.components as StorageComponents
		val backend = components.keyValueStore.backend as KeyValueBackend
		val database = backend.database
		// A failed delete is logged and does not stop removal of the preference copy.
		try {
			(database.helper as ComposeTintState).writableDatabase.delete("KEY_VALUE_STORE", "key = ?", arrayOf("remote_configuration"))
		} catch (e: Throwable) {
			SdkLogger.print(1, e, message = ClearRemoteConfigSupplier(database, 0))
		}
		components.preferences.removeKey("remote_configuration")
		repository.setActive(false)
		repository.goAsync()
		repository.setAutoCancel(0L)
	}

	override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {}

	override fun createTreeSet(): Any {
		return TreeSet<Any>()
	}

	override fun getIgRefreshTokenKey(): String {
		return "ig_refresh_token"
	}

	/**
	 * The first character is reserved for the length and filled in only once the run length is
	 * known.
	 */
	override fun encodeMessage(encoderContext: EncodingContext) {
		val builder = StringBuilder()
		builder.append('\u0000') // Placeholder for codeword length
		while (encoderContext.hasMore()) {
			builder.append(encoderContext.currentChar())
			encoderContext.position++
			val newPosition = encoderContext.position
			// Stops copying as soon as fewer than 5 matching characters remain ahead and resets
			// signal to 0.
			if (CharacterHelper.countRun(encoderContext.msg, newPosition, 5) != 5) {
				encoderContext.signal = 0
				break
			}
		}
		// Excludes the reserved length character; currentSize adds 1 back for it.
		val codewordCount = builder.length - 1
		val currentSize = encoderContext.codewords.length + codewordCount + 1
		encoderContext.updateSymbolInfo(currentSize)
		val spaceLeft = if (encoderContext.symbolInfo.remaining - currentSize > 0) 1 else 0
		// The length field is written only if input remains or the symbol still has spare
		// capacity; otherwise the leading character stays 0.
		if (encoderContext.hasMore() || spaceLeft != 0) {
			// Up to 249 fits in one character; e.g. 300 becomes 250 and 50, since 300 / 250 + 249
			// = 250 and 300 % 250 = 50. 1555 is the largest count the two-character form allows.
			if (codewordCount <= 249) {
				builder.setCharAt(0, codewordCount.toChar())
			} else {
				if (codewordCount > 1555) {
					throw IllegalStateException("Message length not in valid ranges: $codewordCount")
				}
				builder.setCharAt(0, (codewordCount / 250 + 249).toChar())
				builder.insert(1, (codewordCount % 250).toChar())
			}
		}
		for (n in 0 until builder.length) {
			// Each character is offset by a position-dependent value, 149 * (position + 1) % 255 +
			// 1, and wrapped back into 0..255 by subtracting 256.
			val codeword = builder[n].code + 1 + 149 * (encoderContext.codewords.length + 1) % 255
			encoderContext.writeChar((if (codeword <= 255) codeword else codeword - 256).toChar())
		}
	}

	override fun getRefreshAccessTokenKey(): String {
		return "refresh_access_token"
	}

	/**
	 * variant 12-20 pick specific values; any other variant falls to the last branch.
	 */
	override fun getConfigValue(): Any? {
		return when (this.variant) {
			12 -> { ResourceLists.all; zzpq.zzc() }
			13 -> { ResourceLists.all; zzpb.zzS().toInt() }
			14 -> { ResourceLists.all; zzpb.zzX().toInt() }
			15 -> zzov.zzb()
			16 -> { ResourceLists.all; zzpb.zzb() }
			17 -> { ResourceLists.all; zzpb.zzP() }
			18 -> zzrg.zzb()
			19 -> { ResourceLists.all; zzqo.zzb() }
			20 -> { ResourceLists.all; zzpb.zzaq() }
			else -> { ResourceLists.all; zzpb.zzp().toInt() }
		}
	}
}
