/*
 * Applies a tapped frame: the holder's position picks a border drawable by name, position 0 picks
 * transparent, and the adapter's type "1", "2" or "3" picks which screen's static view receives
 * it; other types change nothing.
 */
package jim.mirror.mirrorphotoeditor;

import android.content.res.Resources;
import android.view.View;

class BorderClickListener implements View.OnClickListener {

    final FrameAdapter adapter;

    BorderClickListener(FrameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is set to the holder in FrameAdapter.bindItem, and this cast relies on that.
        EffectViewHolder viewHolder = (EffectViewHolder) v.getTag();

        int position = viewHolder.getPosition();

        if (position != 0) {
            Resources resources = adapter.activity.getResources();
            // Positions are offset by one for the empty entry: position 3 shows thumbnail
            // border_2s and loads drawable border_2.
            int resId = resources.getIdentifier("border_" + String.valueOf(position - 1),
                    "drawable", adapter.activity.getPackageName());

            try {
                if (adapter.type.equals("1")) {
                    MirrorActivity.imageView.setImageResource(resId);
                } else if (adapter.type.equals("2")) {
                    ShapeActivity.frameView.setImageResource(resId);
                } else if (adapter.type.equals("3")) {
                    ScrapbookActivity.frameView.setImageResource(resId);
                }

            } catch (OutOfMemoryError oe) {

            }
        } else {
            if (adapter.type.equals("1")) {
                MirrorActivity.imageView.setImageResource(R.drawable.transparent);
            } else if (adapter.type.equals("2")) {
                ShapeActivity.frameView.setImageResource(R.drawable.transparent);
            } else if (adapter.type.equals("3")) {
                ScrapbookActivity.frameView.setImageResource(R.drawable.transparent);
            }
        }

    }
}
