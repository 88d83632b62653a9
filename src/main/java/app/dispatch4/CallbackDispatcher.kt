/*
 * Routes calls from many unrelated callback interfaces through one class whose constructor value
 * kind picks, inside each method, which branch runs; a kind not listed for a method falls to that
 * method's else branch. The largest path, parseKey, turns a serialized key record into a Tink Key
 * for one of five AEAD key types: it checks the type URL, parses the protobuf payload, requires
 * version 0, checks sizes, maps the output prefix type to a variant, then builds the key through
 * an AdCallbackHandler or a create call. Most other methods delegate to library helpers, forward
 * to a transition listener, pick a tabs height calculator, or run private SDK lambdas by
 * reflection. kind is the only state and is fixed at construction.
 */
package app.dispatch4

import android.view.ViewGroup
import app.ads5.AdCallbackHandler
import com.google.crypto.tink.aead.AesGcmSivParameters
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.aead.ChaCha20Poly1305Key
import aead.Variant
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters
import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.aead.XChaCha20Poly1305Key
import keys.ByteKeys as ByteConstants
import com.google.crypto.tink.proto.AesEaxKey
import com.google.crypto.tink.proto.AesGcmSivKey
import com.google.crypto.tink.proto.AesGcmKey
import com.google.crypto.tink.proto.ChaCha20Poly1305Key as ChaChaKeyData
import com.google.crypto.tink.proto.OutputPrefixType as KeyPrefixType
import com.google.crypto.tink.proto.XChaCha20Poly1305Key as XChaChaKeyData
import app.events.EventHandler
import app.hooks.HookCallback
import com.google.crypto.tink.Key
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.util.SecretBytes
import strings.StringDecoder
import androidx.transition.Transition
import androidx.transition.Transition.TransitionListener
import app.transition.TransitionNotifier
import app.ui6.KeyParser
import app.ui6.LayoutBinding
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.gms.tasks.OnFailureListener
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.thinkup.core.api.TUAdInfo
import com.thinkup.core.api.TUAdRevenueListener
import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.histogram.util.Cancelable
import com.yandex.div.internal.AssertionErrorHandler
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.JsonTopologicalSorting
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import com.yandex.div.json.TemplateParsingEnvironment
import com.yandex.div.storage.database.DatabaseOpenHelperProvider
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

/**
 * The same kind value is read by isValid, notifyListener, parseKey, getCardHeightCalculator,
 * onCompleted and report, so an instance built for one role still answers every interface, taking
 * each method's else branch when its kind is not listed there.
 */
class CallbackDispatcher(
  val kind: Int,
) : FeatureManager.Callback, DatabaseOpenHelperProvider, AssertionErrorHandler, EventHandler, Cancelable,
  HistogramFilter, TemplateParsingEnvironment.TemplateFactory<Any>, TUAdRevenueListener, KeyParser,
  OnFailureListener, ValueValidator<Any>, ListValidator<Any>, TransitionNotifier, HookCallback,
  HeightCalculatorFactory {

  /**
   * Kinds 17 and 19 and the else branch cast value to String, so a non-String value throws
   * ClassCastException there; kind 18 passes the value uncast. Example: kind 5 reaches the else
   * branch and calls JsonTopologicalSorting.d88B8.
   */
  override fun isValid(value: Any): Boolean {
    when (kind) {
      17 -> return JsonFieldParser.d88B8(value as String)
      18 -> return JsonParsers.d88B6(value)
      19 -> return JsonParsers.d88B8(value as String)
      else -> return JsonTopologicalSorting.d88B8(value as String)
    }
  }

  /**
   * Ignores kind, so every instance validates lists the same way through JsonParsers.BBB.
   */
  override fun isValid(list: List<Any>): Boolean {
    return JsonParsers.BBB(list)
  }

  override fun onMessage(message: String) {
    // The tag is decoded but nothing is logged
    val tag: String = StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
  }

  override fun notifyListener(listener: TransitionListener, transition: Transition, flag: Boolean) {
    // flag is not read; kind alone selects the callback, and any value outside 22 to 25 resumes,
    // e.g. kind 0 calls onTransitionResume.
    when (kind) {
      22 -> listener.onTransitionStart(transition)
      23 -> listener.onTransitionEnd(transition)
      24 -> listener.onTransitionCancel(transition)
      25 -> listener.onTransitionPause(transition)
      else -> listener.onTransitionResume(transition)
    }
  }

  /**
   * Kinds 11 to 14 select AES-EAX, AES-GCM, AES-GCM-SIV and ChaCha20-Poly1305; any other kind is
   * handled as XChaCha20-Poly1305. Bad versions, sizes, prefix types and unparsable payloads throw
   * GeneralSecurityException, while a wrong type URL throws IllegalArgumentException instead.
   */
  @Throws(GeneralSecurityException::class)
  override fun parseKey(keyUri: LayoutBinding): Key {
    when (kind) {
      11 -> {
        // The access token is what SecretBytes.copyFrom requires to take raw key material below.
        val access = InsecureSecretKeyAccess.get()
        // The type URL is checked before parsing so a record for another key type never reaches
        // AesEaxKey.parseFrom.
        if ((keyUri.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesEaxKey") {
          throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
        }

        try {
          // A malformed payload throws InvalidProtocolBufferException, which the catch below
          // rethrows as GeneralSecurityException with a fixed message.
          val protoKey = AesEaxKey.parseFrom(keyUri.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
          if (protoKey.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          // Starts as the no-prefix variant and stays so only when the prefix ordinal is 3, since
          // ordinals 1, 2 and 4 overwrite it below.
          var variant = Variant.EAX_NO_PREFIX
          // The size is taken from the actual key bytes, so for example a 20-byte value is
          // rejected here whatever the other fields say.
          val maxKeySizeBytes: Int = protoKey.getKeyValue().size()
          if (maxKeySizeBytes != 16 && maxKeySizeBytes != 24 && maxKeySizeBytes != 32) {
            throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
              maxKeySizeBytes))
          }
          // EAX is the only branch that reads the IV size from the record; GCM fixes it at 12
          // bytes and GCM-SIV sets none.
          val ivSize: Int = protoKey.getParams().getIvSize()
          if (ivSize != 12 && ivSize != 16) {
            throw GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
              ivSize))
          }
          // Ordinal 1 gives the Tink variant, 2 and 4 give Crunchy, 3 leaves no-prefix, and 0 or
          // any ordinal above 4 throws. Trace for ordinal 2: the first test passes, the second
          // fails, so its else branch sets Crunchy.
          val prefixType = keyUri.outputPrefixType as KeyPrefixType
          val ordinal = prefixType.ordinal
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal != 3) {
                if (ordinal != 4) {
                  throw GeneralSecurityException("Unable to parse OutputPrefixType: "
                    + prefixType.getNumber())
                }
                variant = Variant.EAX_CRUNCHY
              }
            } else {
              variant = Variant.EAX_CRUNCHY
            }
          } else {
            variant = Variant.EAX_TINK
          }
          // The tag size is fixed at 16 bytes regardless of the record.
          val parameters = AesEaxParameters.builder().setKeySizeBytes(maxKeySizeBytes).setIvSizeBytes(ivSize).setTagSizeBytes(16).setVariant(variant).build()
          // The handler is filled field by field: data holds the parameters, listener the copied
          // key bytes and result the id requirement, and buildEaxKey combines them into the Key;
          // the GCM and GCM-SIV branches follow the same pattern with 7 and 8.
          val builder = AdCallbackHandler(6)
          builder.listener = null
          builder.result = null
          builder.data = parameters
          builder.listener = SecretBytes.copyFrom(protoKey.getKeyValue().toByteArray(), access)
          // Cast to a nullable Int, so an absent id requirement is passed on as null instead of
          // failing the cast.
          builder.result = keyUri.idRequirement as Int?
          return builder.buildEaxKey()
        } catch (e: InvalidProtocolBufferException) {
          throw GeneralSecurityException("Parsing AesEaxcKey failed")
        }
      }
      12 -> {
        val access = InsecureSecretKeyAccess.get()
        if ((keyUri.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
          throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
        }

        try {
          // Same checks as the EAX branch except the IV size, which this branch never reads from
          // the record.
          val protoKey = AesGcmKey.parseFrom(keyUri.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
          if (protoKey.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          var variant = Variant.GCM_NO_PREFIX
          val maxKeySizeBytes: Int = protoKey.getKeyValue().size()
          if (maxKeySizeBytes != 16 && maxKeySizeBytes != 24 && maxKeySizeBytes != 32) {
            throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
              maxKeySizeBytes))
          }
          val prefixType = keyUri.outputPrefixType as KeyPrefixType
          val ordinal = prefixType.ordinal
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal != 3) {
                if (ordinal != 4) {
                  throw GeneralSecurityException("Unable to parse OutputPrefixType: "
                    + prefixType.getNumber())
                }
                variant = Variant.GCM_CRUNCHY
              }
            } else {
              variant = Variant.GCM_CRUNCHY
            }
          } else {
            variant = Variant.GCM_TINK
          }
          // IV is fixed at 12 bytes and tag at 16, so only the key size and prefix come from the
          // record.
          val parameters = AesGcmParameters.builder().setKeySizeBytes(maxKeySizeBytes).setIvSizeBytes(12).setTagSizeBytes(16).setVariant(variant).build()
          val builder = AdCallbackHandler(7)
          builder.listener = null
          builder.result = null
          builder.data = parameters
          builder.listener = SecretBytes.copyFrom(protoKey.getKeyValue().toByteArray(), access)
          builder.result = keyUri.idRequirement as Int?
          return builder.buildGcmKey()
        } catch (e: InvalidProtocolBufferException) {
          throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
      }
      13 -> {
        val access = InsecureSecretKeyAccess.get()
        if ((keyUri.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
          throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
        }

        try {
          val protoKey = AesGcmSivKey.parseFrom(keyUri.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
          if (protoKey.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          var variant = Variant.GCM_SIV_NO_PREFIX
          val maxKeySizeBytes: Int = protoKey.getKeyValue().size()
          // GCM-SIV accepts only 16 or 32 bytes, so a 24-byte key that the EAX and GCM branches
          // accept is rejected here.
          if (maxKeySizeBytes != 16 && maxKeySizeBytes != 32) {
            throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
              maxKeySizeBytes))
          }
          val prefixType = keyUri.outputPrefixType as KeyPrefixType
          val ordinal = prefixType.ordinal
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal != 3) {
                if (ordinal != 4) {
                  throw GeneralSecurityException("Unable to parse OutputPrefixType: "
                    + prefixType.getNumber())
                }
                variant = Variant.GCM_SIV_CRUNCHY
              }
            } else {
              variant = Variant.GCM_SIV_CRUNCHY
            }
          } else {
            variant = Variant.GCM_SIV_TINK
          }
          // No IV or tag sizes are set for GCM-SIV; only key size and variant go into the
          // parameters.
          val parameters = AesGcmSivParameters.builder().setKeySizeBytes(maxKeySizeBytes).setVariant(variant).build()
          val builder = AdCallbackHandler(8)
          builder.listener = null
          builder.result = null
          builder.data = parameters
          builder.listener = SecretBytes.copyFrom(protoKey.getKeyValue().toByteArray(), access)
          builder.result = keyUri.idRequirement as Int?
          return builder.buildGcmSivKey()
        } catch (e: InvalidProtocolBufferException) {
          throw GeneralSecurityException("Parsing AesGcmSivKey failed")
        }
      }
      14 -> {
        val access = InsecureSecretKeyAccess.get()
        if ((keyUri.typeUrl as String) != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
          throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
        }

        try {
          // This branch has no key-size check; the key bytes go straight into create.
          val protoKey = ChaChaKeyData.parseFrom(keyUri.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
          if (protoKey.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          val prefixType = keyUri.outputPrefixType as KeyPrefixType
          val ordinal = prefixType.ordinal
          // Unlike the AES branches there is no default: ordinal 3 selects no-prefix explicitly,
          // so the val is assigned exactly once on each path that does not throw.
          val variant: ChaCha20Poly1305Parameters.Variant
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal == 3) {
                variant = Variant.CHACHA_NO_PREFIX
              } else {
                if (ordinal != 4) {
                  throw GeneralSecurityException("Unable to parse OutputPrefixType: "
                    + prefixType.getNumber())
                }
                variant = Variant.CHACHA_CRUNCHY
              }
            } else {
              variant = Variant.CHACHA_CRUNCHY
            }
          } else {
            variant = Variant.CHACHA_TINK
          }
          // The key is created directly, without an AdCallbackHandler.
          return ChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(protoKey.getKeyValue().toByteArray(), access),
            keyUri.idRequirement as Int?)
        } catch (e: InvalidProtocolBufferException) {
          throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
        }
      }
      else -> {
        // Reached for any kind other than 11 to 14, including kinds other methods use, such as 28.
        val access = InsecureSecretKeyAccess.get()
        if ((keyUri.typeUrl as String) != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
          throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
        }

        try {
          val protoKey = XChaChaKeyData.parseFrom(keyUri.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
          if (protoKey.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          // Same prefix mapping as the ChaCha20 branch: 1 Tink, 2 and 4 Crunchy, 3 no prefix,
          // others throw.
          val prefixType = keyUri.outputPrefixType as KeyPrefixType
          val ordinal = prefixType.ordinal
          val variant: XChaCha20Poly1305Parameters.Variant
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal == 3) {
                variant = Variant.XCHACHA_NO_PREFIX
              } else {
                if (ordinal != 4) {
                  throw GeneralSecurityException("Unable to parse OutputPrefixType: "
                    + prefixType.getNumber())
                }
                variant = Variant.XCHACHA_CRUNCHY
              }
            } else {
              variant = Variant.XCHACHA_CRUNCHY
            }
          } else {
            variant = Variant.XCHACHA_TINK
          }
          return XChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(protoKey.getKeyValue().toByteArray(), access),
            keyUri.idRequirement as Int?)
        } catch (e: InvalidProtocolBufferException) {
          throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
        }
      }
    }
  }

  /**
   * Only kind 28 yields a DynamicCardHeightCalculator; every other kind gets
   * MaxCardHeightCalculator, and all three arguments pass through unchanged.
   */
  override fun getCardHeightCalculator(
    tabsContainer: ViewGroup,
    measureTabHeight: HeightCalculatorFactory.MeasureTabHeightFn,
    tabsCount: HeightCalculatorFactory.GetTabCountFn
  ): ViewPagerFixedSizeLayout.HeightCalculator {
    when (kind) {
      28 -> return DynamicCardHeightCalculator(tabsContainer, measureTabHeight, tabsCount)
      else -> return MaxCardHeightCalculator(tabsContainer, measureTabHeight, tabsCount)
    }
  }

  /**
   * Revenue events are accepted and ignored.
   */
  override fun onAdRevenuePaid(info: TUAdInfo?) {}

  override fun onCompleted(cond: Boolean) {
    // InstrumentManager.start's three feature callbacks (crash, error and ANR reports; the app
    // build's dBB86, d88B8 and BBB) are private in Facebook's SDK (start$lambda-0..2): run them by
    // reflection.
    when (kind) {
      0 -> runInstrumentCallback(0, cond)
      1 -> runInstrumentCallback(1, cond)
      else -> runInstrumentCallback(2, cond)
    }
  }

  /**
   * The method name is built from index, e.g. index 1 looks up start$lambda-1 taking a primitive
   * boolean, and the static method is invoked with a null receiver. A missing method throws
   * NoSuchMethodException, and exceptions thrown inside arrive wrapped in
   * InvocationTargetException.
   */
  private fun runInstrumentCallback(index: Int, cond: Boolean) {
    val method = InstrumentManager::class.java.getDeclaredMethod("start\$lambda-$index", Boolean::class.javaPrimitiveType)
    // Needed because the target methods are private; without it invoke throws
    // IllegalAccessException.
    method.isAccessible = true
    method.invoke(null, cond)
  }

  /**
   * The message is read but not used, so the failure goes no further.
   */
  override fun onFailure(exception: Exception) {
    val message: String? = exception.message
  }

  /**
   * Kind 7 routes to d88B8 and any other kind to dBB86; the helper's result is returned unchanged.
   */
  override fun report(o: String): Boolean {
    when (kind) {
      7 -> return HistogramFilter.Companion.d88B8(o)
      else -> return HistogramFilter.Companion.dBB86(o)
    }
  }
}
