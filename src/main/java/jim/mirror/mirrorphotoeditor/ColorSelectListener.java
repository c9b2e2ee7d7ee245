/*
 * Implements com.b.a.g for VignettActivity; a(int) ignores the value it is given.
 */
package jim.mirror.mirrorphotoeditor;

class ColorSelectListener implements com.b.a.g
{
    final VignettActivity owner;

    ColorSelectListener(VignettActivity activity)
    {
        owner = activity;
    }

    @Override
    public void a(int i)
    {
    }
}
