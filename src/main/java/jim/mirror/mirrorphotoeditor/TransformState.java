/*
 * Plain holder that its owning TouchTransformListener fills for each step: the move, scale,
 * rotation, pivot and scale limits.
 */
package jim.mirror.mirrorphotoeditor;

/**
 * One gesture step for TouchTransformListener.applyTransform.
 */
class TransformState
{
    float deltaX;
    float deltaY;
    float scale;
    float rotation;
    float pivotX;
    float pivotY;
    float minScale;
    float maxScale;

    final TouchTransformListener owner;

    TransformState(TouchTransformListener transformListener)
    {
        owner = transformListener;
    }
}
