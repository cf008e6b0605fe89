/*
 * Defines callbacks for the stages of a download, each given the DownloadInfo concerned;
 * onDownloadFailed also receives a failure type string.
 */
package melleTo.kdiASk.zQEPt.frDr;

import cyreLio.qMlp.gBe_.jpls.DownloadInfo;

public interface DownloadListener {
    public void onDownloadStart(DownloadInfo info);
    public void onDownloadProgress(DownloadInfo info);
    public void onDownloadEnd(DownloadInfo info);
    public void onDownloadPaused(DownloadInfo info);
    public void onDownloadCanceled(DownloadInfo info);
    public void onDownloadFailed(DownloadInfo info, String failedType);
    public void onDownloadWait(DownloadInfo info);
}
