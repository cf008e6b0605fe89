/*
 * Each getter decodes a new Bitmap on every call from a resource looked up relative to this
 * class's package; nothing is cached.
 */
package uDnX.eLBM.lQDlw.jQHa_;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * The logo screen's images, decoded from the PNG files shipped beside this class.
 */
public class AssetRes {

	public static Bitmap getLOGO() {
		return decode("logo.png");
	}

	public static Bitmap getCcPlay() {
		return decode("ccplay.png");
	}

	public static Bitmap getNOTICE() {
		return decode("notice.png");
	}

	private static Bitmap decode(String name) {
		// A missing file gives a null stream, which try-with-resources does not close, and
		// decoding it gives null.
		try (InputStream in = AssetRes.class.getResourceAsStream(name)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			// An IOException from closing the stream also ends here, so the result is then null.
			return null;
		}
	}
}
