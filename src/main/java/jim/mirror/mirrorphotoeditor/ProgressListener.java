/*
 * Callback that receives an integer progress value through onProgress.
 */
package jim.mirror.mirrorphotoeditor;

public interface ProgressListener {

	public void onProgress(int progress);

}
