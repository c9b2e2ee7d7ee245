/*
 * Enumerates nine anchor positions (center, four edges, four corners) plus None.
 */
package jim.libs.android.views.maskableframelayout;

enum MaskAnchor {
    None,
    Center,
    Left,
    Top,
    Right,
    Bottom,
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight
}
