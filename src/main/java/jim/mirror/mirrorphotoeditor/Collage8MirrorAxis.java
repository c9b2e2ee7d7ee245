/*
 * Picks the flip in MirrorCollage8Fragment.mirrorBitmap: HORIZONTAL reverses columns, VERTICAL
 * reverses rows.
 */
package jim.mirror.mirrorphotoeditor;

enum Collage8MirrorAxis {
	HORIZONTAL, VERTICAL
}
