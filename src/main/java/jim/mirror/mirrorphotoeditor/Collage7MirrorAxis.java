/*
 * Picks the flip in MirrorCollage7Fragment.mirrorBitmap: HORIZONTAL reverses columns, VERTICAL
 * reverses rows.
 */
package jim.mirror.mirrorphotoeditor;

enum Collage7MirrorAxis {
	HORIZONTAL, VERTICAL
}
