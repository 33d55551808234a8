/*
 * Bundles many small platform adapters into one class that is used through its interfaces: codec
 * listing through MediaCodecList, bitmap creation and recycling, wall-clock time, fetching a
 * reCAPTCHA task client, flag default lookup, identity mapping, visitor dispatch and decoding of
 * event-message metadata. Of these, only the flag lookup reads variant, which picks the flag
 * default it returns. The chat-view constructor sets variant to 5, so that lookup falls to its
 * default branch.
 */
package app.fcm;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import app.emsg.EventMessage;

import callback.ItemMapper;

import chat.ui.ComposeTintState;

import codec.CodecCatalog;

import com.ixvotec.chatwidgetsdk.ui.DGChatView;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzpe;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.internal.measurement.zzqx;
import com.google.android.gms.internal.measurement.zzrj;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaException;
import com.google.firebase.auth.internal.zzbs;

import expr.Expression;
import expr.ExpressionResult;
import expr.ExpressionVisitor;

import flags.FlagDefinitions;
import flags.FlagSupplier;

import imaging.BitmapRecycler;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import logging.LogUtil;

import mapping.ValueExtractor;

import metadata.EventMetadata;
import metadata.MetadataBuffer;
import metadata.MetadataBundle;
import metadata.MetadataParser;

import platform.PlatformService;

import result.Outcome;

import timing.WallClock;

import util.ByteParser;
import util.ObjectsUtil;

public class PlatformBridge implements BitmapRecycler, CodecCatalog, ComposeTintState, WallClock, zzbs, ValueExtractor, FlagSupplier, ExpressionVisitor, ItemMapper, MetadataParser, PlatformService {
   /**
    * A static shared slot for one bridge; no method of this class reads or writes it.
    */
   public static PlatformBridge instance;
   /**
    * Chooses the branch in zza(); values 13 to 20 each map to one flag, and any other value goes
    * to the default branch.
    */
   public final int variant;

   public PlatformBridge(int variant) {
      this.variant = variant;
   }

   @Override
   public Task zza(Application application, String siteKey) throws j_2, RecaptchaException {
      // Asks the reCAPTCHA library for a Task that completes with a client for the given site key;
      // its declared exceptions pass straight to the caller.
      return Recaptcha.fetchTaskClient(application, siteKey);
   }

   /**
    * The chat view argument is ignored; variant 5 matches no case in zza(), so that method returns
    * zzpb.zzai().
    */
   public PlatformBridge(DGChatView dg) {
      this.variant = 5;
   }

   // Returns the default value of the flag selected by variant.
   @Override
   public Object zza() {
      switch (this.variant) {
         case 13: {
            List flags = FlagDefinitions.all;
            // Casts to int, so the result is returned as a boxed Integer; cases 17 and 20 do the
            // same, while the others return the library value as is.
            return (int) zzpe.zza();
         }
         case 14: {
            List flags = FlagDefinitions.all;
            return zzrj.zzb();
         }
         case 15: {
            List flags = FlagDefinitions.all;
            return zzqx.zzb();
         }
         case 16: {
            List flags = FlagDefinitions.all;
            return zzqr.zzi();
         }
         case 17: {
            List flags = FlagDefinitions.all;
            return (int) zzpb.zzA();
         }
         case 18: {
            List flags = FlagDefinitions.all;
            return zzpb.zzs();
         }
         case 19: {
            List flags = FlagDefinitions.all;
            return zzpb.zzx();
         }
         case 20: {
            List flags = FlagDefinitions.all;
            return (int) zzpb.zzc();
         }
         default: {
            List flags = FlagDefinitions.all;
            return zzpb.zzai();
         }
      }
   }

   @Override
   public void release() {
   }

   @Override
   public MediaCodecInfo getCodecInfo(int index) {
      // Index must lie in 0 up to getCodecCount() minus one.
      return MediaCodecList.getCodecInfoAt(index);
   }

   @Override
   public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
   }

   @Override
   public Object call(Object o) {
      // Ignores its input and returns a fixed Outcome with code 1 and two null parts.
      return new Outcome(1, null, null);
   }

   @Override
   public void recycleBitmap(Bitmap bitmap) {
      bitmap.recycle();
   }

   public float getAspectRatio(float screenHeight, float topInset) {
      // Ignores both arguments and returns 1.0 for any screen.
      return 1.0f;
   }

   @Override
   public boolean isSecurePlaybackSupported(String mimeType, String codecName, MediaCodecInfo.CodecCapabilities capabilities) {
      // True only for the exact pair "secure-playback" and "video/avc"; capabilities are not read.
      return "secure-playback".equals(mimeType) && "video/avc".equals(codecName);
   }

   @Override
   public boolean isTunnelingSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
      return false;
   }

   @Override
   public int getCodecCount() {
      return MediaCodecList.getCodecCount();
   }

   @Override
   public Object extract(Object o) {
      return o;
   }

   @Override
   public boolean isEnabled() {
      return false;
   }

   @Override
   public void setLevel(int level) {
   }

   @Override
   public MetadataBundle decodeEventMessage(MetadataBuffer inputBuffer) {
      // Reads the buffer's backing array, so the buffer must be array-backed and writable, or
      // array() throws.
      ByteBuffer buffer = inputBuffer.data;
      byte[] data = buffer.array();
      int size = buffer.limit();
      ByteParser scratch = new ByteParser(data, size);
      // Fields are read in order: two strings, then four unsigned ints, then the remaining bytes.
      String schemeIdUri = scratch.readString();
      String value = scratch.readString();
      long timescale = scratch.readUnsignedInt();
      long presentationTimeDeltaUs = scratch.readUnsignedInt();
      // A non-zero delta is only logged and then dropped, because the next read reuses this
      // variable.
      if (presentationTimeDeltaUs != 0L) {
         LogUtil.warn("EventMessageDecoder", "Ignoring non-zero presentation_time_delta: " + presentationTimeDeltaUs);
      }
      presentationTimeDeltaUs = scratch.readUnsignedInt();
      // The third unsigned int is passed with 1000 and timescale to ObjectsUtil.scale to produce
      // presentationTimeUs.
      long presentationTimeUs = ObjectsUtil.scale(presentationTimeDeltaUs, 1000L, timescale);
      // The fourth unsigned int is what reaches EventMessage as its fourth argument.
      presentationTimeDeltaUs = scratch.readUnsignedInt();
      // Copies every byte from the parser's current position up to the buffer limit; if the
      // position already equals the limit, the message data is empty.
      byte[] messageData = Arrays.copyOfRange(data, scratch.position, size);
      EventMessage eventMessage = new EventMessage(schemeIdUri, value, presentationTimeUs, presentationTimeDeltaUs, messageData);
      EventMetadata entry = eventMessage;
      // Wraps the single decoded event in a one-element MetadataBundle.
      return new MetadataBundle(new EventMetadata[]{entry});
   }

   @Override
   public Bitmap createScaledBitmap(int width, int height, Bitmap.Config config) {
      // Same as createBitmap: builds a fresh bitmap of the given size without scaling any source.
      return Bitmap.createBitmap(width, height, config);
   }

   @Override
   public long getTimeMillis() {
      return System.currentTimeMillis();
   }

   @Override
   public Object evaluate(Expression alternatives) {
      // Lets the expression choose its own handling through accept(this); the result is cast to
      // ExpressionResult, so any other return type throws ClassCastException.
      return (ExpressionResult)alternatives.accept(this);
   }
}
