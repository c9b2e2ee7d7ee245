package jim.mirror.mirrorphotoeditor;

/**
 * Callback for a selected layout, given by its drawable name.
 */
public interface FrameSelectListener {
	void onFrameSelected(String name);
}
