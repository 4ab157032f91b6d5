package app.imagedecode

import android.graphics.ImageDecoder

class ImageHeaderListener(@JvmField val variant: Int) : ImageDecoder.OnHeaderDecodedListener {
	// Every variant configures the decoder the same way.
	override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
		// Both branches make identical calls, so the variant value never changes the outcome.
		when (variant) {
			0 -> {
				decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
			}
			
			else -> {
			decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
			}
		}
		// This block runs after the first, so the mutable flag is always set after the allocator.
		when (variant) {
			0 -> {
				decoder.isMutableRequired = true
			}
			
			else -> {
			decoder.isMutableRequired = true
			}
		}
	}
}
