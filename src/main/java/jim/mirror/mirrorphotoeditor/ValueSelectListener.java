/*
 * Callback that receives a selected integer value through onValueSelected.
 */
package jim.mirror.mirrorphotoeditor;

public interface ValueSelectListener {
	void onValueSelected(int newValue);
}
