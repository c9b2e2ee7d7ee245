/*
 * Callback that receives the new integer value through onValueChanged.
 */
package jim.mirror.mirrorphotoeditor;

public interface ValueChangeListener {
	void onValueChanged(int newValue);
}
