package app.sdk.core

// Copies of library code that the minifier merged into SdkHelper (Auth0's parameter builder, a chat
// SDK's list item and HTTP helper, ZXing's multi-format writer and Data Matrix base-256 encoder,
// Gson's TreeSet constructor, Play services measurement flags, lifecycle and digest helpers of
// other libraries). Nothing in the project calls these members; they implement library interfaces
// the project doesn't have, so this file stays out of the build. The members stand as they stood in
// SdkHelper, under its original declaration.

import login.LoginUiState
import buttons.ButtonColors
import repository.Repository
import request.RequestParameters
import configstore.ConfigStore
import http.HttpConnectionWrapper
import basket.BasketPageFragmentBase
import app.messaging.MessagingItem
import sdk.model.SdkInstance
import android.content.Context
import androidx.core.widget.NestedScrollView
import barcode.BarcodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.DataMatrixWriter
import com.google.zxing.oned.CodaBarWriter
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.Code93Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.ITFWriter
import com.google.zxing.oned.UPCAWriter
import com.google.zxing.oned.UPCEWriter
import com.google.zxing.pdf417.PDF417Writer
import com.google.zxing.qrcode.QRCodeWriter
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
	override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<*, *>?): BitMatrix {
		val writer: Writer = when (format.ordinal) {
			0 -> AztecWriter()
			1 -> CodaBarWriter()
			2 -> Code39Writer()
			3 -> Code93Writer()
			4 -> Code128Writer()
			5 -> DataMatrixWriter()
			6 -> EAN8Writer()
			7 -> EAN13Writer()
			8 -> ITFWriter()
			10 -> PDF417Writer()
			11 -> QRCodeWriter()
			14 -> UPCAWriter()
			15 -> UPCEWriter()
			else -> throw IllegalArgumentException("No encoder available for format $format")
		}
		@Suppress("UNCHECKED_CAST")
		return writer.encode(contents, format, width, height, hints as Map<EncodeHintType, *>?)
	}

	override fun onMessage(text: String) {}

	override fun createTreeSet(): Any {
		return TreeSet<Any>()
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
