package app.cleaner;

/**
 * Wraps resources in a ScaledResource using this scale factor.
 */
public class ScaleTransformation implements ShapeModel.Transformer {

    public final PathHolder holder;
    public final float scale;

    public ScaleTransformation(PathHolder pathHolder, float scale) {
        this.holder = pathHolder;
        this.scale = scale;
    }

    @Override
    public Resource transform(Resource resource) {
        // Resources that are already WrappedResource pass through unchanged, so they are never
        // scaled twice.
        return !(resource instanceof WrappedResource) ? new ScaledResource(scale, resource) : resource;
    }

}
