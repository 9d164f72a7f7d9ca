/*
 * Declares a decoder that checks whether it handles a source and decodes it to a sized Glide
 * resource.
 */
package app.cleaner;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(T t, Options options) throws IOException;

    Resource<Z> decode(T t, int width, int height, Options options) throws IOException;
}
