package viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.tornetra.common.bean.TAdNativeInfo

/**
 * The media screen's state: the native ad it shows.
 */
class MediaViewModel {
    @JvmField
    val nativeAdInfo: MutableState<TAdNativeInfo?> = mutableStateOf(null)
}
