/*
 * Picks the flip in MirrorCollage5Fragment.mirrorBitmap: HORIZONTAL reverses columns, VERTICAL
 * reverses rows.
 */
package jim.mirror.mirrorphotoeditor;

enum Collage5MirrorAxis {
	HORIZONTAL, VERTICAL
}
