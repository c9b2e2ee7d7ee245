/*
 * Callback that receives an integer value each time onStep reports a new one.
 */
package jim.mirror.mirrorphotoeditor;

public interface StepListener {
	public void onStep(int newValue);
}
