/*
 * Stateless AdListener that declares nothing beyond a no-argument constructor.
 */
package app.cleaner;

public final class EmptyCallback implements AdListener {

    public EmptyCallback() {
        // 占位空回调，无需额外逻辑
    }
}
