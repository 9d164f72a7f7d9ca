/*
 * Holds a pair of values along with a rotated box's center, size and rotation; populate overwrites
 * every field and returns the same instance, so one object can be refilled and calls chained.
 */
package app.cleaner;

public class Bounds<T> {
    public T first;
    public T second;
    public float width;
    public float height;
    public float rotation;
    public float centerX;
    public float centerY;

    public Bounds<T> populate(float centerX, float centerY, T firstT, T secondT, float sidew, float sideh, float rotaion) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.first = firstT;
        this.second = secondT;
        this.width = sidew;
        this.height = sideh;
        this.rotation = rotaion;
        return this;
    }

}
