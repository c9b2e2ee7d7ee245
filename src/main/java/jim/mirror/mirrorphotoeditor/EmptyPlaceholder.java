/*
 * A public class with only an empty constructor and no state or behavior.
 */
package jim.mirror.mirrorphotoeditor;

public class EmptyPlaceholder {

    public EmptyPlaceholder()
    {

    }

}
