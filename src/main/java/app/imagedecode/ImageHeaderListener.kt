package app.imagedecode

import android.graphics.ImageDecoder
import androidx.window.layout.c

class ImageHeaderListener(@JvmField val variant: Int) : ImageDecoder.OnHeaderDecodedListener {
	// Every variant configures the decoder the same way.
	override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
		// Both branches make identical calls, so the variant value never changes the outcome.
		when (variant) {
			0 -> {
				c.g(decoder)
			}
			
			else -> {
			c.g(decoder)
			}
		}
		// This block runs after the first, so j is always applied after g.
		when (variant) {
			0 -> {
				c.j(decoder)
			}
			
			else -> {
			c.j(decoder)
			}
		}
	}
}
