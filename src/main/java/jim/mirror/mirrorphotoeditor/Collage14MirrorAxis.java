/*
 * Picks the flip in MirrorCollage14Fragment.mirrorBitmap: HORIZONTAL reverses columns, VERTICAL
 * reverses rows.
 */
package jim.mirror.mirrorphotoeditor;

enum Collage14MirrorAxis {
	HORIZONTAL, VERTICAL
}
