package app.dispatch4

import android.view.ViewGroup
import app.ads5.AdCallbackHandler
import com.google.crypto.tink.aead.AesGcmSivParameters as AdDisplayer
import com.google.crypto.tink.aead.AesGcmParameters as BannerFailCoroutine
import com.google.crypto.tink.aead.ChaCha20Poly1305Key as ChaChaAeadKey
import aead.Variant as CircleArea
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters
import com.google.crypto.tink.aead.AesEaxParameters as PoolItem
import com.google.crypto.tink.aead.XChaCha20Poly1305Key as VideoLifecycleListener
import keys.ByteKeys as ByteConstants
import com.google.crypto.tink.proto.AesEaxKey as AdListenerImpl
import com.google.crypto.tink.proto.AesGcmSivKey as AdRequestState
import com.google.crypto.tink.proto.AesGcmKey as CacheAdTask
import com.google.crypto.tink.proto.ChaCha20Poly1305Key as ChaChaKeyData
import com.google.crypto.tink.proto.OutputPrefixType as KeyPrefixType
import com.google.crypto.tink.proto.XChaCha20Poly1305Key as XChaChaKeyData
import app.events.EventHandler
import app.hooks.HookCallback
import com.google.crypto.tink.Key as CryptoKey
import com.google.crypto.tink.InsecureSecretKeyAccess as LogScope
import com.google.crypto.tink.util.SecretBytes as ActivityHolder
import strings.StringDecoder
import androidx.transition.Transition
import androidx.transition.Transition.TransitionListener
import app.transition.TransitionNotifier
import app.ui6.KeyParser
import app.ui6.LayoutBinding
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.gms.tasks.OnFailureListener
import com.google.crypto.tink.shaded.protobuf.ByteString as B8dBB_2
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite as BBBdB_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException as dd8B8_2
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

class CallbackDispatcher(
  val _id: Int,
) : FeatureManager.Callback, DatabaseOpenHelperProvider, AssertionErrorHandler, EventHandler, Cancelable,
  HistogramFilter, TemplateParsingEnvironment.TemplateFactory<Any>, TUAdRevenueListener, KeyParser,
  OnFailureListener, ValueValidator<Any>, ListValidator<Any>, TransitionNotifier, HookCallback,
  HeightCalculatorFactory {

  override fun isValid(value: Any): Boolean {
    when (_id) {
      17 -> return JsonFieldParser.d88B8(value as String)
      18 -> return JsonParsers.d88B6(value)
      19 -> return JsonParsers.d88B8(value as String)
      else -> return JsonTopologicalSorting.d88B8(value as String)
    }
  }

  override fun isValid(list: List<Any>): Boolean {
    return JsonParsers.BBB(list)
  }

  override fun onMessage(message: String) {
    // The tag is decoded but nothing is logged
    val tag: String = StringDecoder.decode(byteArrayOf(), ByteConstants.KEY)
  }

  override fun notifyListener(listener: TransitionListener, transition: Transition, flag: Boolean) {
    when (_id) {
      22 -> listener.onTransitionStart(transition)
      23 -> listener.onTransitionEnd(transition)
      24 -> listener.onTransitionCancel(transition)
      25 -> listener.onTransitionPause(transition)
      else -> listener.onTransitionResume(transition)
    }
  }

  @Throws(GeneralSecurityException::class)
  override fun parseKey(keyUri: LayoutBinding): CryptoKey {
    when (_id) {
      11 -> {
        val access = LogScope.get()
        if ((keyUri.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesEaxKey") {
          throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
        }

        try {
          val protoKey = AdListenerImpl.parseFrom(keyUri.value as B8dBB_2, BBBdB_2.getEmptyRegistry())
          if (protoKey.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          var variant = CircleArea.EAX_NO_PREFIX
          val maxKeySizeBytes: Int = protoKey.getKeyValue().size()
          if (maxKeySizeBytes != 16 && maxKeySizeBytes != 24 && maxKeySizeBytes != 32) {
            throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
              maxKeySizeBytes))
          }
          val ivSize: Int = protoKey.getParams().getIvSize()
          if (ivSize != 12 && ivSize != 16) {
            throw GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
              ivSize))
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
                variant = CircleArea.EAX_CRUNCHY
              }
            } else {
              variant = CircleArea.EAX_CRUNCHY
            }
          } else {
            variant = CircleArea.EAX_TINK
          }
          val parameters = PoolItem.builder().setKeySizeBytes(maxKeySizeBytes).setIvSizeBytes(ivSize).setTagSizeBytes(16).setVariant(variant).build()
          val builder = AdCallbackHandler(6)
          builder.listener = null
          builder.result = null
          builder.data = parameters
          builder.listener = ActivityHolder.copyFrom(protoKey.getKeyValue().toByteArray(), access)
          builder.result = keyUri.idRequirement as Int?
          return builder.buildEaxKey()
        } catch (e: dd8B8_2) {
          throw GeneralSecurityException("Parsing AesEaxcKey failed")
        }
      }
      12 -> {
        val access = LogScope.get()
        if ((keyUri.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
          throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
        }

        try {
          val protoKey = CacheAdTask.parseFrom(keyUri.value as B8dBB_2, BBBdB_2.getEmptyRegistry())
          if (protoKey.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          var variant = CircleArea.GCM_NO_PREFIX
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
                variant = CircleArea.GCM_CRUNCHY
              }
            } else {
              variant = CircleArea.GCM_CRUNCHY
            }
          } else {
            variant = CircleArea.GCM_TINK
          }
          val parameters = BannerFailCoroutine.builder().setKeySizeBytes(maxKeySizeBytes).setIvSizeBytes(12).setTagSizeBytes(16).setVariant(variant).build()
          val builder = AdCallbackHandler(7)
          builder.listener = null
          builder.result = null
          builder.data = parameters
          builder.listener = ActivityHolder.copyFrom(protoKey.getKeyValue().toByteArray(), access)
          builder.result = keyUri.idRequirement as Int?
          return builder.buildGcmKey()
        } catch (e: dd8B8_2) {
          throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
      }
      13 -> {
        val access = LogScope.get()
        if ((keyUri.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
          throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
        }

        try {
          val protoKey = AdRequestState.parseFrom(keyUri.value as B8dBB_2, BBBdB_2.getEmptyRegistry())
          if (protoKey.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          var variant = CircleArea.GCM_SIV_NO_PREFIX
          val maxKeySizeBytes: Int = protoKey.getKeyValue().size()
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
                variant = CircleArea.GCM_SIV_CRUNCHY
              }
            } else {
              variant = CircleArea.GCM_SIV_CRUNCHY
            }
          } else {
            variant = CircleArea.GCM_SIV_TINK
          }
          val parameters = AdDisplayer.builder().setKeySizeBytes(maxKeySizeBytes).setVariant(variant).build()
          val builder = AdCallbackHandler(8)
          builder.listener = null
          builder.result = null
          builder.data = parameters
          builder.listener = ActivityHolder.copyFrom(protoKey.getKeyValue().toByteArray(), access)
          builder.result = keyUri.idRequirement as Int?
          return builder.buildGcmSivKey()
        } catch (e: dd8B8_2) {
          throw GeneralSecurityException("Parsing AesGcmSivKey failed")
        }
      }
      14 -> {
        val access = LogScope.get()
        if ((keyUri.typeUrl as String) != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
          throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
        }

        try {
          val protoKey = ChaChaKeyData.parseFrom(keyUri.value as B8dBB_2, BBBdB_2.getEmptyRegistry())
          if (protoKey.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          val prefixType = keyUri.outputPrefixType as KeyPrefixType
          val ordinal = prefixType.ordinal
          val variant: ChaCha20Poly1305Parameters.Variant
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal == 3) {
                variant = CircleArea.CHACHA_NO_PREFIX
              } else {
                if (ordinal != 4) {
                  throw GeneralSecurityException("Unable to parse OutputPrefixType: "
                    + prefixType.getNumber())
                }
                variant = CircleArea.CHACHA_CRUNCHY
              }
            } else {
              variant = CircleArea.CHACHA_CRUNCHY
            }
          } else {
            variant = CircleArea.CHACHA_TINK
          }
          return ChaChaAeadKey.create(variant, ActivityHolder.copyFrom(protoKey.getKeyValue().toByteArray(), access),
            keyUri.idRequirement as Int?)
        } catch (e: dd8B8_2) {
          throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
        }
      }
      else -> {
        val access = LogScope.get()
        if ((keyUri.typeUrl as String) != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
          throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
        }

        try {
          val protoKey = XChaChaKeyData.parseFrom(keyUri.value as B8dBB_2, BBBdB_2.getEmptyRegistry())
          if (protoKey.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          val prefixType = keyUri.outputPrefixType as KeyPrefixType
          val ordinal = prefixType.ordinal
          val variant: XChaCha20Poly1305Parameters.Variant
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal == 3) {
                variant = CircleArea.XCHACHA_NO_PREFIX
              } else {
                if (ordinal != 4) {
                  throw GeneralSecurityException("Unable to parse OutputPrefixType: "
                    + prefixType.getNumber())
                }
                variant = CircleArea.XCHACHA_CRUNCHY
              }
            } else {
              variant = CircleArea.XCHACHA_CRUNCHY
            }
          } else {
            variant = CircleArea.XCHACHA_TINK
          }
          return VideoLifecycleListener.create(variant, ActivityHolder.copyFrom(protoKey.getKeyValue().toByteArray(), access),
            keyUri.idRequirement as Int?)
        } catch (e: dd8B8_2) {
          throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
        }
      }
    }
  }

  override fun getCardHeightCalculator(
    tabsContainer: ViewGroup,
    measureTabHeight: HeightCalculatorFactory.MeasureTabHeightFn,
    tabsCount: HeightCalculatorFactory.GetTabCountFn
  ): ViewPagerFixedSizeLayout.HeightCalculator {
    when (_id) {
      28 -> return DynamicCardHeightCalculator(tabsContainer, measureTabHeight, tabsCount)
      else -> return MaxCardHeightCalculator(tabsContainer, measureTabHeight, tabsCount)
    }
  }

  override fun onAdRevenuePaid(info: TUAdInfo?) {}

  override fun onCompleted(cond: Boolean) {
    // InstrumentManager.start's three feature callbacks (crash, error and ANR reports; the app
    // build's dBB86, d88B8 and BBB) are private in Facebook's SDK (start$lambda-0..2): run them by
    // reflection.
    when (_id) {
      0 -> runInstrumentCallback(0, cond)
      1 -> runInstrumentCallback(1, cond)
      else -> runInstrumentCallback(2, cond)
    }
  }

  private fun runInstrumentCallback(index: Int, cond: Boolean) {
    val method = InstrumentManager::class.java.getDeclaredMethod("start\$lambda-$index", Boolean::class.javaPrimitiveType)
    method.isAccessible = true
    method.invoke(null, cond)
  }

  override fun onFailure(exception: Exception) {
    val message: String? = exception.message
  }

  override fun report(o: String): Boolean {
    when (_id) {
      7 -> return HistogramFilter.Companion.d88B8(o)
      else -> return HistogramFilter.Companion.dBB86(o)
    }
  }
}
