/*
 * Holds the state of one download in public mutable fields. Two instances are equal when their url
 * strings match, and a plain String is compared with url directly.
 */
package cyreLio.qMlp.gBe_.jpls;

import android.graphics.Bitmap;

public class DownloadInfo {
	public String downFrom;
	public String url;
	public String iconUrl;
	public String savePath;
	public String pkgName;
	public String apkName;
	public String pushId;
	public long currentBytes;
	public long totalBytes;
	public int state;
	public Bitmap bitmap;
	public long startTime = -1;
	public int tryCount;
	public long completeTime = -1;
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(url).append("\n");
		sb.append(iconUrl).append("\n");
		sb.append(savePath).append("\n");
		sb.append(pkgName).append("\n");
		sb.append(apkName).append("\n");
		sb.append(currentBytes).append("\n");
		sb.append(totalBytes).append("\n");
		sb.append(startTime).append("\n");
		sb.append(downFrom).append("\n");
		sb.append(completeTime).append("\n");
		return sb.toString();
	}
	@Override
		public boolean equals(Object o) {
	    boolean result = false;
	    if(o instanceof String){
	        String s = (String)o;
	        result = s.equals(url);
	    }else if(o instanceof DownloadInfo){
	        DownloadInfo b = (DownloadInfo)o;
	        result = b.url.equals(url);
	    }else {
	        result = super.equals(o);
	    }
	    return result;
	}
}
