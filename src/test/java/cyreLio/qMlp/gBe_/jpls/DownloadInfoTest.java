/*
 * Checks that DownloadInfo equality rests on the URL alone: a String equals it when it is the same
 * URL, and another DownloadInfo equals it when the URLs match, whatever the save paths.
 */
package cyreLio.qMlp.gBe_.jpls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DownloadInfoTest {

	private static DownloadInfo download(String url, String savePath) {
		DownloadInfo info = new DownloadInfo();
		info.url = url;
		info.savePath = savePath;
		return info;
	}

	@Test
	public void equalByUrlToAStringOrAnotherDownload() {
		DownloadInfo info = download("http://host/a.apk", "/sdcard/a.apk");
		assertTrue(info.equals("http://host/a.apk"));
		assertFalse(info.equals("http://host/b.apk"));
		// The save paths differ here, so only the matching URL makes these equal.
		assertTrue(info.equals(download("http://host/a.apk", "/sdcard/other.apk")));
		assertFalse(info.equals(download("http://host/b.apk", "/sdcard/a.apk")));
	}
}
